/*
 * Holds a location report as a JCE struct: three strings and two ints as in the other request
 * structs, plus a nested GPSInfo. writeTo emits the six fields under tags 0 to 5, and readFrom
 * reads them back in that order through the setters. Decoding the nested GPSInfo relies on the
 * static cache_gpsInfo prototype, which readFrom builds on first use and which every instance then
 * shares.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportPlayerGpsCS extends JceStruct
{
    public String className()
    {
        return "WapGame.ReportPlayerGpsCS";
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
     * 定位信息
     * 
     */
    public GPSInfo gpsInfo = null;

    /**
     * Unlike the strings, gpsInfo starts null here, so a default instance passes null for tag 5 to
     * writeTo unless a GPSInfo is set first.
     */
    public ReportPlayerGpsCS()
    {
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setGpsInfo(gpsInfo);
    }

    public ReportPlayerGpsCS(String uin, int cpId, int gameId, String version, String gameKey, GPSInfo gpsInfo)
    {
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setGpsInfo(gpsInfo);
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

    public GPSInfo getGpsInfo()
    {
        return gpsInfo;
    }

    public void setGpsInfo(GPSInfo gpsInfo)
    {
        this.gpsInfo = gpsInfo;
    }

    public boolean equals(Object o)
    {
        // All six fields must match under JceUtil.equals, with gpsInfo compared last.
        ReportPlayerGpsCS t = (ReportPlayerGpsCS) o;
        return (JceUtil.equals(this.uin, t.uin)
                && JceUtil.equals(this.cpId, t.cpId)
                && JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.version, t.version)
                && JceUtil.equals(this.gameKey, t.gameKey)
                && JceUtil.equals(this.gpsInfo, t.gpsInfo));
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share one GPSInfo object
     * and a change made through either is seen by both.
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
        _os.write(this.uin, 0);
        _os.write(this.cpId, 1);
        _os.write(this.gameId, 2);
        _os.write(this.version, 3);
        _os.write(this.gameKey, 4);
        // The nested struct is written as tag 5 through the same write call as the plain fields.
        _os.write(this.gpsInfo, 5);
    }
    
    public void readFrom(JceInputStream _is)
    {
        this.setUin(_is.readString(0, true));
        this.setCpId(_is.read(this.cpId, 1, true));
        this.setGameId(_is.read(this.gameId, 2, true));
        this.setVersion(_is.readString(3, true));
        this.setGameKey(_is.readString(4, true));
        // The prototype is created only on the first readFrom; the stream is given it as the
        // template for the struct type to decode at tag 5.
        if (null == cache_gpsInfo)
        {
            cache_gpsInfo = new GPSInfo();
        }
        // The cast narrows read's result to GPSInfo; the field then holds whatever object the
        // stream returned.
        this.setGpsInfo( (GPSInfo) _is.read(cache_gpsInfo, 5, true));
    }

    /**
     * Static, so one prototype serves all instances; it stays null until the first readFrom.
     */
    static GPSInfo cache_gpsInfo; 
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uin, "uin");
        _ds.display(cpId, "cpId");
        _ds.display(gameId, "gameId");
        _ds.display(version, "version");
        _ds.display(gameKey, "gameKey");
        _ds.display(gpsInfo, "gpsInfo");
    }
}
