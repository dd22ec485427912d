/*
 * PicEvent subtype whose constructor sets the event type to pic_photo_or_album.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

public class PicPhotoOrAlbumEvent extends PicEvent{
	
	public PicPhotoOrAlbumEvent() {
		super();
		setEvent(EventType.pic_photo_or_album);
	}
	
}
