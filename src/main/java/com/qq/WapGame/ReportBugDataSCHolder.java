package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an ReportBugDataSC.
 */
public final class ReportBugDataSCHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public ReportBugDataSCHolder() {
	}

	public ReportBugDataSCHolder(ReportBugDataSC value) {
		this.value = value;
	}

	public ReportBugDataSC value;
}
