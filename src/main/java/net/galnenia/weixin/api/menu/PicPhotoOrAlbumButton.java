/*
 * PicButton mapped to type pic_photo_or_album; its constructors only forward name and key.
 */
package net.galnenia.weixin.api.menu;

/**
 * 用户点击PicPhotoOrAlbumButton后，微信客户端将弹出选择器供用户选择
 *   “拍照”或者“从手机相册选择”。用户选择后即走其他两种流程
 */
public class PicPhotoOrAlbumButton extends PicButton {

	public PicPhotoOrAlbumButton() {
	}

	public PicPhotoOrAlbumButton(String name, String key) {
		super(name, key);
	}

}
