/*
 * Boxes a ReportPlayerGameCS in a public field that a callee can replace.
 */
package com.qq.WapGame;

public final class ReportPlayerGameCSHolder
{
    public ReportPlayerGameCSHolder()
    {
    }
    public ReportPlayerGameCSHolder(ReportPlayerGameCS value)
    {
        this.value = value;
    }
    public ReportPlayerGameCS value;
}
