/*
 * Exposes message endpoints as abstract methods whose @Call annotations give each a POST path,
 * plus concrete overloads that assemble mass-message bodies. Each overload builds a fresh HashMap
 * and routes it through one of three paths: sendAll adds a recipient filter, send adds a touser
 * collection, and preview adds a single touser openid. All three call initMassMsg to insert
 * msgtype and the message object, then hand the map to the matching abstract endpoint. The class
 * keeps no state of its own, so calls are independent of each other.
 */
package net.galnenia.weixin.api.msg;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.galnenia.commons.util.StringUtils;
import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinCgiApi;

public abstract class MsgApi extends WeiXinCgiApi {
	
	//模板消息
	@Call(path="/message/template/send", method=HttpMethod.POST)
	@Return("msgid")
	public abstract String sendTempMsg(TempMsg msg) throws WeiXinException;

	/**
	 * Receives the finished body; the MassMsg overloads below build it, so callers need not know
	 * its keys.
	 */
	@Call(path="/message/mass/sendall", method=HttpMethod.POST)
	public abstract MassMsgResult sendAll(Map<String, Object> msg) throws WeiXinException;

	@Call(path="/message/mass/send", method=HttpMethod.POST)
	public abstract MassMsgResult send(Map<String, Object> msg) throws WeiXinException;

	@Call(path="/message/mass/preview", method=HttpMethod.POST)
	public abstract void preview(Map<String, Object> msg) throws WeiXinException;
	
	/**
	 * The message object itself is stored under its property name, so its serialized fields become
	 * that key's value. With MassMsg's naming, an ImageMassMsg yields msgtype "image" under the
	 * key "image".
	 */
	protected final void initMassMsg(Map<String, Object> data, MassMsg msg, boolean send_ignore_reprint, boolean preview){
		data.put("msgtype", msg.getMsgType());
		data.put(msg.getPropertyName(), msg);
		// The reprint flag goes only into MpNews bodies and never into previews, and is written as
		// 1 or 0 rather than as a boolean.
		if(!preview && msg instanceof MpNews){
			data.put("send_ignore_reprint", send_ignore_reprint ? 1 : 0);
		}
	}
	
	/**
	 * With is_to_all true, the filter holds only is_to_all and tag_id is ignored; with false,
	 * tag_id is added. The public whole-audience overloads pass tag 0, which is never sent.
	 */
	protected final MassMsgResult sendAll(MassMsg msg, boolean is_to_all, int tag_id, boolean send_ignore_reprint, String clientMsgId) throws WeiXinException{
		Map<String, Object> data = new HashMap<String, Object>();
		Map<String, Object> filter = new HashMap<String, Object>();
		filter.put("is_to_all", is_to_all);
		if(!is_to_all){
			filter.put("tag_id", tag_id);
		}
		data.put("filter", filter);
		// When StringUtils reports the id empty, clientmsgid is left out of the body.
		if(!StringUtils.isEmpty(clientMsgId)){
			data.put("clientmsgid", clientMsgId);
		}
		initMassMsg(data, msg, send_ignore_reprint, false);
		return sendAll(data);
	}
	
	//群发消息
	public MassMsgResult sendAll(MassMsg msg) throws WeiXinException{
		// Whole audience, no tag, no reprint flag, no client id.
		return sendAll(msg, true, 0, false, null);
	}
	
	public MassMsgResult sendAll(MassMsg msg, String clientmsgid) throws WeiXinException{
		return sendAll(msg, true, 0, false, clientmsgid);
	}

	/**
	 * An int tag targets that tag instead of all followers.
	 */
	public MassMsgResult sendAll(MassMsg msg, int tag_id) throws WeiXinException{
		return sendAll(msg, false, tag_id, false, null);

	}
	
	public MassMsgResult sendAll(MassMsg msg, int tag_id, String clientmsgid) throws WeiXinException{
		return sendAll(msg, false, tag_id, false, clientmsgid);
	}
	
	//群发消息 MpNews
	public MassMsgResult sendMpNewsToAll(String media_id) throws WeiXinException{
		// Each MpNews overload wraps media_id in a new MpNews and maps its arguments onto the
		// helper the same way: an int selects a tag and a boolean sets the reprint flag.
		return sendAll(new MpNews(media_id), true, 0, false, null);
	}
	
