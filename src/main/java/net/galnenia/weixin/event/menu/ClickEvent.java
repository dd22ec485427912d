/*
 * Menu event whose constructor sets the event type to CLICK.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

/**
 * 点击事件
 *
 */
public class ClickEvent extends MenuEvent{

	public ClickEvent() {
		super();
		setEvent(EventType.CLICK);
	}
	
}
