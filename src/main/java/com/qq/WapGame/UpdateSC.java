/*
 * Holds six strings exchanged as a JCE struct: version, url, sid, uin, nickName and welcomeMsg.
 * writeTo and readFrom use tags 0 to 5 in field order. The first five are always written and are
 * read with the flag true, while welcomeMsg at tag 5 is written only when it is non-null and is
 * the only field read with the flag false. display prints the fields by name at the given level.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UpdateSC extends JceStruct
{
    public String version;
    public String url;
    public String sid;
    public String uin;
    public String nickName;
    public String welcomeMsg;

    /**
     * Initializes all six fields to empty strings and then overwrites each one with its argument
     * through the setter, nulls included; a null welcomeMsg is later left out by writeTo.
     */
    public UpdateSC(String version, String url, String sid, String uin, String nickName, String welcomeMsg)
    {
        this.version = "";
        this.url = "";
        this.sid = "";
        this.uin = "";
        this.nickName = "";
        this.welcomeMsg = "";
        this.setVersion(version);
        this.setUrl(url);
        this.setSid(sid);
        this.setUin(uin);
        this.setNickName(nickName);
        this.setWelcomeMsg(welcomeMsg);
    }
    
	/**
	 * Leaves all six fields as empty strings; the setter calls store those same values again.
	 */
	public UpdateSC()
	{
		version = "";
		url = "";
		sid = "";
		uin = "";
		nickName = "";
		welcomeMsg = "";
		setVersion(version);
		setUrl(url);
		setSid(sid);
		setUin(uin);
		setNickName(nickName);
		setWelcomeMsg(welcomeMsg);
	}

    public String className()
    {
        return "WapGame.UpdateSC";
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getSid()
    {
        return sid;
    }

    public void setSid(String sid)
    {
        this.sid = sid;
    }

    public String getUin()
    {
        return uin;
    }

    public void setUin(String uin)
    {
        this.uin = uin;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getWelcomeMsg()
    {
        return welcomeMsg;
    }

    public void setWelcomeMsg(String welcomeMsg)
    {
        this.welcomeMsg = welcomeMsg;
    }

    /**
     * True only when all six fields match through JceUtil.equals, compared in declaration order
     * and stopping at the first mismatch.
     */
    public boolean equals(Object o)
    {
        UpdateSC t = (UpdateSC)o;
        return (JceUtil.equals(version, t.version)) && (JceUtil.equals(url,
            t.url)) && (JceUtil.equals(sid, t.sid)) && (JceUtil.equals(uin,
            t.uin)) && (JceUtil.equals(nickName, t.nickName))
            && (JceUtil.equals(welcomeMsg, t.welcomeMsg));
    }

    /**
     * Returns super.clone; on CloneNotSupportedException o stays null, so null is returned when
     * assertions are disabled.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(version, 0);
        _os.write(url, 1);
        _os.write(sid, 2);
        _os.write(uin, 3);
        _os.write(nickName, 4);
        // Skipping tag 5 for a null welcomeMsg matches readFrom, which reads tag 5 with the flag
        // false instead of true.
        if (null != this.welcomeMsg)
        {
            _os.write(welcomeMsg, 5);
        }
    }

    /**
     * Each read result goes through the matching setter, in tag order from 0 to 5.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setVersion(_is.readString(0, true));
        this.setUrl(_is.readString(1, true));
        this.setSid(_is.readString(2, true));
        this.setUin(_is.readString(3, true));
        this.setNickName(_is.readString(4, true));
        this.setWelcomeMsg(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(version, "version");
        _ds.display(url, "url");
        _ds.display(sid, "sid");
        _ds.display(uin, "uin");
        _ds.display(nickName, "nickName");
        _ds.display(welcomeMsg, "welcomeMsg");
    }
}
