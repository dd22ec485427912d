/*
 * A Msg for images with a picture URL, a media id and a message id; the constructor sets msgType
 * to image after Msg's own constructor runs.
 */
package net.galnenia.weixin.event.msg;

import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.MsgType;

public class ImageMsg extends Msg {

	private String picUrl;
	private String mediaId;
	/**
	 * A primitive long, so it reads 0 until set.
	 */
	private long msgId;

	public ImageMsg() {
		super();
		setMsgType(MsgType.image);
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
}
