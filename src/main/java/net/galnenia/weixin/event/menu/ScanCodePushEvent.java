/*
 * ScanCodeEvent subtype whose constructor sets the event type to scancode_push.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

/**
 * 扫码推事件
 *
 */
public class ScanCodePushEvent extends ScanCodeEvent{

	public ScanCodePushEvent() {
		super();
		setEvent(EventType.scancode_push);
	}

}
