/*
 * Turns an XML element of type event into an Event subclass. It reads the Event child, lowercases
 * it and looks it up in this instance's factory map. The constructor fills that map with keys
 * taken from a class name or an EventType name, each lowercased and wrapped in a BaseMsgFactory.
 * Msg registers only the shared INSTANCE, so Msg.parse never sees registrations made on any other
 * instance.
 */
package net.galnenia.weixin.event;

import java.util.HashMap;
import java.util.Map;

import net.galnenia.commons.util.StringUtils;
import net.galnenia.commons.util.xml.XmlUtils;
import net.galnenia.weixin.event.event.LocationEvent;
import net.galnenia.weixin.event.event.ScanEvent;
import net.galnenia.weixin.event.event.SubscribeEvent;
import net.galnenia.weixin.event.event.UnsubscribeEvent;
import net.galnenia.weixin.event.menu.ClickEvent;
import net.galnenia.weixin.event.menu.LocationSelectEvent;
import net.galnenia.weixin.event.menu.PicPhotoOrAlbumEvent;
import net.galnenia.weixin.event.menu.PicSysPhotoEvent;
import net.galnenia.weixin.event.menu.PicWeiXinEvent;
import net.galnenia.weixin.event.menu.ScanCodePushEvent;
import net.galnenia.weixin.event.menu.ScanCodeWaitMsgEvent;
import net.galnenia.weixin.event.menu.ViewEvent;
import net.galnenia.weixin.event.send.TemplateSendJobFinishEvent;
import net.galnenia.weixin.event.verify.AnnualRenewEvent;
import net.galnenia.weixin.event.verify.NamingVerifyFailEvent;
import net.galnenia.weixin.event.verify.NamingVerifySuccessEvent;
import net.galnenia.weixin.event.verify.QualificationVerifyFailEvent;
import net.galnenia.weixin.event.verify.QualificationVerifySuccessEvent;
import net.galnenia.weixin.event.verify.VerifyExpiredEvent;

import org.w3c.dom.Element;

public class EventFactory implements MsgFactory<Event> {
	private final Map<String, MsgFactory<? extends Event>> factorys = new HashMap<String, MsgFactory<? extends Event>>();
	
	public static final EventFactory INSTANCE = new EventFactory();
	
	public EventFactory() {
		addEvent(SubscribeEvent.class);
		addEvent(UnsubscribeEvent.class);
		addEvent(ScanEvent.class);
		addEvent(LocationEvent.class);
		addEvent(ClickEvent.class);
		addEvent(ViewEvent.class);
		// These get explicit names because the keys keep underscores: ScanCodePushEvent by class
		// name alone would key as scancodepush, not scancode_push.
		addEvent(EventType.scancode_push,ScanCodePushEvent.class);
		addEvent(EventType.scancode_waitmsg,ScanCodeWaitMsgEvent.class);
		addEvent(EventType.pic_sysphoto,PicSysPhotoEvent.class);
		addEvent(EventType.pic_photo_or_album,PicPhotoOrAlbumEvent.class);
		addEvent(EventType.pic_weixin,PicWeiXinEvent.class);
		addEvent(EventType.location_select,LocationSelectEvent.class);
		addEvent(EventType.TEMPLATESENDJOBFINISH,TemplateSendJobFinishEvent.class);
	
		addEvent(EventType.qualification_verify_success,QualificationVerifySuccessEvent.class);
		addEvent(EventType.qualification_verify_fail,QualificationVerifyFailEvent.class);
		addEvent(EventType.naming_verify_success,NamingVerifySuccessEvent.class);
		addEvent(EventType.naming_verify_fail,NamingVerifyFailEvent.class);
		addEvent(EventType.annual_renew,AnnualRenewEvent.class);
		addEvent(EventType.verify_expired,VerifyExpiredEvent.class);
	}

	@Override
	public Event create(Element element) throws Exception {
		// Example: an Event value CLICK becomes click and finds the factory registered from
		// ClickEvent.
		String event = XmlUtils.getElementValue(element, "Event");
		if(!StringUtils.isEmpty(event)){
			MsgFactory<? extends Event> factory = factorys.get(event.toLowerCase());
			if(factory != null){
				return factory.create(element);
			}
		}

		// Reached when the Event value is empty or has no registered factory, so callers get null,
		// not an exception.
		return null;
	}

	public void addFactory(EventType type,MsgFactory<? extends Event> factory){
		//lookups in create() use lower case keys
		factorys.put(type.name().toLowerCase(), factory);
	}

	/**
	 * Stores the name exactly as given, and because create lowercases before lookup, a name with
	 * any uppercase letter is never matched.
	 */
	public void addFactory(String name,MsgFactory<? extends Event> factory){
		factorys.put(name, factory);
	}

	public void addEvent(EventType type,Class<? extends Msg> msgClass){
		addEvent(type.name(),msgClass);
	}

	/**
	 * The String cast picks the String overload, since a bare null would fit the EventType
	 * overload as well.
	 */
	public void addEvent(Class<? extends Msg> msgClass){
		addEvent((String)null,msgClass);
	}

	public void addEvent(String name,Class<? extends Msg> msgClass){
		if(name == null){
			name = msgClass.getSimpleName();
			// Example: SubscribeEvent gives Subscribe and then subscribe, while a class without
			// the suffix keeps its full simple name.
			if(name.endsWith("Event")){
				name = name.substring(0,name.length() - 5);
			}
		}
		addFactory(name.toLowerCase(),new BaseMsgFactory(msgClass));
	}

}
