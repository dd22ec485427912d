/*
 * Turns a parsed incoming message into a reply, or null for none.
 */
package net.galnenia.weixin;

import net.galnenia.weixin.event.Msg;

public interface WeiXinMsgProcessor {

    Msg process(Msg msg) throws Exception;
}
