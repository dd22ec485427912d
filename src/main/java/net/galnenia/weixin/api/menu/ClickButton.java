/*
 * A KeyButton mapped to type click; both constructors only delegate, so name and key handling
 * stays in KeyButton.
 */
package net.galnenia.weixin.api.menu;

/**
 * 用户点击ClickButton后，微信会把ClickButton的key值推送给开发者，
 * 推送事件：
 * <EventKey><![CDATA[EVENTKEY]]></EventKey>，
 * EVENTKEY 为自定义菜单接口中KEY的值
 */
public class ClickButton extends KeyButton {

	public ClickButton() {
	}

	public ClickButton(String name, String key) {
		super(name, key);
	}

}
