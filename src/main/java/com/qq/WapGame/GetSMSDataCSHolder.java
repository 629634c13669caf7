package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an GetSMSDataCS.
 */
public final class GetSMSDataCSHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public GetSMSDataCSHolder() {
	}

	public GetSMSDataCSHolder(GetSMSDataCS value) {
		this.value = value;
	}

	public GetSMSDataCS value;
}
