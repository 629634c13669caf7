/*
 * Boxes a ReportPlayerGpsSC in a public field that a callee can replace.
 */
package com.qq.WapGame;

public final class ReportPlayerGpsSCHolder
{
    public ReportPlayerGpsSCHolder()
    {
    }
    public ReportPlayerGpsSCHolder(ReportPlayerGpsSC value)
    {
        this.value = value;
    }
    public ReportPlayerGpsSC value;
}
