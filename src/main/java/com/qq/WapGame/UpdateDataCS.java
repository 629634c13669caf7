/*
 * Carries one update payload as a JCE struct: uin, version, gameKey and privateData strings, the
 * cpId and gameId ints, lists of CScoreInfo and CAchInfo, and a GPSInfo. writeTo emits the nine
 * fields under tags 0 to 8, and readFrom reads them back in the same order through the setters. To
 * decode the two lists and the nested struct, readFrom hands the stream the static prototypes
 * cache_scoreVector, cache_achVector and cache_gpsInfo. Each prototype is built once, on the first
 * read that finds it null, and is then shared by every instance.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpdateDataCS extends JceStruct
{
    public String className()
    {
        return "WapGame.UpdateDataCS";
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
     * 分数信息
     * 
     */
    public ArrayList<CScoreInfo> scoreVector = null;

    /**
     * 成就信息
     * 
     */
    public ArrayList<CAchInfo> achVector = null;

    /**
     * 私有数据
     * 
     */
    public String privateData = "";

    /**
     * 定位信息
     * 
     */
    public GPSInfo gpsInfo = null;

    /**
     * The two lists and gpsInfo start null while the strings start empty, so a default instance
     * passes null to writeTo for tags 5, 6 and 8.
     */
    public UpdateDataCS()
    {
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setScoreVector(scoreVector);
        this.setAchVector(achVector);
        this.setPrivateData(privateData);
        this.setGpsInfo(gpsInfo);
    }

    /**
     * The lists are stored by reference, so later changes to the caller's list also show up in
     * this struct and in what writeTo emits.
     */
    public UpdateDataCS(String uin, int cpId, int gameId, String version, String gameKey, ArrayList<CScoreInfo> scoreVector, ArrayList<CAchInfo> achVector, String privateData, GPSInfo gpsInfo)
    {
        this.setUin(uin);
        this.setCpId(cpId);
        this.setGameId(gameId);
        this.setVersion(version);
        this.setGameKey(gameKey);
        this.setScoreVector(scoreVector);
        this.setAchVector(achVector);
        this.setPrivateData(privateData);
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

    public ArrayList<CScoreInfo> getScoreVector()
    {
        return scoreVector;
    }

    public void setScoreVector(ArrayList<CScoreInfo> scoreVector)
    {
        this.scoreVector = scoreVector;
    }

    public ArrayList<CAchInfo> getAchVector()
    {
        return achVector;
    }

    public void setAchVector(ArrayList<CAchInfo> achVector)
    {
        this.achVector = achVector;
    }

    public String getPrivateData()
    {
        return privateData;
    }

    public void setPrivateData(String privateData)
    {
        this.privateData = privateData;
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
        UpdateDataCS t = (UpdateDataCS) o;
        // All nine fields must match under JceUtil.equals; the chain stops at the first
        // difference.
        return (JceUtil.equals(this.uin, t.uin)
                && JceUtil.equals(this.cpId, t.cpId)
                && JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.version, t.version)
                && JceUtil.equals(this.gameKey, t.gameKey)
                && JceUtil.equals(this.scoreVector, t.scoreVector)
                && JceUtil.equals(this.achVector, t.achVector)
                && JceUtil.equals(this.privateData, t.privateData)
                && JceUtil.equals(this.gpsInfo, t.gpsInfo));
    }

    /**
     * Object.clone copies shallowly, so the clone shares both lists and the GPSInfo with the
     * original; adding a score through one adds it to both.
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
        // The two lists and the nested struct sit at tags 5, 6 and 8 among the plain fields;
        // readFrom must read them in this exact sequence.
        _os.write(this.scoreVector, 5);
        _os.write(this.achVector, 6);
        _os.write(this.privateData, 7);
        _os.write(this.gpsInfo, 8);
    }
    
    public void readFrom(JceInputStream _is)
    {
        this.setUin(_is.readString(0, true));
        this.setCpId(_is.read(this.cpId, 1, true));
        this.setGameId(_is.read(this.gameId, 2, true));
        this.setVersion(_is.readString(3, true));
        this.setGameKey(_is.readString(4, true));
        // The prototype list gets one CScoreInfo element so the stream has a sample of the element
        // type, which an ArrayList does not carry at run time because of erasure.
        if (null == cache_scoreVector)
        {
            cache_scoreVector = new ArrayList<CScoreInfo>();
            CScoreInfo scoreInfo = new CScoreInfo();
            cache_scoreVector.add(scoreInfo);
        }
        // The cast to ArrayList<CScoreInfo> is unchecked, so the compiler cannot verify the
        // element type here.
        this.setScoreVector( (ArrayList<CScoreInfo>) _is.read(cache_scoreVector, 5, true));
        // The achievement list follows the same pattern, with its own prototype holding one
        // CAchInfo.
        if (null == cache_achVector)
        {
            cache_achVector = new ArrayList<CAchInfo>();
            CAchInfo achInfo = new CAchInfo();
            cache_achVector.add(achInfo);
        }
        this.setAchVector( (ArrayList<CAchInfo>) _is.read(cache_achVector, 6, true));
        // privateData takes tag 7, between the lists and gpsInfo, as in writeTo.
        this.setPrivateData(_is.readString(7, true));
        if (null == cache_gpsInfo)
        {
            // Only the first read creates this prototype; later reads reuse the same GPSInfo
            // instance as the template.
            cache_gpsInfo = new GPSInfo();
        }
        this.setGpsInfo( (GPSInfo) _is.read(cache_gpsInfo, 8, true));
    }

    /**
     * These static prototypes are shared across all instances; each stays null until the first
     * readFrom and is not reset afterwards by this class.
     */
    static ArrayList<CScoreInfo> cache_scoreVector; 
    
    static ArrayList<CAchInfo> cache_achVector; 
   
    static GPSInfo cache_gpsInfo; 
    
    public void display(StringBuilder _os, int _level)
    {
        // Lists and the nested struct are handed to JceDisplayer like the scalar fields, each
        // under its own label.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uin, "uin");
        _ds.display(cpId, "cpId");
        _ds.display(gameId, "gameId");
        _ds.display(version, "version");
        _ds.display(gameKey, "gameKey");
        _ds.display(scoreVector, "scoreVector");
        _ds.display(achVector, "achVector");
        _ds.display(privateData, "privateData");
        _ds.display(gpsInfo, "gpsInfo");
    }
}
