/*
 * ScanCodeButton mapped to type scancode_push; it only forwards name and key.
 */
package net.galnenia.weixin.api.menu;

/**
 * 扫码完成后，微信客户端将会跳转到对应的链接，并传递编码
 */
public class ScanCodePushButton extends ScanCodeButton {

	public ScanCodePushButton() {
	}

	public ScanCodePushButton(String name, String key) {
		super(name, key);
	}

}