	public MassMsgResult sendMpNewsToAll(String media_id, String clientmsgid) throws WeiXinException{
		return sendAll(new MpNews(media_id), true, 0, false, clientmsgid);
	}

	public MassMsgResult sendMpNewsToAll(String media_id, int tag_id) throws WeiXinException{
		return sendAll(new MpNews(media_id), false, tag_id, false, null);
		
	}
	
	public MassMsgResult sendMpNewsToAll(String media_id, int tag_id, String clientmsgid) throws WeiXinException{
		return sendAll(new MpNews(media_id), false, tag_id, false, clientmsgid);
	}

	
	/**
	 * Differs from the tag overload only by boolean versus int, so passing true picks this
	 * broadcast form and passing 5 picks tag 5.
	 */
	public MassMsgResult sendMpNewsToAll(String media_id, boolean send_ignore_reprint) throws WeiXinException{
		return sendAll(new MpNews(media_id), true, 0, send_ignore_reprint, null);
	}
	
	public MassMsgResult sendMpNewsToAll(String media_id, boolean send_ignore_reprint, String clientmsgid) throws WeiXinException{
		return sendAll(new MpNews(media_id), true, 0, send_ignore_reprint, clientmsgid);
	}

	public MassMsgResult sendMpNewsToAll(String media_id, int tag_id, boolean send_ignore_reprint) throws WeiXinException{
		return sendAll(new MpNews(media_id), false, tag_id, send_ignore_reprint, null);
		
	}
	
	public MassMsgResult sendMpNewsToAll(String media_id, int tag_id, boolean send_ignore_reprint, String clientmsgid) throws WeiXinException{
		return sendAll(new MpNews(media_id), false, tag_id, send_ignore_reprint, clientmsgid);
	}

	/**
	 * Targets explicit openids under touser instead of a filter; the collection is put into the
	 * map as given.
	 */
	protected final MassMsgResult send(MassMsg msg, Collection<String> openids, boolean send_ignore_reprint) throws WeiXinException{
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("touser", openids);
		initMassMsg(data, msg, send_ignore_reprint, false);
		return send(data);
	}
	
	//群发消息
	public MassMsgResult send(MassMsg msg, Collection<String> openids) throws WeiXinException{
		// Among the public methods, only sendMpNews with a boolean lets callers set the reprint
		// flag.
		return send(msg, openids, false);
	}
	
	//群发消息 MpNews
	public MassMsgResult sendMpNews(String media_id, Collection<String> openids) throws WeiXinException{
		return send(new MpNews(media_id), openids, false);
		
	}

	//群发消息 MpNews
	public MassMsgResult sendMpNews(String media_id, Collection<String> openids, boolean send_ignore_reprint) throws WeiXinException{
		return send(new MpNews(media_id), openids, send_ignore_reprint);
		
	}
	
	//预览
	public void preview(MassMsg msg, String openid) throws WeiXinException{
		Map<String, Object> data = new HashMap<String, Object>();
		// Preview takes one openid string, not a collection, and passes preview true so that no
		// reprint flag is added.
		data.put("touser", openid);
		initMassMsg(data, msg, false, true);
		preview(data);
	}
	
	//预览图文
	public void previewMpNews(String media_id, String openid) throws WeiXinException{
		preview(new MpNews(media_id), openid);
	}
	
	//删除群发
	@Call(path="/message/mass/delete", method=HttpMethod.POST)
	public abstract void deleteMassMsg(@RequestBody("msg_id") long msgId, @RequestBody("article_idx") long articleIdx) throws WeiXinException;

	/**
	 * msg_id goes in the request body, and the result is declared as the msg_status value, typed
	 * as MassMsgStatus.
	 */
	@Call(path="/message/mass/get", method=HttpMethod.POST)
	@Return("msg_status")
	public abstract MassMsgStatus getMassMsgStatus(@RequestBody("msg_id") long msgId) throws WeiXinException;

	@Call(path="/message/mass/speed/get", method=HttpMethod.POST)
	public abstract Speed getSpeed() throws WeiXinException;

	/**
	 * speed		发送速度
	 * */
	@Call(path="/message/mass/speed/set", method=HttpMethod.POST)
	public abstract void setSpeed(@RequestBody("speed") int speed) throws WeiXinException;
	
}
