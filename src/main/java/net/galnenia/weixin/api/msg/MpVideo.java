/*
 * Mass message that carries only a media id, passed to MediaMassMsg.
 */
package net.galnenia.weixin.api.msg;

public class MpVideo extends MediaMassMsg{

	public MpVideo(String media_id) {
		super(media_id);
	}
	
}
