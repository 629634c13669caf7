/*
 * One entry of payId, command, destNo and cost, serialized under JCE tags 0 to 3. GetSMSDataSC
 * reads lists of these and uses a default instance as the sample element, so the no-argument
 * constructor must keep working.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MobileSMInfo extends JceStruct {

	public String className() {
		return "WapGame.MobileSMInfo";
	}

	/**
	 * Reassigns the initializer defaults through the setters: zero for payId and cost, empty
	 * strings for command and destNo.
	 */
	public MobileSMInfo() {

		setPayId(this.payId);

		setCommand(this.command);

		setDestNo(this.destNo);

		setCost(this.cost);

	}

	public MobileSMInfo(int payId, String command, String destNo, int cost) {

		setPayId(payId);

		setCommand(command);

		setDestNo(destNo);

		setCost(cost);

	}

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getDestNo() {
		return destNo;
	}

	public void setDestNo(String destNo) {
		this.destNo = destNo;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	/**
	 * Two entries are equal when all four fields match under JceUtil.equals, checked in tag order.
	 */
	public boolean equals(Object o) {
		MobileSMInfo t = (MobileSMInfo) o;
		return (JceUtil.equals(payId, t.payId) && JceUtil.equals(command,
				t.command) && JceUtil.equals(destNo, t.destNo) && JceUtil
				.equals(cost, t.cost));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Writes the fields in the order readFrom expects them: payId under tag 0, command under 1,
	 * destNo under 2 and cost under 3.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(payId, 0);
		_os.write(command, 1);
		_os.write(destNo, 2);
		_os.write(cost, 3);
	}

	public void readFrom(JceInputStream _is) {
		// All four tags are required. The int reads take the current field only as a type hint.
		this.setPayId(_is.read(payId, 0, true));
		this.setCommand(_is.readString(1, true));
		this.setDestNo(_is.readString(2, true));
		this.setCost(_is.read(cost, 3, true));
	}

	/**
	 * Appends each field with its name to _os at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(payId, "payId");
		_ds.display(command, "command");
		_ds.display(destNo, "destNo");
		_ds.display(cost, "cost");
	}

	public int payId = 0;
	public String command = "";
	public String destNo = "";
	public int cost = 0;
}
