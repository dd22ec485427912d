/*
 * A Button variant holding one media_id string, null until set.
 */
package net.galnenia.weixin.api.menu;

public class ViewLimitedButton extends Button {

	private String media_id;

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
}
