/*
 * A Button variant with url, appid and pagepath strings; the class sets none of them itself and
 * checks none.
 */
package net.galnenia.weixin.api.menu;

public class MiniProgramButton extends Button {

	private String url;
	private String appid;
	private String pagepath;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPagepath() {
		return pagepath;
	}

	public void setPagepath(String pagepath) {
		this.pagepath = pagepath;
	}
}
