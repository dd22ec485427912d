/*
 * Mass message that carries only a media id, passed to MediaMassMsg.
 */
package net.galnenia.weixin.api.msg;

public class VoiceMassMsg extends MediaMassMsg{

	public VoiceMassMsg(String media_id) {
		super(media_id);
	}

}
