/*
 * Mutable box letting a callee hand back a GetGamePrivateDataCS through value.
 */
package com.qq.WapGame;

public final class GetGamePrivateDataCSHolder  
{

	public GetGamePrivateDataCS value;

	public GetGamePrivateDataCSHolder()
	{}
	public GetGamePrivateDataCSHolder(GetGamePrivateDataCS value)
	{
		this.value = value;
	}
}
