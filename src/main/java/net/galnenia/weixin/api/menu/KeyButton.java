/*
 * Abstract Button that adds a key string.
 */
package net.galnenia.weixin.api.menu;

public abstract class KeyButton extends Button {

	private String key;

	public KeyButton() {
	}

	public KeyButton(String name, String key) {
		// Assigns the name field inherited from Button.
		this.name = name;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
