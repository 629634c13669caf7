package com.qq.WapGame;

/**
 * This class helps in the "out" or "inout" passing of an MobileSMInfo.
 */
public final class MobileSMInfoHolder {
	/**
	 * Leaves value null until the caller or callee assigns it.
	 */
	public MobileSMInfoHolder() {
	}

	public MobileSMInfoHolder(MobileSMInfo value) {
		this.value = value;
	}

	public MobileSMInfo value;
}
