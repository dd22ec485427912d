/*
 * Wraps a long URL together with a preset action field.
 */
package net.galnenia.weixin.api.qrcode;

public class LongUrl {

	/**
	 * Defaults to long2short; the setter can change it.
	 */
	private String action = "long2short";
	private String long_url;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLong_url() {
		return long_url;
	}

	public void setLong_url(String long_url) {
		this.long_url = long_url;
	}
}
