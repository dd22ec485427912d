package net.galnenia.commons.util;

import java.util.Base64;

/** Stand-in for the maker's commons library, written from its callers here. */
public class CommonUtils {

	public static byte[] base64ToByteArray(String base64) {
		return Base64.getDecoder().decode(base64);
	}

	public static String byteArrayToBase64(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
