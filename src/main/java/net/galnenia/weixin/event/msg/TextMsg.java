package net.galnenia.weixin.event.msg;

import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.MsgType;

public class TextMsg extends Msg {

	private String content;
	private long msgId;

	public TextMsg() {
		super();
		setMsgType(MsgType.text);
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
}
