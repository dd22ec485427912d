package net.galnenia.weixin;

/**
 * 名为dispose的公共方法用来处理方法参数指定的消息类型，返回值可以为null,Msg,String,Message
 *  如果返回null：相当于返回“success”<br/>
 *  如果返回String或者Message类型：相当于返回文本消息
 *  如果返回为Msg类型则类型为满足Msg的回复对象<br/>
 */
public interface MsgDisposer {

}
