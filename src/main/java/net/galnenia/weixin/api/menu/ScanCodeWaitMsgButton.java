/*
 * ScanCodeButton mapped to type scancode_waitmsg; its constructors just pass name and key upward.
 */
package net.galnenia.weixin.api.menu;

/**
 * 扫码完成后，微信客户端将会推送事件给开发者
 */
public class ScanCodeWaitMsgButton  extends ScanCodeButton {

	public ScanCodeWaitMsgButton() {
	}

	public ScanCodeWaitMsgButton(String name, String key) {
		super(name, key);
	}

}
