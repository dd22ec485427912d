/*
 * MsgMedia subtype with no fields of its own; constructors pass an optional media id upward.
 */
package net.galnenia.weixin.event.reply;

public class Image extends MsgMedia{

	public Image() {
		super();
	}
	
	public Image(String mediaId){
		super(mediaId);
	}
	
}
