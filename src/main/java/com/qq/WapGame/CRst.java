/*
 * Carries a generic result: a short request id, a short status code and a message string, encoded
 * as JCE tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers and types, and
 * equals compares all three fields, the message included, through JceUtil.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**通用返回结果结构体
 */
public final class CRst extends JceStruct 
{

	public CRst()
	{
		// Reassigns the initialized defaults, 0, 0 and the empty string, through the setters.
		setId(this.id);
		setStat(this.stat);
		setMgs(this.mgs);
	}
	public CRst(short id, short stat, String mgs)
	{
    	setId(id);
    	setStat(stat);
    	setMgs(mgs);
	}

	public String className() {
		return "WapGame.CRst";
	} 

    /**请求ID号：素标志请求响应关系
    */
	public short id = 0;
    public short getId()
    {
        return id;
    }
    public void setId(short id)
    {
        this.id = id;
    }

    /**返回码：标志操作是否成功
    */
	public short stat = 0;
    public short getStat()
    {
        return stat;
    }
    public void setStat(short stat)
    {
        this.stat = stat;
    }

    /**错误信息返回
    */
	public String mgs = "";
    public String getMgs()
    {
        return mgs;
    }
    public void setMgs(String mgs)
    {
        this.mgs = mgs;
    }



    @Override
	public boolean equals(Object o) {
		CRst t = (CRst) o;
		return (
			JceUtil.equals(this.id, t.id) 
		&&	JceUtil.equals(this.stat, t.stat) 
		&&	JceUtil.equals(this.mgs, t.mgs) 
		);
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow copy; if it threw, o stays null and null is returned
			// when assertions are off.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
	        assert false ; //impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.stat, 1);
		_os.write(this.mgs, 2);
	}
	@Override
	public void readFrom(JceInputStream _is) {
		this.setId(_is.read(this.id, 0, true));
		this.setStat(_is.read(this.stat, 1, true));
		// Strings use readString, which takes no current value, unlike the short reads above that
		// pass the field to pick the overload.
		this.setMgs(_is.readString(2, true));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(stat, "stat");
		_ds.display(mgs, "mgs");
	}
 
}
