/*
 * Base of every message. It holds the four common header fields, writes itself to a document
 * rooted at xml, and parses XML back into the matching subclass. Parsing lowercases the MsgType
 * child and dispatches through a static factory map that the static block fills, and event
 * payloads are handed on to EventFactory.INSTANCE.
 */
package net.galnenia.weixin.event;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.galnenia.commons.util.ExceptionUtils;
import net.galnenia.commons.util.PropertyInfo;
import net.galnenia.commons.util.StringUtils;
import net.galnenia.commons.util.bean.BeanSerializeConfig;
import net.galnenia.commons.util.bean.DefaultBeanSerializeConfig;
import net.galnenia.commons.util.xml.XmlBeanSerializer;
import net.galnenia.commons.util.xml.XmlUtils;
import net.galnenia.weixin.event.msg.ImageMsg;
import net.galnenia.weixin.event.msg.LinkMsg;
import net.galnenia.weixin.event.msg.LocationMsg;
import net.galnenia.weixin.event.msg.ShortVideoMsg;
import net.galnenia.weixin.event.msg.TextMsg;
import net.galnenia.weixin.event.msg.VideoMsg;
import net.galnenia.weixin.event.msg.VoiceMsg;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class Msg {
	/**
	 * Returns null when properties is null. Otherwise it uses the parent's name and, if that is
	 * null, capitalizes the property's first letter, so toUserName becomes ToUserName and
	 * createTime becomes CreateTime.
	 */
	private static final BeanSerializeConfig SERIALIZE_CONFIG = new DefaultBeanSerializeConfig(){
		@Override
		public String getPropertyName(String properties,String property,Type type,PropertyInfo propertyInfo)throws Exception{
			if(properties == null){
				return null;
			}
			String elementName = super.getPropertyName(properties,property,type,propertyInfo);
			if(elementName == null){
				return Character.toUpperCase(property.charAt(0)) + property.substring(1);
			}
			return elementName;
		}
	};
	
	/**
	 * Must stay above the static block, because static initializers run in text order and the
	 * block writes into this map. Every parse and addFactory call shares it.
	 */
	private static final Map<String, MsgFactory> FACTORYS = new HashMap<String, MsgFactory>();
	
	private String toUserName;
	private String fromUserName;
	private long createTime;
	private MsgType msgType;
	
	public String getToUserName() {
		return toUserName;
	}
	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}
	public String getFromUserName() {
		return fromUserName;
	}
	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public MsgType getMsgType() {
		return msgType;
	}
	public void setMsgType(MsgType msgType) {
		this.msgType = msgType;
	}
	
	/**
	 * Null fields are left out rather than written as empty elements.
	 */
	public Document toDocument(){
		try{
			XmlBeanSerializer serializer = new XmlBeanSerializer();
			serializer.setSerializeNull(false);
			serializer.setRootName("xml");
			serializer.setConfig(SERIALIZE_CONFIG);
			serializer.serialize(this);
			return serializer.getDocument();
		}catch(Exception ex){
			ExceptionUtils.wrapException(ex);
			return null;
		}
	}
	
	public void save(OutputStream out)throws Exception{
		XmlUtils.saveDocument(out, toDocument(),"UTF-8");
	}
	
	public byte[] save(){
		try {
			return XmlUtils.saveDocument(toDocument(),"UTF-8");
		} catch (Exception ex) {
			ExceptionUtils.wrapException(ex);
			return null;
		}
	}
	
	public static Msg parse(InputStream in)throws Exception{
		return parse(XmlUtils.createDocument(in));
	}
	
	public static Msg parse(byte[] bytes)throws Exception{
		return parse(XmlUtils.createDocument(bytes));
	}
	
	public static Msg parse(Document document)throws Exception{
		return parse(document.getDocumentElement());
	}
	
	/**
	 * Example: MsgType image is lowercased and finds ImageMsg's factory, while an empty or
	 * unregistered type returns null.
	 */
	public static Msg parse(Element element)throws Exception{
		String msgType = XmlUtils.getElementValue(element, "MsgType");
		if(!StringUtils.isEmpty(msgType)){
			MsgFactory factory = FACTORYS.get(msgType.toLowerCase());
			if(factory != null){
				return factory.create(element);
			}
		}

		return null;
	}
	
	/**
	 * MsgType constants are all lowercase, so name() already matches the lowercased lookup key,
	 * but a String given to the overload below is stored unchanged.
	 */
	public static void addFactory(MsgType type,MsgFactory factory){
		addFactory(type.name(), factory);
	}
	
	public static void addFactory(String name,MsgFactory factory){
		FACTORYS.put(name, factory);
	}
	
	public static void addMsg(MsgType type,Class<? extends Msg> msgClass){
		addMsg(type.name(),msgClass);
	}
	
	public static void addMsg(Class<? extends Msg> msgClass){
		addMsg((String)null,msgClass);
	}
	
	public static void addMsg(String name,Class<? extends Msg> msgClass){
		if(name == null){
			name = msgClass.getSimpleName();
			// Example: ShortVideoMsg becomes ShortVideo and then shortvideo, which matches the
			// MsgType constant, and 3 is the length of Msg.
			if(name.endsWith("Msg")){
				name = name.substring(0,name.length() - 3);
			}
		}
		addFactory(name.toLowerCase(),new BaseMsgFactory(msgClass));
	}
	
	static{
		addMsg(TextMsg.class);
		addMsg(ImageMsg.class);
		addMsg(VoiceMsg.class);
		addMsg(VideoMsg.class);
		addMsg(ShortVideoMsg.class);
		addMsg(LocationMsg.class);
		addMsg(LinkMsg.class);
		
		// Every event payload goes through EventFactory, which picks the subclass from the Event
		// child.
		addFactory("event",EventFactory.INSTANCE);
	}
}
