/*
 * Wraps one UpdateImgCS reference in a public mutable field, null until set.
 */
package com.qq.WapGame;

public final class UpdateImgCSHolder
{
    public UpdateImgCSHolder()
    {
    }

    public UpdateImgCSHolder(UpdateImgCS value)
    {
        this.value = value;
    }

    public UpdateImgCS value;
}
