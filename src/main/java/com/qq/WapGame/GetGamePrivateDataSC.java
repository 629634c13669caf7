/*
 * Holds a reply made of a status code, a value string and a message string, and moves it to and
 * from the JCE tagged binary format. writeTo emits the three fields under tags 0, 1 and 2, and
 * readFrom reads the same tags back, so the two must change together.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetGamePrivateDataSC extends JceStruct {

	public String className() {
		return "WapGame.GetGamePrivateDataSC";
	}

	/**
	 * Field initializers run before this body, so each setter only reassigns the defaults: status
	 * 0 and empty value and msg.
	 */
	public GetGamePrivateDataSC() {

		setStatus(this.status);

		setValue(this.value);

		setMsg(this.msg);

	}

	public GetGamePrivateDataSC(int status, String value, String msg) {

		setStatus(status);

		setValue(value);

		setMsg(msg);

	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean equals(Object o) {
		GetGamePrivateDataSC t = (GetGamePrivateDataSC) o;
		return (JceUtil.equals(status, t.status) && JceUtil.equals(value,
				t.value) && JceUtil.equals(msg, t.msg));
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
	 * Each field is identified on the wire by its tag number, not by its position, so renumbering
	 * a tag breaks decoding of data written with the old numbers.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(status, 0);
		_os.write(value, 1);
		_os.write(msg, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Each tag is marked required. The current status is passed only as the type to read.
		this.setStatus(_is.read(status, 0, true));
		this.setValue(_is.readString(1, true));
		this.setMsg(_is.readString(2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(status, "status");
		_ds.display(value, "value");
		_ds.display(msg, "msg");
	}

	public int status = 0;
	public String value = "";
	public String msg = "";
}
