/*
 * An Event carrying a ticket string; its constructor sets the event type to subscribe after Event
 * has set msgType.
 */
package net.galnenia.weixin.event.event;

import net.galnenia.weixin.event.Event;
import net.galnenia.weixin.event.EventType;

public class SubscribeEvent extends Event {

	private String ticket;

	public SubscribeEvent() {
		super();
		setEvent(EventType.subscribe);
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
