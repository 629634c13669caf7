package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an ReportInstallCS.
 */
public final class ReportInstallCSHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public ReportInstallCSHolder() {
	}

	public ReportInstallCSHolder(ReportInstallCS value) {
		this.value = value;
	}

	public ReportInstallCS value;
}
