/*
 * Wraps one UpdateDataSC reference in a public mutable field that stays null until it is set.
 */
package com.qq.WapGame;

public final class UpdateDataSCHolder
{
    public UpdateDataSCHolder()
    {
    }

    public UpdateDataSCHolder(UpdateDataSC value)
    {
        this.value = value;
    }

    public UpdateDataSC value;
}
