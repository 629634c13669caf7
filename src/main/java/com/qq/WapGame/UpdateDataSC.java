/*
 * Holds the result of an update as a JCE struct: a short overall rst, two lists of CRst and a
 * short privateDataRst. writeTo emits the four fields under tags 0 to 3, and readFrom reads them
 * back in order through the setters. Both lists are decoded with static one-element prototype
 * lists that readFrom builds on first use and that all instances share.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpdateDataSC extends JceStruct
{
    public String className()
    {
        return "WapGame.UpdateDataSC";
    }
    /**
     * 返回值
     * 
     */
    public short rst = 0;

    /**
     * 分数结果
     * 
     */
    public ArrayList<CRst> scoreRstVector = null;

    /**
     * 成就结果
     * 
     */
    public ArrayList<CRst> achRstVector = null;

    /**
     * 私有数据结果
     * 
     */
    public short privateDataRst = 0;

    /**
     * rst and privateDataRst start at 0 and both lists start null, so a default instance passes
     * null lists to writeTo.
     */
    public UpdateDataSC()
    {
        this.setRst(rst);
        this.setScoreRstVector(scoreRstVector);
        this.setAchRstVector(achRstVector);
        this.setPrivateDataRst(privateDataRst);
    }

    /**
     * The result parameters are shorts, so an int argument needs an explicit cast, for example
     * (short) 0.
     */
    public UpdateDataSC(short rst, ArrayList<CRst> scoreRstVector, ArrayList<CRst> achRstVector, short privateDataRst)
    {
        this.setRst(rst);
        this.setScoreRstVector(scoreRstVector);
        this.setAchRstVector(achRstVector);
        this.setPrivateDataRst(privateDataRst);
    }

    public short getRst()
    {
        return rst;
    }

    public void setRst(short rst)
    {
        this.rst = rst;
    }

    public ArrayList<CRst> getScoreRstVector()
    {
        return scoreRstVector;
    }

    public void setScoreRstVector(ArrayList<CRst> scoreRstVector)
    {
        this.scoreRstVector = scoreRstVector;
    }

    public ArrayList<CRst> getAchRstVector()
    {
        return achRstVector;
    }

    public void setAchRstVector(ArrayList<CRst> achRstVector)
    {
        this.achRstVector = achRstVector;
    }

    public short getPrivateDataRst()
    {
        return privateDataRst;
    }

    public void setPrivateDataRst(short privateDataRst)
    {
        this.privateDataRst = privateDataRst;
    }

    public boolean equals(Object o)
    {
        UpdateDataSC t = (UpdateDataSC) o;
        // All four fields must match under JceUtil.equals.
        return (JceUtil.equals(this.rst, t.rst)
                && JceUtil.equals(this.scoreRstVector, t.scoreRstVector)
                && JceUtil.equals(this.achRstVector, t.achRstVector)
                && JceUtil.equals(this.privateDataRst, t.privateDataRst));
    }

    /**
     * Shallow copy: the clone shares both CRst lists with the original.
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
        // The short fields go through the short overload of write at tags 0 and 3, with the lists
        // at tags 1 and 2 between them.
        _os.write(this.rst, 0);
        _os.write(this.scoreRstVector, 1);
        _os.write(this.achRstVector, 2);
        _os.write(this.privateDataRst, 3);
    }
    
    public void readFrom(JceInputStream _is)
    {
        // Passing the short rst selects the short overload of read, so the result fits setRst
        // without a cast.
        this.setRst(_is.read(this.rst, 0, true));
        // The one-element prototype with a CRst gives the stream a sample of the element type,
        // which erasure removes from the list at run time.
        if (null == cache_scoreRstVector)
        {
            cache_scoreRstVector = new ArrayList<CRst>();
            CRst scoreRst = new CRst();
            cache_scoreRstVector.add(scoreRst);
        }
        this.setScoreRstVector( (ArrayList<CRst>) _is.read(cache_scoreRstVector, 1, true));
        // The second list keeps a separate prototype even though its element type is also CRst.
        if (null == cache_achRstVector)
        {
            cache_achRstVector = new ArrayList<CRst>();
            CRst achRst = new CRst();
            cache_achRstVector.add(achRst);
        }
        this.setAchRstVector( (ArrayList<CRst>) _is.read(cache_achRstVector, 2, true));
        // privateDataRst is read last, as tag 3, matching writeTo.
        this.setPrivateDataRst(_is.read(this.privateDataRst, 3, true));
    }

    /**
     * Static prototypes shared by every instance; each is null until the first readFrom.
     */
    static ArrayList<CRst> cache_scoreRstVector; 
    
    static ArrayList<CRst> cache_achRstVector; 
   
    public void display(StringBuilder _os, int _level)
    {
        // Appends rst, both lists and privateDataRst as labeled entries at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(rst, "rst");
        _ds.display(scoreRstVector, "scoreRstVector");
        _ds.display(achRstVector, "achRstVector");
        _ds.display(privateDataRst, "privateDataRst");
    }
}
