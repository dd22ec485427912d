/*
 * Contract for building one message type from its XML element.
 */
package net.galnenia.weixin.event;

import org.w3c.dom.Element;

public interface MsgFactory<M extends Msg> {
	public M create(Element element)throws Exception;
}
