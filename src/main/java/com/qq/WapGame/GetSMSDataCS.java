/*
 * Carries a request of uin, cpId, gameId, version and gameKey, serialized under JCE tags 0 through
 * 4 in that order. writeTo and readFrom share this tag numbering, and display prints the same five
 * fields with their labels.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetSMSDataCS extends JceStruct {

	public String className() {
		return "WapGame.GetSMSDataCS";
	}

	/**
	 * Runs after the field initializers, so it only reassigns the defaults: empty strings and zero
	 * ids.
	 */
	public GetSMSDataCS() {

		setUin(this.uin);

		setCpId(this.cpId);

		setGameId(this.gameId);

		setVersion(this.version);

		setGameKey(this.gameKey);

	}

	public GetSMSDataCS(String uin, int cpId, int gameId, String version,
			String gameKey) {

		setUin(uin);

		setCpId(cpId);

		setGameId(gameId);

		setVersion(version);

		setGameKey(gameKey);

	}

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public int getCpId() {
		return cpId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getGameKey() {
		return gameKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	/**
	 * Compares all five fields pair by pair through JceUtil.equals, stopping at the first mismatch
	 * because of the && chain.
	 */
	public boolean equals(Object o) {
		GetSMSDataCS t = (GetSMSDataCS) o;
		return (JceUtil.equals(uin, t.uin) && JceUtil.equals(cpId, t.cpId)
				&& JceUtil.equals(gameId, t.gameId)
				&& JceUtil.equals(version, t.version) && JceUtil.equals(gameKey,
				t.gameKey));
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
		_os.write(uin, 0);
		_os.write(cpId, 1);
		_os.write(gameId, 2);
		_os.write(version, 3);
		_os.write(gameKey, 4);
	}

	/**
	 * Reads tags 0 to 4 with the same tag-to-field mapping that writeTo uses, and passes true as
	 * the required flag on each call.
	 */
	public void readFrom(JceInputStream _is) {
		this.setUin(_is.readString(0, true));
		// cpId is passed only as the type hint for the read.
		this.setCpId(_is.read(cpId, 1, true));
		this.setGameId(_is.read(gameId, 2, true));
		this.setVersion(_is.readString(3, true));
		this.setGameKey(_is.readString(4, true));
	}

	/**
	 * Prints the fields in tag order, each under its field name, at the indent depth given by
	 * _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uin, "uin");
		_ds.display(cpId, "cpId");
		_ds.display(gameId, "gameId");
		_ds.display(version, "version");
		_ds.display(gameKey, "gameKey");
	}

	public String uin = "";
	public int cpId = 0;
	public int gameId = 0;
	public String version = "";
	public String gameKey = "";
}
