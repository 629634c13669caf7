/*
 * Holds a report record as a JCE struct of four strings (uin, version, gameKey, deviceId) and two
 * ints (cpId, gameId). writeTo emits the six fields under tags 0 to 5 in declaration order, and
 * readFrom reads the same tags back in the same order through the setters, so both methods and any
 * peer must agree on every tag number. Both constructors route through the setters, and equals,
 * clone and display cover the same six fields.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportPlayerGameCS extends JceStruct
{
    /**
     * Returns the struct name with a WapGame prefix, which differs from the Java package
     * com.qq.WapGame.
     */
    public String className()
    {
        return "WapGame.ReportPlayerGameCS";
    }
    /**
     * 用户标识
     * 
     */
    public String uin = "";

    public int cpId = 0;

    public int gameId = 0;

    /**
     * 版本号
     * 
     */
    public String version = "";

    /**
     * 验证串
     * 
     */
    public String gameKey = "";

    /**
     * 设备标识
     * 
     */
    public String deviceId = "";

    public ReportPlayerGameCS()
    {
        // Calls each setter with the field's own initializer, so a default instance holds empty
        // strings and zero ids rather than nulls.
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setDeviceId(deviceId);
    }

    /**
     * Arguments are stored as given; a null string passed here stays null and is what writeTo
     * later emits.
     */
    public ReportPlayerGameCS(String uin, int cpId, int gameId, String version, String gameKey, String deviceId)
    {
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setDeviceId(deviceId);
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

    public String getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * Compares all six fields pairwise with JceUtil.equals; the && chain stops at the first
     * mismatch.
     */
    public boolean equals(Object o)
    {
        ReportPlayerGameCS t = (ReportPlayerGameCS) o;
        return (JceUtil.equals(this.uin, t.uin)
                && JceUtil.equals(this.cpId, t.cpId)
                && JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.version, t.version)
                && JceUtil.equals(this.gameKey, t.gameKey)
                && JceUtil.equals(this.deviceId, t.deviceId));
    }

    /**
     * Object.clone makes a shallow field copy; since every field here is a String or an int, the
     * copy shares nothing mutable with the original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 to 5 follow declaration order, and readFrom reads the same tags; renumbering one
        // side alone breaks decoding on the other.
        _os.write(this.uin, 0);
        _os.write(this.cpId, 1);
        _os.write(this.gameId, 2);
        _os.write(this.version, 3);
        _os.write(this.gameKey, 4);
        _os.write(this.deviceId, 5);
    }
    
    public void readFrom(JceInputStream _is)
    {
        this.setUin(_is.readString(0, true));
        // Passing the current cpId selects the int overload of read; the true flag marks the tag
        // as required.
        this.setCpId(_is.read(this.cpId, 1, true));
        this.setGameId(_is.read(this.gameId, 2, true));
        this.setVersion(_is.readString(3, true));
        this.setGameKey(_is.readString(4, true));
        this.setDeviceId(_is.readString(5, true));
    }
 
    public void display(StringBuilder _os, int _level)
    {
        // Each display call appends one labeled field to the builder at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uin, "uin");
        _ds.display(cpId, "cpId");
        _ds.display(gameId, "gameId");
        _ds.display(version, "version");
        _ds.display(gameKey, "gameKey");
        _ds.display(deviceId, "deviceId");
    }
}
