/*
 * Call listener that signs each PayApi request. Before each call it builds a newline-terminated
 * message from the HTTP method, request path, Unix time in seconds, a random nonce and, for JSON
 * POST or PUT, the body. It signs that message with SHA256withRSA using the api's private key and
 * adds an Authorization header carrying mchid, nonce, signature, timestamp and serial number.
 * afterCall does nothing.
 */
package net.galnenia.weixin.pay;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;

import net.galnenia.commons.httpclient.HttpRequest;
import net.galnenia.commons.httpclient.HttpResponse;
import net.galnenia.commons.security.SecurityUtils;
import net.galnenia.commons.util.CommonUtils;
import net.galnenia.commons.util.UUID;
import net.galnenia.commons.util.io.CacheData;
import net.galnenia.commons.util.io.Mime;
import net.galnenia.nest.restful.CallListener;
import net.galnenia.nest.restful.CallMethod;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.ServiceCall;

public class V3Authorization implements CallListener {

	@Override
	public void beforeCall(ServiceCall call, CallMethod method, HttpRequest request, CacheData content,
			String contentType) throws Exception {
		// The call's target must be a PayApi, otherwise the cast throws; its private key and
		// serial number must already be set.
		PayApi api = (PayApi) call.getObj();
		PrivateKey privateKey = api.getPrivateKey();
		String serialNo = api.getSerialNo();

		String nonce_str = UUID.uuid().toUpperCase();
		// Integer division truncates to whole seconds, e.g. 12345678 ms gives "12345".
		String timestamp = Long.toString(System.currentTimeMillis() / 1000);
		HttpMethod httpMethod = method.getHttpMethod();
		StringBuilder builder = new StringBuilder(httpMethod.name()).append("\n");
		builder.append(request.getPath()).append("\n");
		builder.append(timestamp).append("\n");
		builder.append(nonce_str).append("\n");
		// For GET or non-JSON bodies the body line stays empty, yet the newline below is still
		// appended, so a GET signs "GET\n{path}\n{timestamp}\n{nonce}\n\n".
		if ((httpMethod == HttpMethod.POST || httpMethod == HttpMethod.PUT) && Mime.isJson(contentType)) {
			builder.append(new String(content.getBytes(), StandardCharsets.UTF_8));
		}
		builder.append("\n");
		byte[] bs = SecurityUtils.sign(builder.toString().getBytes(StandardCharsets.UTF_8), privateKey,
				"SHA256withRSA");
		String base64 = CommonUtils.byteArrayToBase64(bs);
		// The timestamp and nonce in the header are the same values that were signed; the parts
		// are quoted and comma-separated in a fixed order.
		request.addHeader("Authorization",
				new StringBuilder("WECHATPAY2-SHA256-RSA2048 mchid=\"").append(api.getMchid()).append("\",")
						.append("nonce_str=\"").append(nonce_str).append("\",").append("signature=\"").append(base64)
						.append("\",").append("timestamp=\"").append(timestamp).append("\",").append("serial_no=\"")
						.append(serialNo).append("\"").toString());

	}

	@Override
	public void afterCall(ServiceCall call, CallMethod method, HttpResponse response, CacheData content, long consume)
			throws Exception {

	}

}
