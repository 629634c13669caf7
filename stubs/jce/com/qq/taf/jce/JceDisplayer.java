package com.qq.taf.jce;

import java.util.Arrays;
import java.util.Collection;

/**
 * Stand-in for the JCE codec's displayer (see JceStruct): one line a field, "name: value",
 * indented by level, with nested structs and lists one level deeper.
 */
public class JceDisplayer {
	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	public JceDisplayer display(Object value, String fieldName) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		if (fieldName != null) {
			sb.append(fieldName).append(": ");
		}
		if (value instanceof JceStruct) {
			sb.append("{\n");
			((JceStruct) value).display(sb, level + 1);
		} else if (value instanceof Collection) {
			sb.append(((Collection<?>) value).size()).append(" [\n");
			for (Object element : (Collection<?>) value) {
				new JceDisplayer(sb, level + 1).display(element, null);
			}
		} else if (value instanceof byte[]) {
			sb.append(Arrays.toString((byte[]) value)).append('\n');
		} else {
			sb.append(value).append('\n');
		}
		return this;
	}
}
