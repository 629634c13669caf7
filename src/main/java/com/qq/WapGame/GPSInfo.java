/*
 * Carries a client location report: coordinates as the strings iX and iY, four short cell fields,
 * the client IP and the Wi-Fi MAC, as JCE tags 0 to 7. writeTo and readFrom walk the fields in the
 * same order with the same tag numbers, and readFrom requires every tag, so a new field needs a
 * matching tag number in both methods. equals compares all eight fields through JceUtil, and
 * display prints them under their field names.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**GPS信息结构体
 */
public final class GPSInfo extends JceStruct 
{

	public GPSInfo()
	{
		// Initializers have already run, so this reassigns every field its default, the empty
		// string or 0, through the setters.
		setIX(this.iX);
		setIY(this.iY);
		setIMCC(this.iMCC);
		setIMNC(this.iMNC);
		setILAC(this.iLAC);
		setICellId(this.iCellId);
		setClientIp(this.clientIp);
		setWifiMac(this.wifiMac);
	}
	public GPSInfo(String iX, String iY, short iMCC, short iMNC, short iLAC, short iCellId, String clientIp, String wifiMac)
	{
    	setIX(iX);
    	setIY(iY);
    	setIMCC(iMCC);
    	setIMNC(iMNC);
    	setILAC(iLAC);
    	setICellId(iCellId);
    	setClientIp(clientIp);
    	setWifiMac(wifiMac);
	}

	public String className() {
		return "WapGame.GPSInfo";
	} 

    /**经纬度
    */
	public String iX = "";
    public String getIX()
    {
        return iX;
    }
    public void setIX(String iX)
    {
        this.iX = iX;
    }

	/**
	 * Paired with iX under the same coordinate comment; tag 1 sits between iX and the cell fields.
	 */
	public String iY = "";
    public String getIY()
    {
        return iY;
    }
    public void setIY(String iY)
    {
        this.iY = iY;
    }

    /**基站信息
    */
	public short iMCC = 0;
    public short getIMCC()
    {
        return iMCC;
    }
    public void setIMCC(short iMCC)
    {
        this.iMCC = iMCC;
    }

	public short iMNC = 0;
    public short getIMNC()
    {
        return iMNC;
    }
    public void setIMNC(short iMNC)
    {
        this.iMNC = iMNC;
    }

	public short iLAC = 0;
    public short getILAC()
    {
        return iLAC;
    }
    public void setILAC(short iLAC)
    {
        this.iLAC = iLAC;
    }

	public short iCellId = 0;
    public short getICellId()
    {
        return iCellId;
    }
    public void setICellId(short iCellId)
    {
        this.iCellId = iCellId;
    }

    /**CLIENT IP
    */
	public String clientIp = "";
    public String getClientIp()
    {
        return clientIp;
    }
    public void setClientIp(String clientIp)
    {
        this.clientIp = clientIp;
    }

    /**WIFI MAC
    */
	public String wifiMac = "";
    public String getWifiMac()
    {
        return wifiMac;
    }
    public void setWifiMac(String wifiMac)
    {
        this.wifiMac = wifiMac;
    }



    @Override
	public boolean equals(Object o) {
		GPSInfo t = (GPSInfo) o;
		return (
			JceUtil.equals(this.iX, t.iX) 
		&&	JceUtil.equals(this.iY, t.iY) 
		&&	JceUtil.equals(this.iMCC, t.iMCC) 
		&&	JceUtil.equals(this.iMNC, t.iMNC) 
		&&	JceUtil.equals(this.iLAC, t.iLAC) 
		&&	JceUtil.equals(this.iCellId, t.iCellId) 
		&&	JceUtil.equals(this.clientIp, t.clientIp) 
		&&	JceUtil.equals(this.wifiMac, t.wifiMac) 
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
		// Tag numbers follow declaration order; readFrom must read each with the same number and
		// the same type, string or short.
		_os.write(this.iX, 0);
		_os.write(this.iY, 1);
		_os.write(this.iMCC, 2);
		_os.write(this.iMNC, 3);
		_os.write(this.iLAC, 4);
		_os.write(this.iCellId, 5);
		_os.write(this.clientIp, 6);
		_os.write(this.wifiMac, 7);
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// The four string tags go through readString, while the short tags reuse the field value
		// to select the short overload.
		this.setIX(_is.readString(0, true));
		this.setIY(_is.readString(1, true));
		this.setIMCC(_is.read(this.iMCC, 2, true));
		this.setIMNC(_is.read(this.iMNC, 3, true));
		this.setILAC(_is.read(this.iLAC, 4, true));
		this.setICellId(_is.read(this.iCellId, 5, true));
		this.setClientIp(_is.readString(6, true));
		this.setWifiMac(_is.readString(7, true));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		// Each field is passed with its own name as the label, at indentation _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iX, "iX");
		_ds.display(iY, "iY");
		_ds.display(iMCC, "iMCC");
		_ds.display(iMNC, "iMNC");
		_ds.display(iLAC, "iLAC");
		_ds.display(iCellId, "iCellId");
		_ds.display(clientIp, "clientIp");
		_ds.display(wifiMac, "wifiMac");
	}
 
}
