/*
 * Two POST endpoints declared as abstract methods: createQr sends a QrRequest, and shortUrl sends
 * a LongUrl, returning the response's short_url field.
 */
package net.galnenia.weixin.api.qrcode;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinCgiApi;

public abstract class QrApi extends WeiXinCgiApi{

	@Call(path="/qrcode/create", method=HttpMethod.POST)
	public abstract QrResponse createQr(QrRequest qr) throws WeiXinException;
	
	@Call(path="/shorturl", method=HttpMethod.POST)
	@Return("short_url")
	public abstract String shortUrl(LongUrl longUrl) throws WeiXinException;
	
}
