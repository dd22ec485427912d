/*
 * PicEvent subtype whose constructor sets the event type to pic_sysphoto.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

public class PicSysPhotoEvent extends PicEvent{
	
	public PicSysPhotoEvent() {
		super();
		setEvent(EventType.pic_sysphoto);
	}
	
}
