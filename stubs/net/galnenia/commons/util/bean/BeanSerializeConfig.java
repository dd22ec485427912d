package net.galnenia.commons.util.bean;

import java.lang.reflect.Type;

import net.galnenia.commons.util.PropertyInfo;

/** Stand-in for the maker's commons library, written from its callers here. */
public interface BeanSerializeConfig {

	/**
	 * properties is the dotted path of the enclosing properties, "" at the root. A null answer
	 * gives no name of its own, so the property keeps its Java name.
	 */
	String getPropertyName(String properties, String property, Type type, PropertyInfo propertyInfo) throws Exception;
}
