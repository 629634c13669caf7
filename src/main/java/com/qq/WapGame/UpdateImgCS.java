/*
 * Holds eight values exchanged as a JCE struct: uin, two int ids, version and key strings, raw
 * image bytes with their type string, and a message. writeTo and readFrom pair each field with a
 * fixed tag from 0 to 7 in the same order, so both sides must keep that numbering for a written
 * struct to read back field for field. display prints the same fields by name into a
 * StringBuilder, and className returns the struct's wire name.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UpdateImgCS extends JceStruct
{
    public String uin;
    public int cpId;
    public int gameId;
    public String version;
    public String gameKey;
    public byte[] imgData;
    public String imgType;
    public String msg;

	/**
	 * Starts every string field as empty and imgData as null, then passes those same values
	 * through the setters, so a fresh instance writes empty strings rather than null for its
	 * string tags.
	 */
	public UpdateImgCS()
	{
		uin = "";
		cpId = 0;
		gameId = 0;
		version = "";
		gameKey = "";
		imgData = null;
		imgType = "";
		msg = "";
		setUin(uin);
		setCpId(cpId);
		setGameId(gameId);
		setVersion(version);
		setGameKey(gameKey);
		setImgData(imgData);
		setImgType(imgType);
		setMsg(msg);
	}
    
    /**
     * Resets every field to its default and then stores each argument through its setter
     * unchanged, so a null argument ends up as a null field.
     */
    public UpdateImgCS(String uin, int cpId, int gameId, String version, String
            gameKey, byte[] imgData, String imgType, String msg)
    {
        this.uin = "";
        this.cpId = 0;
        this.gameId = 0;
        this.version = "";
        this.gameKey = "";
        this.imgData = null;
        this.imgType = "";
        this.msg = "";
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setImgData(imgData);
        this.setImgType(imgType);
        this.setMsg(msg);
    }

    public String className()
    {
        return "WapGame.UpdateImgCS";
    }

    public String getUin()
    {
        return uin;
    }

    public void setUin(String uin)
    {
        this.uin = uin;
    }

    public int getCpId()
    {
        return cpId;
    }

    public void setCpId(int cpId)
    {
        this.cpId = cpId;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getGameKey()
    {
        return gameKey;
    }

    public void setGameKey(String gameKey)
    {
        this.gameKey = gameKey;
    }

    public byte[] getImgData()
    {
        return imgData;
    }

    public void setImgData(byte[] imgData)
    {
        this.imgData = imgData;
    }

    public String getImgType()
    {
        return imgType;
    }

    public void setImgType(String imgType)
    {
        this.imgType = imgType;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * True only when all eight fields match through JceUtil.equals; the checks run in declaration
     * order and stop at the first mismatch.
     */
    public boolean equals(Object o)
    {
        UpdateImgCS t = (UpdateImgCS)o;
        return (JceUtil.equals(uin, t.uin)) && (JceUtil.equals(cpId, t.cpId))
            && (JceUtil.equals(gameId, t.gameId)) && (JceUtil.equals(version,
            t.version)) && (JceUtil.equals(gameKey, t.gameKey)) && (JceUtil.equals(imgData, t.imgData))
            && (JceUtil.equals(imgType, t.imgType)) && (JceUtil.equals(msg,
            t.msg));
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the catch leaves o
     * null, so null is returned when assertions are disabled and the assert fails when they are
     * enabled.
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

    /**
     * Tags 0 to 7 follow the field order; readFrom must use the same tag for the same field, and
     * renumbering one breaks exchange with peers that use the old numbers.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uin, 0);
        _os.write(cpId, 1);
        _os.write(gameId, 2);
        _os.write(version, 3);
        _os.write(gameKey, 4);
        _os.write(imgData, 5);
        _os.write(imgType, 6);
        _os.write(msg, 7);
    }

    /**
     * Reads every tag with the flag true, in the order writeTo uses; the int reads pass the
     * current field value as their first argument, and each result is stored through its setter.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setUin(_is.readString(0, true));
        this.setCpId(_is.read(cpId, 1, true));
        this.setGameId(_is.read(gameId, 2, true));
        this.setVersion(_is.readString(3, true));
        this.setGameKey(_is.readString(4, true));
        // cache_imgData is static and is built once, on the first readFrom; passing it as the
        // first argument to read selects the byte[] overload for tag 5.
        if (cache_imgData == null)
        {
            cache_imgData = new byte[1];
            byte var_cache_imgData = 0;
            cache_imgData[0] = var_cache_imgData;
        }
        this.setImgData(_is.read(cache_imgData, 5, true));
        this.setImgType(_is.readString(6, true));
        this.setMsg(_is.readString(7, true));
    }

    /**
     * Prints each of the eight fields under its own name through a JceDisplayer created at the
     * given _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uin, "uin");
        _ds.display(cpId, "cpId");
        _ds.display(gameId, "gameId");
        _ds.display(version, "version");
        _ds.display(gameKey, "gameKey");
        _ds.display(imgData, "imgData");
        _ds.display(imgType, "imgType");
        _ds.display(msg, "msg");
    }

    /**
     * Shared by every instance; null until the first readFrom call creates the one-element array.
     */
    static byte[] cache_imgData;
}
