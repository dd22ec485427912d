/*
 * Creates mini-program URL links: the annotated call posts an AppUrlLink and returns its url_link
 * result, and a convenience overload fills that request.
 */
package net.galnenia.weixin.api.app;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;

public abstract class WxAppUrlLinkApi extends WxAppApi {

    /**
     * Sets the given path and query and fixed expiry settings (expire_type 1, expire_interval 7),
     * then calls the annotated overload.
     */
    public String generateUrlLink(String path, String query) throws WeiXinException {
        AppUrlLink appUrlLink = new AppUrlLink();
        appUrlLink.setPath(path);
        appUrlLink.setQuery(query);
        appUrlLink.setExpire_type(1);
        appUrlLink.setExpire_interval(7);
        return generateUrlLink(appUrlLink);
    }

    @Call(path = "/generate_urllink", method = HttpMethod.POST)
    @Return("url_link")
    public abstract String generateUrlLink(@RequestBody AppUrlLink appUrlLink) throws WeiXinException;
}
