/*
 * Exchanges a mini-program login code for a session through jscode2session. The call needs only
 * the appid and secret, so the class extends WeiXinApi directly and carries no access token.
 */
package net.galnenia.weixin.api.app;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Param;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinApi;

public abstract class AppAuthApi extends WeiXinApi {

    /**
     * 登录凭证校验。通过 wx.login()接口获得临时登录凭证 code 后传到开发者服务器调用此接口完成登录流程。
     *
     * @param js_code  登录时获取的 code
     */
    @Call(path = "/sns/jscode2session?appid={appid}&secret={secret}&grant_type=authorization_code", method = HttpMethod.GET)
    public abstract WxAppSession code2Session(@Param("js_code") String js_code) throws WeiXinException;
}
