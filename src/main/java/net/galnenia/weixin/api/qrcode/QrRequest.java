/*
 * Request body for QR creation; each constructor pairs an action with a scene. Constructors taking
 * an expiry choose QR_SCENE or QR_STR_SCENE according to the scene type; those without choose the
 * LIMIT actions.
 */
package net.galnenia.weixin.api.qrcode;

public class QrRequest {

	private int expire_seconds;
	private QrAction action_name;
	private QrActionInfo action_info;
	
	public QrRequest() {
		super();
	}
	
	/**
	 * scene_id is a Long, so an int argument needs an L suffix or a cast; a plain int does not box
	 * to Long.
	 */
	public QrRequest(Long scene_id,int expire_seconds) {
		super();
		this.expire_seconds = expire_seconds;
		this.action_name = QrAction.QR_SCENE;
		this.action_info = new QrActionInfo(scene_id);
	}
	
	public QrRequest(String scene_str,int expire_seconds) {
		super();
		this.expire_seconds = expire_seconds;
		this.action_name = QrAction.QR_STR_SCENE;
		this.action_info = new QrActionInfo(scene_str);
	}
	
	/**
	 * With no expiry argument, expire_seconds stays at 0.
	 */
	public QrRequest(Long scene_id) {
		super();
		this.action_name = QrAction.QR_LIMIT_SCENE;
		this.action_info = new QrActionInfo(scene_id);
	}
	
	public QrRequest(String scene_str) {
		super();
		this.action_name = QrAction.QR_LIMIT_STR_SCENE;
		this.action_info = new QrActionInfo(scene_str);
	}

	public int getExpire_seconds() {
		return expire_seconds;
	}
	public void setExpire_seconds(int expire_seconds) {
		this.expire_seconds = expire_seconds;
	}
	public QrAction getAction_name() {
		return action_name;
	}
	public void setAction_name(QrAction action_name) {
		this.action_name = action_name;
	}
	public QrActionInfo getAction_info() {
		return action_info;
	}
	public void setAction_info(QrActionInfo action_info) {
		this.action_info = action_info;
	}
	
}
