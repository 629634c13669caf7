/*
 * Holds a reply with a status code, two lists of MobileSMInfo and UnicomSMInfo entries and four
 * channel strings, serialized under JCE tags 0 to 6. readFrom decodes each list by handing the
 * stream a static one-element sample list of the matching type. That sample list is created on the
 * first read and then shared by every instance. writeTo, readFrom and display all walk the fields
 * in the same tag order.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSMSDataSC extends JceStruct {

	public String className() {
		return "WapGame.GetSMSDataSC";
	}

	/**
	 * Field initializers have already run, so the setters only reassign the defaults; the two
	 * lists start as null, not empty, until they are set or read.
	 */
	public GetSMSDataSC() {

		setStatus(this.status);

		setMobileSMInfo(this.mobileSMInfo);

		setUnicomSMInfo(this.unicomSMInfo);

		setLevelChannelID(this.levelChannelID);

		setLeve2ChannelID(this.leve2ChannelID);

		setInsideChannelID(this.insideChannelID);

		setChannelNumber(this.channelNumber);

	}

	public GetSMSDataSC(int status, ArrayList<MobileSMInfo> mobileSMInfo,
			ArrayList<UnicomSMInfo> unicomSMInfo, String levelChannelID,
			String leve2ChannelID, String insideChannelID, String channelNumber) {

		setStatus(status);

		setMobileSMInfo(mobileSMInfo);

		setUnicomSMInfo(unicomSMInfo);

		setLevelChannelID(levelChannelID);

		setLeve2ChannelID(leve2ChannelID);

		setInsideChannelID(insideChannelID);

		setChannelNumber(channelNumber);

	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public ArrayList<MobileSMInfo> getMobileSMInfo() {
		return mobileSMInfo;
	}

	public void setMobileSMInfo(ArrayList<MobileSMInfo> mobileSMInfo) {
		this.mobileSMInfo = mobileSMInfo;
	}

	public ArrayList<UnicomSMInfo> getUnicomSMInfo() {
		return unicomSMInfo;
	}

	public void setUnicomSMInfo(ArrayList<UnicomSMInfo> unicomSMInfo) {
		this.unicomSMInfo = unicomSMInfo;
	}

	public String getLevelChannelID() {
		return levelChannelID;
	}

	public void setLevelChannelID(String levelChannelID) {
		this.levelChannelID = levelChannelID;
	}

	public String getLeve2ChannelID() {
		return leve2ChannelID;
	}

	public void setLeve2ChannelID(String leve2ChannelID) {
		this.leve2ChannelID = leve2ChannelID;
	}

	public String getInsideChannelID() {
		return insideChannelID;
	}

	public void setInsideChannelID(String insideChannelID) {
		this.insideChannelID = insideChannelID;
	}

	public String getChannelNumber() {
		return channelNumber;
	}

	public void setChannelNumber(String channelNumber) {
		this.channelNumber = channelNumber;
	}

	/**
	 * The lists are passed to JceUtil.equals just like the scalar fields, so that helper decides
	 * how two lists compare.
	 */
	public boolean equals(Object o) {
		GetSMSDataSC t = (GetSMSDataSC) o;
		return (JceUtil.equals(status, t.status)
				&& JceUtil.equals(mobileSMInfo, t.mobileSMInfo)
				&& JceUtil.equals(unicomSMInfo, t.unicomSMInfo)
				&& JceUtil.equals(levelChannelID, t.levelChannelID)
				&& JceUtil.equals(leve2ChannelID, t.leve2ChannelID)
				&& JceUtil.equals(insideChannelID, t.insideChannelID) && JceUtil
				.equals(channelNumber, t.channelNumber));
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
	 * These tag numbers must match the ones in readFrom: 0 is status, 1 and 2 are the lists, and 3
	 * to 6 are the channel strings.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(status, 0);
		_os.write(mobileSMInfo, 1);
		_os.write(unicomSMInfo, 2);
		_os.write(levelChannelID, 3);
		_os.write(leve2ChannelID, 4);
		_os.write(insideChannelID, 5);
		_os.write(channelNumber, 6);
	}

	/**
	 * One-element sample lists, used only as type templates when decoding tags 1 and 2. Because
	 * they are static, each is built once per class and reused by every readFrom.
	 */
	static ArrayList<MobileSMInfo> cache_mobileSMInfo;

	static ArrayList<UnicomSMInfo> cache_unicomSMInfo;

	public void readFrom(JceInputStream _is) {
		this.setStatus(_is.read(status, 0, true));
		// Builds the template on first use: a list holding one default MobileSMInfo tells the
		// stream which element type to decode.
		if (null == cache_mobileSMInfo) {
			cache_mobileSMInfo = new ArrayList<MobileSMInfo>();
			MobileSMInfo tmp_mobileSMInfo = new MobileSMInfo();
			cache_mobileSMInfo.add(tmp_mobileSMInfo);
		}
		// The cast gives the decoded value back its list type so it can be passed to the setter.
		this.setMobileSMInfo((ArrayList<MobileSMInfo>) (_is.read(
				cache_mobileSMInfo, 1, true)));
		// Builds the same kind of lazy template for tag 2, with a default UnicomSMInfo as its
		// sample element.
		if (null == cache_unicomSMInfo) {
			cache_unicomSMInfo = new ArrayList<UnicomSMInfo>();
			UnicomSMInfo tmp_unicomSMInfo = new UnicomSMInfo();
			cache_unicomSMInfo.add(tmp_unicomSMInfo);
		}
		this.setUnicomSMInfo((ArrayList<UnicomSMInfo>) (_is.read(
				cache_unicomSMInfo, 2, true)));
		this.setLevelChannelID(_is.readString(3, true));
		this.setLeve2ChannelID(_is.readString(4, true));
		this.setInsideChannelID(_is.readString(5, true));
		this.setChannelNumber(_is.readString(6, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(status, "status");
		_ds.display(mobileSMInfo, "mobileSMInfo");
		_ds.display(unicomSMInfo, "unicomSMInfo");
		_ds.display(levelChannelID, "levelChannelID");
		_ds.display(leve2ChannelID, "leve2ChannelID");
		_ds.display(insideChannelID, "insideChannelID");
		_ds.display(channelNumber, "channelNumber");
	}

	public int status = 0;
	public ArrayList<MobileSMInfo> mobileSMInfo = null;
	public ArrayList<UnicomSMInfo> unicomSMInfo = null;
	public String levelChannelID = "";
	public String leve2ChannelID = "";
	public String insideChannelID = "";
	public String channelNumber = "";
}
