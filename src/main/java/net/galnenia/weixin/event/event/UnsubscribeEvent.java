/*
 * Event subclass whose no-argument constructor presets its event type to unsubscribe, adding no
 * fields.
 */
package net.galnenia.weixin.event.event;

import net.galnenia.weixin.event.Event;
import net.galnenia.weixin.event.EventType;

public class UnsubscribeEvent extends Event {

	public UnsubscribeEvent() {
		super();
		setEvent(EventType.unsubscribe);
	}

}
