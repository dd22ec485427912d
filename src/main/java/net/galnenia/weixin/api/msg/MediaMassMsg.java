/*
 * Abstract MassMsg carrying a media_id.
 */
package net.galnenia.weixin.api.msg;

public abstract class MediaMassMsg extends MassMsg {

	private String media_id;

	/**
	 * This is the only constructor, so every subclass must pass a media_id up to it.
	 */
	public MediaMassMsg(String media_id) {
		this.media_id = media_id;
	}

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
}
