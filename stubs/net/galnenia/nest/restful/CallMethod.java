package net.galnenia.nest.restful;

import java.lang.reflect.Method;

/** Stand-in for the maker's nest library, written from its callers here. */
public class CallMethod {

	private final Method method;
	private final HttpMethod httpMethod;

	public CallMethod(Method method, HttpMethod httpMethod) {
		this.method = method;
		this.httpMethod = httpMethod;
	}

	public Method getMethod() {
		return method;
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}
}
