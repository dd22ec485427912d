package net.galnenia.commons.httpclient;

/** Stand-in for the maker's commons library, written from its callers here. */
public class HttpClient {

	public HttpRequest get(String url) {
		return new HttpRequest("GET", url);
	}
}
