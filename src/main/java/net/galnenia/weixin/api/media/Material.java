/*
 * Pairs a media_id with a url as two plain string properties, both null until set.
 */
package net.galnenia.weixin.api.media;

public class Material {

	private String media_id;
	private String url;

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
