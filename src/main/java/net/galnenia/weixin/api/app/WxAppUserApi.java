/*
 * Token-carrying mini-program user calls. Each posts a client code as the "code" body field and
 * returns either the openpid value or the phone_info object named in Return.
 */
package net.galnenia.weixin.api.app;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;

public abstract class WxAppUserApi extends WxAppApi {

    @Call(path = "/getpluginopenpid", method = HttpMethod.POST)
    @Return("openpid")
    public abstract String getPluginOpenpid(@RequestBody("code") String code) throws WeiXinException;

    @Call(path = "/business/getuserphonenumber", method = HttpMethod.POST)
    @Return("phone_info")
    public abstract AppPhone getUserPhoneNumber(@RequestBody("code") String code) throws WeiXinException;
}
