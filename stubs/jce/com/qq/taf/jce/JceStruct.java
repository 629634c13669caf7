package com.qq.taf.jce;

/**
 * Stand-in for the JCE codec, which can't be had here: a small working replacement with a tagged
 * binary encoding of its own (see JceOutputStream), holding only what the wire structs call.
 */
public abstract class JceStruct implements Cloneable {
	public abstract void writeTo(JceOutputStream _os);

	public abstract void readFrom(JceInputStream _is);

	public abstract void display(StringBuilder _os, int _level);

	public byte[] toByteArray() {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		return os.toByteArray();
	}
}
