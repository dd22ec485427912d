/*
 * Abstract Msg for events that fixes msgType to event and adds an EventType and an event key.
 */
package net.galnenia.weixin.event;

public abstract class Event extends Msg {

	private EventType event;
	private String eventKey;

	public Event() {
		super();
		// Runs after super(), so this value replaces whatever Msg's constructor left.
		setMsgType(MsgType.event);
	}

	public EventType getEvent() {
		return event;
	}

	public void setEvent(EventType event) {
		this.event = event;
	}

	public String getEventKey() {
		return eventKey;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}
}
