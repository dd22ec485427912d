/*
 * Checks that Msg.parse turns inbound message XML into the class matching its MsgType, or for the
 * type event its Event value, with the fields filled in. An unknown type or event must give null
 * rather than an error, and a reply written by save() must parse back to the same content. The
 * helpers parse and event build the shared envelope, so each case supplies only its own elements.
 */
package net.galnenia.weixin.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import net.galnenia.weixin.event.event.LocationEvent;
import net.galnenia.weixin.event.event.ScanEvent;
import net.galnenia.weixin.event.event.ScanType;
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
import net.galnenia.weixin.event.msg.ImageMsg;
import net.galnenia.weixin.event.msg.LinkMsg;
import net.galnenia.weixin.event.msg.LocationMsg;
import net.galnenia.weixin.event.msg.ShortVideoMsg;
import net.galnenia.weixin.event.msg.TextMsg;
import net.galnenia.weixin.event.msg.VideoMsg;
import net.galnenia.weixin.event.msg.VoiceMsg;
import net.galnenia.weixin.event.send.TemplateSendJobFinishEvent;
import net.galnenia.weixin.event.verify.AnnualRenewEvent;
import net.galnenia.weixin.event.verify.NamingVerifyFailEvent;
import net.galnenia.weixin.event.verify.NamingVerifySuccessEvent;
import net.galnenia.weixin.event.verify.QualificationVerifyFailEvent;
import net.galnenia.weixin.event.verify.QualificationVerifySuccessEvent;
import net.galnenia.weixin.event.verify.VerifyExpiredEvent;

class MsgTest {

