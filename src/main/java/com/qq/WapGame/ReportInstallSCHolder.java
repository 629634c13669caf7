package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an ReportInstallSC.
 */
public final class ReportInstallSCHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public ReportInstallSCHolder() {
	}

	public ReportInstallSCHolder(ReportInstallSC value) {
		this.value = value;
	}

	public ReportInstallSC value;
}
