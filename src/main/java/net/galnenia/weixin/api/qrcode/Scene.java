/*
 * Either a numeric scene_id or a string scene_str.
 */
package net.galnenia.weixin.api.qrcode;

public class Scene {

	private Long scene_id;
	private String scene_str;

	/**
	 * Each constructor sets one field and leaves the other null; there is no no-argument
	 * constructor.
	 */
	public Scene(Long scene_id) {
		this.scene_id = scene_id;
	}

	public Scene(String scene_str) {
		this.scene_str = scene_str;
	}

	public Long getScene_id() {
		return scene_id;
	}

	public void setScene_id(Long scene_id) {
		this.scene_id = scene_id;
	}

	public String getScene_str() {
		return scene_str;
	}

	public void setScene_str(String scene_str) {
		this.scene_str = scene_str;
	}
}
