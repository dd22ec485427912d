/*
 * An integer open flag together with a Menu.
 */
package net.galnenia.weixin.api.menu;

public class SelfMenuInfo {

	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int is_menu_open;
	private Menu selfmenu_info;

	public int getIs_menu_open() {
		return is_menu_open;
	}

	public void setIs_menu_open(int is_menu_open) {
		this.is_menu_open = is_menu_open;
	}

	public Menu getSelfmenu_info() {
		return selfmenu_info;
	}

	public void setSelfmenu_info(Menu selfmenu_info) {
		this.selfmenu_info = selfmenu_info;
	}
}
