package net.galnenia.weixin.event.msg;

import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.MsgType;

public class VideoMsg extends Msg {

	private String mediaId;
	private String thumbMediaId;
	private long msgId;

	public VideoMsg() {
		super();
		setMsgType(MsgType.video);
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getThumbMediaId() {
		return thumbMediaId;
	}

	public void setThumbMediaId(String thumbMediaId) {
		this.thumbMediaId = thumbMediaId;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
}
