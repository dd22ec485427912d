package net.galnenia.nest.restful;

import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import net.galnenia.commons.httpclient.HttpRequest;
import net.galnenia.commons.httpclient.HttpResponse;
import net.galnenia.commons.util.io.CacheData;

/** Stand-in for the maker's nest library, written from its callers here. */
@SuppressWarnings("rawtypes")
public class CallLog implements CallListener {

	public static final CallLog INSTANCE = new CallLog();

	private final Logger logger;
	/** Bodies are cut at this many bytes when it is positive. */
	private long maxLogSize = -1;

	public CallLog() {
		this(CallLog.class.getName());
	}

	public CallLog(String name) {
		logger = Logger.getLogger(name);
	}

	public void setMaxLogSize(long maxLogSize) {
		this.maxLogSize = maxLogSize;
	}

	@Override
	public void beforeCall(ServiceCall call, CallMethod method, HttpRequest request, CacheData content, String contentType) throws Exception {
		logger.info(method.getMethod().getName() + " > " + request.getMethod() + " " + request.getUrl() + " " + text(content));
	}

	@Override
	public void afterCall(ServiceCall call, CallMethod method, HttpResponse response, CacheData content, long consume) throws Exception {
		logger.info(method.getMethod().getName() + " < " + response.getStatus() + " in " + consume + " ms " + text(content));
	}

	private String text(CacheData content) {
		if (content == null) {
			return "";
		}
		byte[] bytes = content.getBytes();
		if (maxLogSize > 0 && bytes.length > maxLogSize) {
			return new String(bytes, 0, (int) maxLogSize, StandardCharsets.UTF_8) + "...";
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
