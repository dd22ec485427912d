/*
 * Mass message built from one media id passed to MediaMassMsg.
 */
package net.galnenia.weixin.api.msg;

public class ImageMassMsg extends MediaMassMsg{

	public ImageMassMsg(String media_id) {
		super(media_id);
	}
	
}
