/*
 * Boxes an UpdateCS in a public field a callee can replace.
 */
package com.qq.WapGame;

public final class UpdateCSHolder
{
    public UpdateCSHolder()
    {
    }
    public UpdateCSHolder(UpdateCS value)
    {
        this.value = value;
    }
    public UpdateCS value;
}
