/*
 * Media mass message; MsgApi adds send_ignore_reprint only for this type.
 */
package net.galnenia.weixin.api.msg;

public class MpNews extends MediaMassMsg{

	public MpNews(String media_id) {
		super(media_id);
	}
	
}
