package com.qq.taf.jce;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JCE codec's reader (see JceStruct and JceOutputStream for the encoding). Fields
 * are read in rising tag order; one that is absent fails when required, and otherwise gives the
 * value passed in, or null.
 */
public class JceInputStream {
	private final byte[] buf;
	private int pos = 0;

	public JceInputStream(byte[] bs) {
		buf = bs;
	}

	public int read(int n, int tag, boolean isRequire) {
		return find(tag, JceOutputStream.INT, isRequire) ? readInt() : n;
	}

	public short read(short n, int tag, boolean isRequire) {
		if (!find(tag, JceOutputStream.SHORT, isRequire)) {
			return n;
		}
		pos += 2;
		return (short) (((buf[pos - 2] & 0xff) << 8) | (buf[pos - 1] & 0xff));
	}

	public String readString(int tag, boolean isRequire) {
		return find(tag, JceOutputStream.STRING, isRequire) ? new String(readBytes(), StandardCharsets.UTF_8) : null;
	}

	public byte[] read(byte[] sample, int tag, boolean isRequire) {
		return find(tag, JceOutputStream.BYTES, isRequire) ? readBytes() : null;
	}

	/**
	 * A new struct of the sample's class, read from the field.
	 */
	public JceStruct read(JceStruct sample, int tag, boolean isRequire) {
		if (!find(tag, JceOutputStream.STRUCT, isRequire)) {
			return null;
		}
		JceStruct struct;
		try {
			struct = sample.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(sample.getClass() + " can't be made", e);
		}
		struct.readFrom(this);
		skipToEnd();
		return struct;
	}

	/**
	 * A list of structs of the class of the sample's first element.
	 */
	public <T extends JceStruct> List<T> read(List<T> sample, int tag, boolean isRequire) {
		if (!find(tag, JceOutputStream.LIST, isRequire)) {
			return null;
		}
		int size = readInt();
		ArrayList<T> list = new ArrayList<T>(size);
		for (int i = 0; i < size; i++) {
			@SuppressWarnings("unchecked")
			T element = (T) read(sample.get(0), 0, true);
			list.add(element);
		}
		return list;
	}

	/**
	 * Moves past the head of the field under tag, skipping the lower tags before it. A struct's END
	 * or a higher tag means the field is absent.
	 */
	private boolean find(int tag, int type, boolean isRequire) {
		while (pos + 1 < buf.length && buf[pos + 1] != JceOutputStream.END && (buf[pos] & 0xff) <= tag) {
			if ((buf[pos] & 0xff) == tag) {
				if (buf[pos + 1] != type) {
					throw new IllegalArgumentException("tag " + tag + " holds type " + buf[pos + 1] + ", not " + type);
				}
				pos += 2;
				return true;
			}
			skip();
		}
		if (isRequire) {
			throw new IllegalArgumentException("required tag " + tag + " is missing");
		}
		return false;
	}

	/**
	 * Moves past one whole field, head and value.
	 */
	private void skip() {
		int type = buf[pos + 1];
		pos += 2;
		if (type == JceOutputStream.INT) {
			pos += 4;
		} else if (type == JceOutputStream.SHORT) {
			pos += 2;
		} else if (type == JceOutputStream.STRING || type == JceOutputStream.BYTES) {
			pos += readInt();
		} else if (type == JceOutputStream.STRUCT) {
			skipToEnd();
		} else if (type == JceOutputStream.LIST) {
			for (int size = readInt(); size > 0; size--) {
				skip();
			}
		}
	}

	/**
	 * Moves past the fields a struct has left, and its END head.
	 */
	private void skipToEnd() {
		while (buf[pos + 1] != JceOutputStream.END) {
			skip();
		}
		pos += 2;
	}

	private int readInt() {
		pos += 4;
		return ((buf[pos - 4] & 0xff) << 24) | ((buf[pos - 3] & 0xff) << 16) | ((buf[pos - 2] & 0xff) << 8)
				| (buf[pos - 1] & 0xff);
	}

	private byte[] readBytes() {
		int length = readInt();
		pos += length;
		return java.util.Arrays.copyOfRange(buf, pos - length, pos);
	}
}
