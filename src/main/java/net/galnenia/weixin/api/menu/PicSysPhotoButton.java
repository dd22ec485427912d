/*
 * PicButton mapped to type pic_sysphoto; it adds nothing beyond forwarding name and key.
 */
package net.galnenia.weixin.api.menu;

/**
 * 用户点击PicSysPhotoButton后，微信客户端将调起系统相机，完成拍照操作后，会将
 * 照片发送给开发者，并推送事件给开发者
 */
public class PicSysPhotoButton extends PicButton {

	public PicSysPhotoButton() {
	}

	public PicSysPhotoButton(String name, String key) {
		super(name, key);
	}

}
