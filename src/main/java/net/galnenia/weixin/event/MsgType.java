/*
 * Values of the MsgType element, under whose lowercase names Msg keys its parsers.
 */
package net.galnenia.weixin.event;

public enum MsgType {
	
	//普通消息
	text,
	image,
	voice,
	video,
	shortvideo,
	location,
	link,
	
	//事件
	event,
	
	//回复
	music,
	news,
}
