package net.galnenia.nest.restful;

import net.galnenia.commons.httpclient.HttpRequest;
import net.galnenia.commons.httpclient.HttpResponse;
import net.galnenia.commons.util.io.CacheData;

/** Stand-in for the maker's nest library, written from its callers here. */
@SuppressWarnings("rawtypes")
public interface CallListener {

	void beforeCall(ServiceCall call, CallMethod method, HttpRequest request, CacheData content, String contentType) throws Exception;

	void afterCall(ServiceCall call, CallMethod method, HttpResponse response, CacheData content, long consume) throws Exception;
}
