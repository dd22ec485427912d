/*
 * A Button that holds further Button objects, letting menus nest through sub_button.
 */
package net.galnenia.weixin.api.menu;

import java.util.List;

public class SubMenuButton extends Button {

	private List<Button> sub_button;

	public List<Button> getSub_button() {
		return sub_button;
	}

	public void setSub_button(List<Button> sub_button) {
		this.sub_button = sub_button;
	}
}
