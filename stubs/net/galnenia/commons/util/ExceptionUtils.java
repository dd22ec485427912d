package net.galnenia.commons.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for the maker's commons library, written from its callers here. */
public class ExceptionUtils {

	public static void logException(Throwable ex) {
		Logger.getLogger(ExceptionUtils.class.getName()).log(Level.SEVERE, ex.toString(), ex);
	}

	public static void wrapException(Exception ex) {
		if (ex instanceof RuntimeException) {
			throw (RuntimeException) ex;
		}
		throw new RuntimeException(ex);
	}
}
