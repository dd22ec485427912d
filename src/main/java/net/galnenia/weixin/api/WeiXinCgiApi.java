/*
 * Base for APIs under /cgi-bin that need an access token. token() requests one with the
 * client_credential grant, using the appid and secret in its path.
 */
package net.galnenia.weixin.api;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.FormParam;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Prefix;
import net.galnenia.nest.restful.ResponseBodyToProperty;
import net.galnenia.weixin.WeiXinException;

/**
 * 需要access_token 得到access_token的接口
 */
@Prefix("/cgi-bin")
public abstract class WeiXinCgiApi extends WeiXinApi {

    /**
     * Annotated to go out as a form parameter; WeiXinApis sets it after a client is created.
     */
    @FormParam
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Call(path = "/token?grant_type=client_credential&appid={appid}&secret={secret}", method = HttpMethod.GET)
    @ResponseBodyToProperty(name = "access_token")
    public abstract Token token() throws WeiXinException;
}
