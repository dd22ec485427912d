/*
 * Builds a message of one fixed class from an XML element by passing the element and that class to
 * a single static XmlBeanLoader.
 */
package net.galnenia.weixin.event;

import net.galnenia.commons.util.xml.XmlBeanLoader;

import org.w3c.dom.Element;

public class BaseMsgFactory<M extends Msg> implements MsgFactory<M> {
	private static final XmlBeanLoader LOADER = new XmlBeanLoader();
	private Class<M> type;
	
	public BaseMsgFactory(Class<M> type) {
		this.type = type;
	}

	@Override
	public M create(Element element) throws Exception {
		return (M)LOADER.loadObject(element, type);
	}

}
