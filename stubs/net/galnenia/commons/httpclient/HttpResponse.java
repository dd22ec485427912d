package net.galnenia.commons.httpclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/** Stand-in for the maker's commons library, written from its callers here. */
public class HttpResponse {

	private final int status;
	private final String contentType;
	private final String contentDisposition;
	private final byte[] bytes;

	public HttpResponse(int status, String contentType, String contentDisposition, InputStream in) throws IOException {
		this.status = status;
		this.contentType = contentType;
		this.contentDisposition = contentDisposition;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; in != null && (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		if (in != null) {
			in.close();
		}
		this.bytes = out.toByteArray();
	}

	public int getStatus() {
		return status;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContentDisposition() {
		return contentDisposition;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getString(String charset) throws UnsupportedEncodingException {
		return new String(bytes, charset);
	}
}
