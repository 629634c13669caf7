/*
 * Holds three values as a JCE struct: an int cost, a target number string and a content string.
 * writeTo emits them under tags 0, 1 and 2, and readFrom reads those tags back in the same order
 * through the setters. equals, clone and display cover the same three fields.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UnicomSMInfo extends JceStruct
{
    public String className()
    {
        return "WapGame.UnicomSMInfo";
    }
    /**
     * 所需费用
     * 
     */
    public int cost = 0;

    /**
     * 目标号码
     * 
     */
    public String destNo = "";

    /**
     * 发送内容
     * 
     */
    public String command = "";

    /**
     * Starts at cost 0 and two empty strings, so an untouched instance writes empty strings rather
     * than nulls.
     */
    public UnicomSMInfo()
    {
        this.setCost(cost);
        this.setDestNo(destNo);
        this.setCommand(command);
    }

    /**
     * cost is taken as an int with no range check, so a negative value is stored and written
     * unchanged.
     */
    public UnicomSMInfo(int cost, String destNo, String command)
    {
        this.setCost(cost);
        this.setDestNo(destNo);
        this.setCommand(command);
    }

    public int getCost()
    {
        return cost;
    }

    public void setCost(int cost)
    {
        this.cost = cost;
    }

    public String getDestNo()
    {
        return destNo;
    }

    public void setDestNo(String destNo)
    {
        this.destNo = destNo;
    }

    public String getCommand()
    {
        return command;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }

    public boolean equals(Object o)
    {
        UnicomSMInfo t = (UnicomSMInfo) o;
        return (JceUtil.equals(this.cost, t.cost)
                && JceUtil.equals(this.destNo, t.destNo)
                && JceUtil.equals(this.command, t.command));
    }

    /**
     * A shallow copy is enough here because the fields are an int and two immutable strings.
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
        // Here tag 0 is the int cost and tags 1 and 2 are strings; readFrom must read them in this
        // same order.
        _os.write(this.cost, 0);
        _os.write(this.destNo, 1);
        _os.write(this.command, 2);
    }
    
    public void readFrom(JceInputStream _is)
    {
        // Passing the current cost selects the int overload of read; all three tags are read as
        // required.
        this.setCost(_is.read(this.cost, 0, true));
        this.setDestNo(_is.readString(1, true));
        this.setCommand(_is.readString(2, true));
    }
 
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cost, "cost");
        _ds.display(destNo, "destNo");
        _ds.display(command, "command");
    }
}
