package net.galnenia.commons.util;

/** Stand-in for the maker's commons library, written from its callers here. */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
