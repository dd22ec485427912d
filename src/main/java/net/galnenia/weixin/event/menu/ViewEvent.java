/*
 * A MenuEvent with a menuId string; its constructor sets the event type to VIEW.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

public class ViewEvent extends MenuEvent {

	private String menuId;

	public ViewEvent() {
		super();
		setEvent(EventType.VIEW);
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
}
