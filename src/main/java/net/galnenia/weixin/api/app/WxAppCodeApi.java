/*
 * Requests mini-program code images and returns each response body as a raw InputStream. The
 * limited and unlimited variants post a LimitCode or UnLimitCode body, while createQRCode sends
 * path and width as separate body fields.
 */
package net.galnenia.weixin.api.app;

import java.io.InputStream;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Prefix;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.weixin.WeiXinException;

public abstract class WxAppCodeApi extends WxAppApi {

    @Call(path = "/getwxacode", method = HttpMethod.POST)
    public abstract InputStream getWxaCode(@RequestBody LimitCode limitCode) throws WeiXinException;

    @Call(path = "/getwxacodeunlimit", method = HttpMethod.POST)
    public abstract InputStream getWxaCodeUnlimit(@RequestBody UnLimitCode unLimitCode) throws WeiXinException;

    /**
     * This method has its own cgi-bin prefix, unlike the two calls above it.
     */
    @Prefix("cgi-bin")
    @Call(path = "/wxaapp/createwxaqrcode", method = HttpMethod.POST)
    public abstract InputStream createQRCode(@RequestBody("path") String path, @RequestBody("width") Integer width) throws WeiXinException;
}
