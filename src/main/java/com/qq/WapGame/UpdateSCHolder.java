/*
 * Wraps one UpdateSC reference in a public mutable field, null until set.
 */
package com.qq.WapGame;

public final class UpdateSCHolder
{
    public UpdateSCHolder()
    {
    }

    public UpdateSCHolder(UpdateSC value)
    {
        this.value = value;
    }

    public UpdateSC value;
}
