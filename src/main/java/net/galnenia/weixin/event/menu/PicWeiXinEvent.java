/*
 * PicEvent subtype whose constructor sets the event type to pic_weixin.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

public class PicWeiXinEvent extends PicEvent{
	
	public PicWeiXinEvent() {
		super();
		setEvent(EventType.pic_weixin);
	}
	
}
