/*
 * Boxes an UpdateDataCS in a public field a callee can replace.
 */
package com.qq.WapGame;

public final class UpdateDataCSHolder
{
    public UpdateDataCSHolder()
    {
    }
    public UpdateDataCSHolder(UpdateDataCS value)
    {
        this.value = value;
    }
    public UpdateDataCS value;
}
