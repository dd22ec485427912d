package net.galnenia.weixin.event.send;

import net.galnenia.weixin.event.Event;
import net.galnenia.weixin.event.EventType;

public class TemplateSendJobFinishEvent extends Event {

	private long msgID;
	private String status;

	public TemplateSendJobFinishEvent() {
		super();
		setEvent(EventType.TEMPLATESENDJOBFINISH);
	}

	public long getMsgID() {
		return msgID;
	}

	public void setMsgID(long msgID) {
		this.msgID = msgID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
