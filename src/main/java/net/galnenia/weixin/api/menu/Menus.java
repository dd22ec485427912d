/*
 * One Menu paired with a list of ConditionalMenu objects as plain properties; either may be null,
 * and the list reference is kept as given.
 */
package net.galnenia.weixin.api.menu;

import java.util.List;

public class Menus {

	private Menu menu;
	private List<ConditionalMenu> conditionalmenu;

	public Menu getMenu() {
		return menu;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public List<ConditionalMenu> getConditionalmenu() {
		return conditionalmenu;
	}

	public void setConditionalmenu(List<ConditionalMenu> conditionalmenu) {
		this.conditionalmenu = conditionalmenu;
	}
}
