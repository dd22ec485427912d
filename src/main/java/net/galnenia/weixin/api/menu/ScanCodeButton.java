/*
 * KeyButton parent of both scan-code buttons; it has no type entry of its own in Button's map.
 */
package net.galnenia.weixin.api.menu;

/**
 * 用户点击ScanCodeButton按钮后，微信客户端将弹出扫码扫描界面，
 * 扫描完成后可以根据按钮类型选择扫码完成后执行的动作
 */
public class ScanCodeButton extends KeyButton {
	
	public ScanCodeButton() {
	}

	public ScanCodeButton(String name, String key) {
		super(name, key);
	}

}
