/*
 * Holds one score entry: a short tag naming the difficulty it belongs to, an int score and an int
 * getTime, serialized as JCE tags 0, 1 and 2. The same tag order runs through writeTo, readFrom
 * and display, and readFrom treats every tag as required.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**成绩结构体
 */
public final class CScoreInfo extends JceStruct 
{

	public CScoreInfo()
	{
		// With the initializers already applied, these setter calls leave all three fields at 0.
		setTag(this.tag);
		setScore(this.score);
		setGetTime(this.getTime);
	}
	public CScoreInfo(short tag, int score, int getTime)
	{
    	setTag(tag);
    	setScore(score);
    	setGetTime(getTime);
	}

	public String className() {
		return "WapGame.CScoreInfo";
	} 

    /**成绩标签：素区分是哪个难度上的成绩
    */
	public short tag = 0;
    public short getTag()
    {
        return tag;
    }
    public void setTag(short tag)
    {
        this.tag = tag;
    }

    /**得分
    */
	public int score = 0;
    public int getScore()
    {
        return score;
    }
    public void setScore(int score)
    {
        this.score = score;
    }

    /**得分时间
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
		CScoreInfo t = (CScoreInfo) o;
		return (
			JceUtil.equals(this.tag, t.tag) 
		&&	JceUtil.equals(this.score, t.score) 
		&&	JceUtil.equals(this.getTime, t.getTime) 
		);
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy via Object.clone; every field is a primitive, so the copy shares no
			// state with the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
	        assert false ; //impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.tag, 0);
		_os.write(this.score, 1);
		_os.write(this.getTime, 2);
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// Passing the current field value picks the short or int read overload that matches the
		// field's type.
		this.setTag(_is.read(this.tag, 0, true));
		this.setScore(_is.read(this.score, 1, true));
		this.setGetTime(_is.read(this.getTime, 2, true));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tag, "tag");
		_ds.display(score, "score");
		_ds.display(getTime, "getTime");
	}
 
}
