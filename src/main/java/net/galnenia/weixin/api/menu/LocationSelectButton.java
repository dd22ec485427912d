/*
 * KeyButton mapped to type location_select that adds nothing beyond its name and key.
 */
package net.galnenia.weixin.api.menu;

public class LocationSelectButton extends KeyButton {

	public LocationSelectButton() {
	}

	public LocationSelectButton(String name, String key) {
		super(name, key);
	}
}
