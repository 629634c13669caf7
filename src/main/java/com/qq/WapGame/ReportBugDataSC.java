/*
 * Holds a server reply of an int status and a string msg and converts it to and from the JCE
 * stream through writeTo and readFrom; display prints the same two fields by name, and className
 * gives the name the stream format knows the record by.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The server's answer: status at tag 0, 0 when the request was taken, and a message at tag 1.
 */
public final class ReportBugDataSC extends JceStruct {

	public String className() {
		return "WapGame.ReportBugDataSC";
	}

	/**
	 * The field initializers have already run, so this keeps status 0 and msg empty.
	 */
	public ReportBugDataSC() {
		setStatus(this.status);
		setMsg(this.msg);
	}

	public ReportBugDataSC(int status, String msg) {
		setStatus(status);
		setMsg(msg);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean equals(Object o) {
		ReportBugDataSC t = (ReportBugDataSC) o;
		return (JceUtil.equals(status, t.status) && JceUtil.equals(msg, t.msg));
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

	public void writeTo(JceOutputStream _os) {
		// Tags must match readFrom and the peer's definition: status under 0, msg under 1.
		_os.write(status, 0);
		_os.write(msg, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The current status only serves as the type template for the read; both fields are read
		// as required.
		this.setStatus(_is.read(status, 0, true));
		this.setMsg(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(status, "status");
		_ds.display(msg, "msg");
	}

	public int status = 0;
	public String msg = "";
}
