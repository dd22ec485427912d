package net.galnenia.commons.util;

import java.lang.reflect.Field;

/** Stand-in for the maker's commons library, written from its callers here. */
public class PropertyInfo {

	private final Field field;

	public PropertyInfo(Field field) {
		this.field = field;
	}

	public Field getField() {
		return field;
	}
}
