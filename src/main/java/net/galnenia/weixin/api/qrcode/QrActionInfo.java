/*
 * Holds the scene for a QR request; the Long and String constructors wrap the value in a new
 * Scene.
 */
package net.galnenia.weixin.api.qrcode;

public class QrActionInfo {

	private Scene scene;

	public QrActionInfo() {
		super();
	}

	public QrActionInfo(Scene scene) {
		super();
		this.scene = scene;
	}
	
	public QrActionInfo(Long scene_id) {
		this(new Scene(scene_id));
	}
	
	public QrActionInfo(String scene_str) {
		this(new Scene(scene_str));
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

}