	/**
	 * Wraps the fields in an envelope with a fixed ToUserName, FromUserName and CreateTime and the
	 * given MsgType, then encodes it as UTF-8 because Msg.parse reads bytes. The fields are pasted
	 * in raw, so an empty string gives a bare header.
	 */
	private static Msg parse(String msgType, String fields) throws Exception {
		return Msg.parse(("<xml><ToUserName><![CDATA[gh_account]]></ToUserName><FromUserName><![CDATA[o_user]]></FromUserName>"
				+ "<CreateTime>1700000000</CreateTime><MsgType><![CDATA[" + msgType + "]]></MsgType>" + fields + "</xml>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Adds Event in CDATA and an EventKey of key ahead of the fields. Casting a null result to
	 * Event does not throw, so an unregistered event still reaches the caller as null.
	 */
	private static Event event(String event, String fields) throws Exception {
		return (Event) parse("event", "<Event><![CDATA[" + event + "]]></Event><EventKey><![CDATA[key]]></EventKey>" + fields);
	}

	@Test
	void eachMessageTypeParsesToItsClass() throws Exception {
		// MsgId needs a long, since 1234567890123456 is far above the int limit of 2147483647. The
		// header fields FromUserName and CreateTime are checked here on one message.
		TextMsg text = (TextMsg) parse("text", "<Content><![CDATA[hello]]></Content><MsgId>1234567890123456</MsgId>");
		assertEquals("hello", text.getContent());
		assertEquals(1234567890123456L, text.getMsgId());
		assertEquals("o_user", text.getFromUserName());
		assertEquals(1700000000L, text.getCreateTime());
		// These elements carry plain text without CDATA, so both forms of text content must be
		// read.
		assertEquals("pic", ((ImageMsg) parse("image", "<PicUrl>pic</PicUrl><MediaId>m</MediaId>")).getPicUrl());
		assertEquals("words", ((VoiceMsg) parse("voice", "<MediaId>m</MediaId><Format>amr</Format><Recognition>words</Recognition>")).getRecognition());
		assertEquals("t", ((VideoMsg) parse("video", "<MediaId>m</MediaId><ThumbMediaId>t</ThumbMediaId>")).getThumbMediaId());
		// The MsgType text is read back as the enum constant of the same name.
		assertEquals(MsgType.shortvideo, ((ShortVideoMsg) parse("shortvideo", "<ThumbMediaId>t</ThumbMediaId>")).getMsgType());
		// The coordinates parse as doubles and Scale as an int. The exact double comparison holds
		// because the same decimal text gives the same double.
		LocationMsg location = (LocationMsg) parse("location", "<Location_X>23.134521</Location_X><Location_Y>113.358803</Location_Y><Scale>20</Scale><Label>here</Label>");
		assertEquals(113.358803, location.getLocation_Y());
		assertEquals(20, location.getScale());
		assertEquals("u", ((LinkMsg) parse("link", "<Title>t</Title><Url>u</Url>")).getUrl());
	}

	@Test
	void eachRegisteredEventParsesToItsClass() throws Exception {
		assertEquals("ticket", ((SubscribeEvent) event("subscribe", "<Ticket>ticket</Ticket>")).getTicket());
		assertInstanceOf(UnsubscribeEvent.class, event("unsubscribe", ""));
		assertEquals("key", ((ScanEvent) event("SCAN", "<Ticket>t</Ticket>")).getEventKey());
		assertEquals(201.0, ((LocationEvent) event("LOCATION", "<Latitude>23.1</Latitude><Longitude>113.3</Longitude><Precision>201.0</Precision>")).getPrecision());
		// The Event text is also held as an enum, here EventType.CLICK.
		assertEquals(EventType.CLICK, ((ClickEvent) event("CLICK", "")).getEvent());
		assertEquals("1", ((ViewEvent) event("VIEW", "<MenuId>1</MenuId>")).getMenuId());
		// The nested ScanCodeInfo element becomes a child object, and its ScanType text qrcode
		// becomes ScanType.qrcode. One snippet serves both scan events.
		String scan = "<ScanCodeInfo><ScanType><![CDATA[qrcode]]></ScanType><ScanResult><![CDATA[1]]></ScanResult></ScanCodeInfo>";
		assertEquals(ScanType.qrcode, ((ScanCodePushEvent) event("scancode_push", scan)).getScanCodeInfo().getScanType());
		assertEquals("1", ((ScanCodeWaitMsgEvent) event("scancode_waitmsg", scan)).getScanCodeInfo().getScanResult());
		// The repeated item elements under PicList are read as a list in document order, so index
		// 1 is the second item, b. Count is read as a number of its own.
		String pics = "<SendPicsInfo><Count>2</Count><PicList><item><PicMd5Sum>a</PicMd5Sum></item><item><PicMd5Sum>b</PicMd5Sum></item></PicList></SendPicsInfo>";
		PicSysPhotoEvent sysPhoto = (PicSysPhotoEvent) event("pic_sysphoto", pics);
		assertEquals(2, sysPhoto.getSendPicsInfo().getCount());
		assertEquals("b", sysPhoto.getSendPicsInfo().getPicList().get(1).getPicMd5Sum());
		assertInstanceOf(PicPhotoOrAlbumEvent.class, event("pic_photo_or_album", pics));
		assertInstanceOf(PicWeiXinEvent.class, event("pic_weixin", pics));
		// The empty Poiname element does not stop the rest of SendLocationInfo from being read.
		LocationSelectEvent select = (LocationSelectEvent) event("location_select",
				"<SendLocationInfo><Location_X>23</Location_X><Location_Y>113</Location_Y><Scale>15</Scale><Label>here</Label><Poiname></Poiname></SendLocationInfo>");
		assertEquals("here", select.getSendLocationInfo().getLabel());
		// The element is spelled MsgID here, unlike MsgId in the text message, and its value is
		// read as a long.
		TemplateSendJobFinishEvent finish = (TemplateSendJobFinishEvent) event("TEMPLATESENDJOBFINISH", "<MsgID>200163836</MsgID><Status>success</Status>");
		assertEquals(200163836L, finish.getMsgID());
		assertEquals(1442401156L, ((QualificationVerifySuccessEvent) event("qualification_verify_success", "<ExpiredTime>1442401156</ExpiredTime>")).getExpiredTime());
		assertEquals("reason", ((QualificationVerifyFailEvent) event("qualification_verify_fail", "<FailTime>1</FailTime><FailReason>reason</FailReason>")).getFailReason());
		assertInstanceOf(NamingVerifySuccessEvent.class, event("naming_verify_success", ""));
		assertEquals(7L, ((NamingVerifyFailEvent) event("naming_verify_fail", "<FailTime>7</FailTime>")).getFailTime());
		assertInstanceOf(AnnualRenewEvent.class, event("annual_renew", ""));
		assertInstanceOf(VerifyExpiredEvent.class, event("verify_expired", ""));
	}

	@Test
	void unknownMsgTypeOrEventParsesToNull() throws Exception {
		// An unknown MsgType gives null. So does an event type with no class, written here without
		// CDATA and without an EventKey.
		assertNull(parse("unknown", ""));
		assertNull(parse("event", "<Event>MASSSENDJOBFINISH</Event>"));
	}

	@Test
	void replyIsWrittenAsTheXmlThatParsesBack() throws Exception {
		// Only ToUserName and Content are set, so the expected text shows how save() treats the
		// rest. The unset FromUserName is left out, and CreateTime and MsgId default to 0. The
		// enum MsgType is written as text without CDATA. Strings go in CDATA, which keeps a < b
		// unescaped.
		TextMsg reply = new TextMsg();
		reply.setToUserName("o_user");
		reply.setContent("a < b");
		String xml = new String(reply.save(), StandardCharsets.UTF_8);
		assertEquals("<xml><ToUserName><![CDATA[o_user]]></ToUserName><CreateTime>0</CreateTime><MsgType>text</MsgType>"
				+ "<Content><![CDATA[a < b]]></Content><MsgId>0</MsgId></xml>", xml);
		// Calling save() a second time and parsing its bytes completes the round trip.
		assertEquals("a < b", ((TextMsg) Msg.parse(reply.save())).getContent());
	}
}
