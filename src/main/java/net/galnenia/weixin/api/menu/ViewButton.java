/*
 * A Button variant holding one url string.
 */
package net.galnenia.weixin.api.menu;

public class ViewButton extends Button {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
