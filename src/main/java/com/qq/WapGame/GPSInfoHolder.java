/*
 * Mutable box letting a callee hand back a GPSInfo through value.
 */
package com.qq.WapGame;

public final class GPSInfoHolder  
{

	public GPSInfo value;

	public GPSInfoHolder()
	{}
	public GPSInfoHolder(GPSInfo value)
	{
		this.value = value;
	}
}
