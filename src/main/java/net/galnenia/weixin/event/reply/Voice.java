/*
 * MsgMedia subtype with no fields of its own; constructors pass an optional media id upward.
 */
package net.galnenia.weixin.event.reply;

public class Voice extends MsgMedia{

	public Voice() {
		super();
	}
	
	public Voice(String mediaId){
		super(mediaId);
	}
}
