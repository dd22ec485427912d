package net.galnenia.commons.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the maker's commons library, written from its callers here. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedTypeInfo {
	String field();

	ClassNameMap[] map();
}
