/*
 * The top-level list of Button objects.
 */
package net.galnenia.weixin.api.menu;

import java.util.Arrays;
import java.util.List;

public class Menu {

	private List<Button> button;

	public Menu() {
	}

	public Menu(Button... buttons) {
		// Arrays.asList returns a fixed-size list, so add or remove on it throws
		// UnsupportedOperationException.
		this.button = Arrays.asList(buttons);
	}

	public List<Button> getButton() {
		return button;
	}

	public void setButton(List<Button> button) {
		this.button = button;
	}
}
