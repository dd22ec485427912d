/*
 * Abstract KeyButton parent of the three photo buttons; it only forwards name and key.
 */
package net.galnenia.weixin.api.menu;

/**
 * 用户点击PicButton后，微信客户端将调起系统相机或者图库，
 * 完成后会将照片发送给开发者，并推送事件给开发者
 */
public abstract class PicButton extends KeyButton {

	public PicButton() {
	}

	public PicButton(String name, String key) {
		super(name, key);
	}

}
