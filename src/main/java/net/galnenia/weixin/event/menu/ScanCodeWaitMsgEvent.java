/*
 * ScanCodeEvent subtype whose constructor sets the event type to scancode_waitmsg, adding nothing
 * else.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;

/**
 * 扫码等待事件
 *
 */
public class ScanCodeWaitMsgEvent extends ScanCodeEvent{

	public ScanCodeWaitMsgEvent() {
		super();
		setEvent(EventType.scancode_waitmsg);
	}

}
