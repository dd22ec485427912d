package net.galnenia.commons.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's commons library, written from its callers here. */
public class HttpRequest {

	private final String method;
	private final URL url;
	private final Map<String, String> headers = new LinkedHashMap<>();
	private byte[] body;

	public HttpRequest(String method, String url) {
		this.method = method;
		try {
			this.url = new URL(url);
		} catch (IOException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public String getMethod() {
		return method;
	}

	public String getUrl() {
		return url.toString();
	}

	/** The path with its query, as a server sees it. */
	public String getPath() {
		return url.getFile();
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setBody(byte[] body, String contentType) {
		this.body = body;
		headers.put("Content-Type", contentType);
	}

	public HttpResponse connect() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod(method);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		if (body != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		return new HttpResponse(status, connection.getContentType(), connection.getHeaderField("Content-Disposition"), in);
	}
}
