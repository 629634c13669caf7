/*
 * Boxes a ReportPlayerGameSC in a public field that a callee can replace.
 */
package com.qq.WapGame;

public final class ReportPlayerGameSCHolder
{
    public ReportPlayerGameSCHolder()
    {
    }
    public ReportPlayerGameSCHolder(ReportPlayerGameSC value)
    {
        this.value = value;
    }
    public ReportPlayerGameSC value;
}
