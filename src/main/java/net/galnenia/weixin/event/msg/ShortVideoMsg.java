/*
 * VideoMsg subtype whose constructor sets the message type to shortvideo.
 */
package net.galnenia.weixin.event.msg;

import net.galnenia.weixin.event.MsgType;

public class ShortVideoMsg extends VideoMsg{
	
	public ShortVideoMsg() {
		super();
		setMsgType(MsgType.shortvideo);
	}

}
