package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an GetSMSDataSC.
 */
public final class GetSMSDataSCHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public GetSMSDataSCHolder() {
	}

	public GetSMSDataSCHolder(GetSMSDataSC value) {
		this.value = value;
	}

	public GetSMSDataSC value;
}
