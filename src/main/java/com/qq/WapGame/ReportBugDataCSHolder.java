package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an ReportBugDataCS.
 */
public final class ReportBugDataCSHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public ReportBugDataCSHolder() {
	}

	public ReportBugDataCSHolder(ReportBugDataCS value) {
		this.value = value;
	}

	public ReportBugDataCS value;
}
