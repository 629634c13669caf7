package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an GetGamePrivateDataSC.
 */
public final class GetGamePrivateDataSCHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public GetGamePrivateDataSCHolder() {
	}

	public GetGamePrivateDataSCHolder(GetGamePrivateDataSC value) {
		this.value = value;
	}

	public GetGamePrivateDataSC value;
}
