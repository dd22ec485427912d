package net.galnenia.weixin.event.reply;

import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.MsgType;

public class ReplyTextMsg extends Msg {

	private String content;

	public ReplyTextMsg(String content) {
		super();
		setMsgType(MsgType.text);
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
