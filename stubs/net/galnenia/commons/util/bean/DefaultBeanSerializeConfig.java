package net.galnenia.commons.util.bean;

import java.lang.reflect.Type;

import net.galnenia.commons.util.PropertyInfo;

/** Stand-in for the maker's commons library, written from its callers here. */
public class DefaultBeanSerializeConfig implements BeanSerializeConfig {

	@Override
	public String getPropertyName(String properties, String property, Type type, PropertyInfo propertyInfo) throws Exception {
		return null;
	}
}
