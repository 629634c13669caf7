/*
 * Request body asking for a game's private data: the uin account, cpId, gameId, a version string
 * and gameKey, as JCE tags 0 to 4. A caller fills it through the constructor or setters; writeTo
 * serializes it, and readFrom rebuilds it on the reading side, requiring all five tags in the same
 * order. equals compares all five fields, and clone returns a shallow copy.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**请求信息结构
 */
public final class GetGamePrivateDataCS extends JceStruct 
{

	public GetGamePrivateDataCS()
	{
		// After initialization these calls only reassign the empty strings and zeros already held.
		setUin(this.uin);
		setCpId(this.cpId);
		setGameId(this.gameId);
		setVersion(this.version);
		setGameKey(this.gameKey);
	}
	public GetGamePrivateDataCS(String uin, int cpId, int gameId, String version, String gameKey)
	{
    	setUin(uin);
    	setCpId(cpId);
    	setGameId(gameId);
    	setVersion(version);
    	setGameKey(gameKey);
	}

	public String className() {
		return "WapGame.GetGamePrivateDataCS";
	} 

    /**请求用户帐号
    */
	public String uin = "";
    public String getUin()
    {
        return uin;
    }
    public void setUin(String uin)
    {
        this.uin = uin;
    }

    /**cpid号
    */
	public int cpId = 0;
    public int getCpId()
    {
        return cpId;
    }
    public void setCpId(int cpId)
    {
        this.cpId = cpId;
    }

    /**游戏id
    */
	public int gameId = 0;
    public int getGameId()
    {
        return gameId;
    }
    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    /**游戏版本号
    */
	public String version = "";
    public String getVersion()
    {
        return version;
    }
    public void setVersion(String version)
    {
        this.version = version;
    }

    /**游戏key
    */
	public String gameKey = "";
    public String getGameKey()
    {
        return gameKey;
    }
    public void setGameKey(String gameKey)
    {
        this.gameKey = gameKey;
    }



    @Override
	public boolean equals(Object o) {
		GetGamePrivateDataCS t = (GetGamePrivateDataCS) o;
		return (
			JceUtil.equals(this.uin, t.uin) 
		&&	JceUtil.equals(this.cpId, t.cpId) 
		&&	JceUtil.equals(this.gameId, t.gameId) 
		&&	JceUtil.equals(this.version, t.version) 
		&&	JceUtil.equals(this.gameKey, t.gameKey) 
		);
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
	        assert false ; //impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Strings and ints alternate by tag; any reordering or renumbering here must be repeated
		// in readFrom.
		_os.write(this.uin, 0);
		_os.write(this.cpId, 1);
		_os.write(this.gameId, 2);
		_os.write(this.version, 3);
		_os.write(this.gameKey, 4);
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// uin, version and gameKey come through readString; cpId and gameId pass their current
		// values only to pick the int overload.
		this.setUin(_is.readString(0, true));
		this.setCpId(_is.read(this.cpId, 1, true));
		this.setGameId(_is.read(this.gameId, 2, true));
		this.setVersion(_is.readString(3, true));
		this.setGameKey(_is.readString(4, true));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints all five fields, gameKey included, under their own names.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uin, "uin");
		_ds.display(cpId, "cpId");
		_ds.display(gameId, "gameId");
		_ds.display(version, "version");
		_ds.display(gameKey, "gameKey");
	}
 
}
