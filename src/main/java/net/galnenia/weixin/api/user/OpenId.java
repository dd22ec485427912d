/*
 * An openid paired with a lang string as plain properties, both null until set.
 */
package net.galnenia.weixin.api.user;

public class OpenId {

	private String openid;
	private String lang;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
}
