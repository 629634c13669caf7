/*
 * Mutable box whose public value field lets a callee hand back a CAchInfo.
 */
package com.qq.WapGame;

public final class CAchInfoHolder  
{

	public CAchInfo value;

	public CAchInfoHolder()
	{}
	public CAchInfoHolder(CAchInfo value)
	{
		this.value = value;
	}
}
