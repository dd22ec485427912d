package net.galnenia.nest;

import java.lang.reflect.Type;

/** Stand-in for the maker's nest library, written from its callers here. */
public interface BeanFactory {

	Object newInstance(Type type, BeanContainer container, String name) throws Exception;

	Class<?> getInstanceType(Class<?> c) throws Exception;

	/** "prototype": a new instance on every lookup; any other scope: one instance. */
	String getScope();
}
