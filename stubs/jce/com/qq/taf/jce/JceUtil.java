package com.qq.taf.jce;

import java.util.Arrays;

/**
 * Stand-in for the JCE codec's helpers (see JceStruct): field equality for the structs' equals.
 */
public final class JceUtil {
	public static boolean equals(Object l, Object r) {
		if (l instanceof byte[] && r instanceof byte[]) {
			return Arrays.equals((byte[]) l, (byte[]) r);
		}
		return l == null ? r == null : l.equals(r);
	}
}
