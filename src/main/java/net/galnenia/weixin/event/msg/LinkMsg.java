package net.galnenia.weixin.event.msg;

import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.MsgType;

public class LinkMsg extends Msg {

	private String title;
	private String description;
	private String url;
	private long msgId;

	public LinkMsg() {
		super();
		setMsgType(MsgType.link);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
}
