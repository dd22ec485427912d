/*
 * A button that holds its child buttons in a Buttons wrapper, which is why Button's type map
 * matches it through sub_button.list.
 */
package net.galnenia.weixin.api.menu;

import java.util.List;

public class SubMenuButton1 extends Button {

	private Buttons sub_button;

	public SubMenuButton1() {
	}

	public SubMenuButton1(String name, Button... buttons) {
		this.name = name;
		sub_button = new Buttons(buttons);
	}

	/**
	 * The list is stored inside the wrapper without a copy, so later additions change the caller's
	 * list.
	 */
	public SubMenuButton1(String name, List<Button> sub_button) {
		this.name = name;
		this.sub_button = new Buttons(sub_button);
	}

	public Buttons getSub_button() {
		return sub_button;
	}

	public void setSub_button(Buttons sub_button) {
		this.sub_button = sub_button;
	}

	/**
	 * Creates an empty wrapper on first use, and the wrapper then creates its own list, because
	 * both levels can start out null.
	 */
	public void addSubButton(Button button) {
		if (sub_button == null) {
			sub_button = new Buttons();
		}
		sub_button.addSubButton(button);
	}
}
