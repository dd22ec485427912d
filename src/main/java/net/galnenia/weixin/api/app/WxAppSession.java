/*
 * Three identifier strings from a session answer kept as a plain bean; any that are never set stay
 * null, and nothing here checks them.
 */
package net.galnenia.weixin.api.app;

public class WxAppSession {

    private String openid;
    private String session_key;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
