package net.galnenia.weixin.api;

import net.galnenia.nest.restful.Fail;
import net.galnenia.nest.restful.Server;
import net.galnenia.weixin.WeiXinException;

/**
 * Every platform API: the app's credentials, the server, and errcode/errmsg answers thrown as
 * WeiXinException.
 */
@Server("https://api.weixin.qq.com")
@Fail(code = "errcode", message = "errmsg", exception = WeiXinException.class)
public abstract class WeiXinApi {

    /**
     * Set through setters and never checked here, so both stay null until configured.
     */
    private String appid;
    private String secret;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * The secret is held as plain text and returned unchanged.
     */
    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
