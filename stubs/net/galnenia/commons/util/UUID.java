package net.galnenia.commons.util;

/** Stand-in for the maker's commons library, written from its callers here. */
public class UUID {

	/** 32 random hex digits. */
	public static String uuid() {
		return java.util.UUID.randomUUID().toString().replace("-", "");
	}
}
