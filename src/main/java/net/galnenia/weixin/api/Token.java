/*
 * An access token string and its expires_in value as bean properties; an absent expires_in reads
 * as 0 because the field is a primitive int.
 */
package net.galnenia.weixin.api;

public class Token {

    private String access_token;
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
