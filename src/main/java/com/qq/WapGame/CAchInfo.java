/*
 * Holds one achievement record, a short achId and an int getTime, and moves it through the JCE
 * tagged stream. writeTo emits tag 0 then tag 1, and readFrom expects the same tags, so a change
 * to one must be mirrored in the other.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**达成结构体
 */
public final class CAchInfo extends JceStruct 
{

	public CAchInfo()
	{
		// Field initializers have already run, so these calls only pass the defaults of 0 back
		// through the setters.
		setAchId(this.achId);
		setGetTime(this.getTime);
	}
	public CAchInfo(short achId, int getTime)
	{
    	setAchId(achId);
    	setGetTime(getTime);
	}

	public String className() {
		return "WapGame.CAchInfo";
	} 

    /**成就ID
    */
	public short achId = 0;
    public short getAchId()
    {
        return achId;
    }
    public void setAchId(short achId)
    {
        this.achId = achId;
    }

    /**达成时间
    */
	public int getTime = 0;
    public int getGetTime()
    {
        return getTime;
    }
    public void setGetTime(int getTime)
    {
        this.getTime = getTime;
    }



    @Override
	public boolean equals(Object o) {
		CAchInfo t = (CAchInfo) o;
		return (
			JceUtil.equals(this.achId, t.achId) 
		&&	JceUtil.equals(this.getTime, t.getTime) 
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
		_os.write(this.achId, 0);
		_os.write(this.getTime, 1);
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// The first argument only selects the short or int read overload; the true flag marks each
		// tag as required in the incoming data.
		this.setAchId(_is.read(this.achId, 0, true));
		this.setGetTime(_is.read(this.getTime, 1, true));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(achId, "achId");
		_ds.display(getTime, "getTime");
	}
 
}
