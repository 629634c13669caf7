/*
 * Mutable box letting a callee hand back a CScoreInfo through value.
 */
package com.qq.WapGame;

public final class CScoreInfoHolder  
{

	public CScoreInfo value;

	public CScoreInfoHolder()
	{}
	public CScoreInfoHolder(CScoreInfo value)
	{
		this.value = value;
	}
}
