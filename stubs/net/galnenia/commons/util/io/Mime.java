package net.galnenia.commons.util.io;

/** Stand-in for the maker's commons library, written from its callers here. */
public class Mime {

	public static boolean isJson(String contentType) {
		return contentType != null && contentType.toLowerCase().contains("json");
	}
}
