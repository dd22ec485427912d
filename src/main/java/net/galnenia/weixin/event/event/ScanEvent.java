/*
 * An Event carrying a ticket string; its constructor sets the event type to SCAN after Event has
 * set msgType.
 */
package net.galnenia.weixin.event.event;

import net.galnenia.weixin.event.Event;
import net.galnenia.weixin.event.EventType;

public class ScanEvent extends Event {

	private String ticket;

	public ScanEvent() {
		super();
		setEvent(EventType.SCAN);
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
