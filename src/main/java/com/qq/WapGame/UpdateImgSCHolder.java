/*
 * Wraps one UpdateImgSC reference in a public mutable field, null until set.
 */
package com.qq.WapGame;

public final class UpdateImgSCHolder
{
    public UpdateImgSCHolder()
    {
    }

    public UpdateImgSCHolder(UpdateImgSC value)
    {
        this.value = value;
    }

    public UpdateImgSC value;
}
