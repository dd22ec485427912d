/*
 * A type string, a media_id and a created_at number kept as plain properties.
 */
package net.galnenia.weixin.api.media;

public class Media {

	private String type;
	private String media_id;
	/**
	 * A long, so values beyond the int range fit; 0 until set.
	 */
	private long created_at;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}

	public long getCreated_at() {
		return created_at;
	}

	public void setCreated_at(long created_at) {
		this.created_at = created_at;
	}
}
