/*
 * PicButton mapped to type pic_weixin; its constructors only forward name and key.
 */
package net.galnenia.weixin.api.menu;

/**
 * 用户点击PicWeiXinButton后，微信客户端将调起微信相册，
 * 完成选择操作后，会将照片发送给开发者，并推送事件给开发者
 */
public class PicWeiXinButton extends PicButton {

	public PicWeiXinButton() {
	}

	public PicWeiXinButton(String name, String key) {
		super(name, key);
	}

}
