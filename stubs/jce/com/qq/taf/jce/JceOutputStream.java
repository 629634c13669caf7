package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Stand-in for the JCE codec's writer (see JceStruct). Each field is a head of two bytes, its tag
 * and its type, then the value: an int in 4 bytes, a short in 2, a string (UTF-8) or byte array as
 * a 4-byte length and the bytes, a struct as its fields and an END head, a list as a 4-byte count
 * and its structs under tag 0. A null value is left out, as an absent field.
 */
public class JceOutputStream {
	static final int INT = 0, SHORT = 1, STRING = 2, BYTES = 3, STRUCT = 4, LIST = 5, END = 6;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void write(int n, int tag) {
		head(tag, INT);
		writeInt(n);
	}

	public void write(short n, int tag) {
		head(tag, SHORT);
		out.write(n >> 8);
		out.write(n);
	}

	public void write(String s, int tag) {
		if (s != null) {
			write(s.getBytes(StandardCharsets.UTF_8), tag, STRING);
		}
	}

	public void write(byte[] bytes, int tag) {
		if (bytes != null) {
			write(bytes, tag, BYTES);
		}
	}

	public void write(JceStruct struct, int tag) {
		if (struct != null) {
			head(tag, STRUCT);
			struct.writeTo(this);
			head(0, END);
		}
	}

	public void write(Collection<? extends JceStruct> list, int tag) {
		if (list != null) {
			head(tag, LIST);
			writeInt(list.size());
			for (JceStruct struct : list) {
				write(struct, 0);
			}
		}
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	private void write(byte[] bytes, int tag, int type) {
		head(tag, type);
		writeInt(bytes.length);
		out.write(bytes, 0, bytes.length);
	}

	private void head(int tag, int type) {
		out.write(tag);
		out.write(type);
	}

	private void writeInt(int n) {
		out.write(n >> 24);
		out.write(n >> 16);
		out.write(n >> 8);
		out.write(n);
	}
}
