package net.galnenia.weixin.event.reply;

public class MsgMedia {

	private String mediaId;

	public MsgMedia() {
	}

	public MsgMedia(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
}
