package platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.galnenia.commons.security.SecurityUtils;

/**
 * A plain stand-in for the WeiXin platform and WeChat Pay v3, outside servers that are not rebuilt:
 * one JDK HttpServer on this machine that answers the paths that the API classes call, in the shape
 * that they read, computed from the request. It keeps state only where a later call reads what an
 * earlier one wrote: tokens, followers and tags, menus, media, mass messages, service accounts,
 * orders and refunds. Orders stay unpaid until a test's own call to pay marks one paid.
 */
public class WeiXinPlatform {

	private static final Gson GSON = new Gson();

	private final HttpServer server;
	private final String appid;
	private final String secret;
	private String token;
	private int ids = 100;

	private final Map<String, JsonObject> users = new LinkedHashMap<>();
	private final Set<String> blacklist = new LinkedHashSet<>();
	private final Map<Integer, String> tags = new LinkedHashMap<>();
	private JsonObject menu;
	private final Map<String, JsonObject> conditionalMenus = new LinkedHashMap<>();
	private final Map<String, Item> media = new HashMap<>();
	private final Map<String, Item> materials = new LinkedHashMap<>();
	private final Map<String, String> massMsgs = new HashMap<>();
	private int speed;
	private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
	private final Map<String, String> snsTokens = new HashMap<>();

	private PublicKey merchantKey;
	private String apiV3Key;
	private final PublicKey platformKey;
	private final Map<String, JsonObject> orders = new LinkedHashMap<>();
	private final Map<String, JsonObject> refunds = new HashMap<>();

	/** A stored upload: temporary media or a permanent material. */
	private static class Item {
		String type;
		String name;
		byte[] data;
		JsonObject json = new JsonObject();
	}

	/** Listens on this machine's loopback address; port 0 takes a free port. */
	public WeiXinPlatform(int port, String appid, String secret) throws Exception {
		this.appid = appid;
		this.secret = secret;
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		platformKey = generator.generateKeyPair().getPublic();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Args: port appid secret [merchant private key PEM file] [APIv3 key]. */
	public static void main(String[] args) throws Exception {
		WeiXinPlatform platform = new WeiXinPlatform(Integer.parseInt(args[0]), args[1], args[2]);
		if (args.length > 4) {
			platform.setMerchant(SecurityUtils.loadRsaPrivateKey(SecurityUtils.loadPem(new File(args[3]))), args[4]);
		}
		System.out.println("WeiXin platform stand-in at " + platform.getUrl());
	}

	public String getUrl() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	/** The merchant's calls are verified with the public half of its key; answers are encrypted with the APIv3 key. */
	public void setMerchant(PrivateKey merchantPrivateKey, String apiV3Key) throws Exception {
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) merchantPrivateKey;
		this.merchantKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
		this.apiV3Key = apiV3Key;
	}

	/** The platform's key, as PEM, that getCertificates hands out encrypted. */
	public String getPlatformKey() {
		return "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(platformKey.getEncoded()) + "\n-----END PUBLIC KEY-----\n";
	}

	/** A user follows the account. */
	public synchronized void follow(String openid) {
		users.put(openid, obj("subscribe", 1, "openid", openid, "nickname", "user " + openid, "sex", 0, "language", "zh_CN",
				"subscribe_time", System.currentTimeMillis() / 1000, "remark", "", "groupid", 0, "tagid_list", new JsonArray(),
				"subscribe_scene", "ADD_SCENE_OTHERS", "qr_scene", 0, "qr_scene_str", ""));
	}

	/** The payer pays the order: the only way that an order leaves NOTPAY. */
	public synchronized void pay(String outTradeNo) {
		JsonObject order = orders.get(outTradeNo);
		order.addProperty("trade_state", "SUCCESS");
		order.addProperty("trade_state_desc", "paid");
		order.addProperty("transaction_id", "4200" + (ids++));
		order.addProperty("success_time", OffsetDateTime.now().withNano(0).toString());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Object answer;
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = new HashMap<>();
			String rawQuery = exchange.getRequestURI().getRawQuery();
			for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
			byte[] body = read(exchange.getRequestBody());
			String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			Map<String, Item> parts = contentType.startsWith("multipart/") ? multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9)) : null;
			JsonObject in = contentType.contains("json") && body.length > 0 ? GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
			if (path.startsWith("/v3/")) {
				if (!verify(exchange, body)) {
					status = 401;
					answer = obj("code", "SIGN_ERROR", "message", "signature verification failed");
				} else {
					answer = pay(exchange.getRequestMethod(), path, in);
					if (answer instanceof Integer) {
						status = (Integer) answer;
						answer = status == 204 ? null : obj("code", status == 404 ? "ORDER_NOT_EXIST" : "INVALID_REQUEST", "message", status == 404 ? "no such order" : "order not paid");
					}
				}
			} else if (path.equals("/cgi-bin/token")) {
				// This stub checks only appid and secret and ignores grant_type, which WeChat's
				// token endpoint requires to be client_credential. Each new token here also
				// rejects the previous one at once, whereas WeChat lets the old token keep working
				// for a short overlap.
				answer = appid.equals(query.get("appid")) && secret.equals(query.get("secret")) ? obj("access_token", token = UUID.randomUUID().toString(), "expires_in", 7200)
						: error(40125, "invalid appsecret");
			} else if (path.startsWith("/sns/")) {
				answer = sns(path, query);
			} else if (token == null || !token.equals(query.get("access_token"))) {
				answer = error(40001, "invalid credential, access_token is invalid or not latest");
			} else {
				answer = weixin(path, query, in, parts);
			}
		} catch (Exception ex) {
			status = 500;
			answer = obj("errcode", -1, "errmsg", ex.toString(), "code", "SYSTEM_ERROR", "message", ex.toString());
		}
		if (answer instanceof Item) {
			Item item = (Item) answer;
			exchange.getResponseHeaders().add("Content-Type", item.type.contains("/") ? item.type : "application/octet-stream");
			exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + item.name + "\"");
			send(exchange, status, item.data);
		} else {
			// No Wechatpay-Signature, Wechatpay-Timestamp, Wechatpay-Nonce or Wechatpay-Serial
			// headers are sent on /v3 answers, unlike WeChat Pay, which signs each of its answers.
			// A client that verifies those headers will reject every answer from this stub.
			exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
			send(exchange, status, answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private Object sns(String path, Map<String, String> query) throws Exception {
		if (path.equals("/sns/userinfo") || path.equals("/sns/auth")) {
			String openid = snsTokens.get(query.get("access_token"));
			if (openid == null || !openid.equals(query.get("openid"))) {
				return error(40001, "invalid credential, access_token is invalid");
			}
			return path.equals("/sns/auth") ? error(0, "ok")
					: obj("openid", openid, "nickname", "user " + openid, "sex", 0, "province", "", "city", "", "country", "CN", "headimgurl", "", "privilege", new JsonArray());
		} else if (!appid.equals(query.get("appid")) || !secret.equals(query.get("secret"))) {
			return error(40125, "invalid appsecret");
		}
		// Any non-empty code is accepted here, as often as it is sent, and the same code always
		// gives the same openid, because the openid is hashed from appid and code. WeChat codes
		// work once and expire within minutes, and grant_type, which WeChat requires, is ignored
		// in this stub.
		String code = query.get(path.equals("/sns/jscode2session") ? "js_code" : "code");
		String openid = snsTokens.get(query.get("refresh_token"));
		if (path.equals("/sns/oauth2/refresh_token") && openid == null || !path.equals("/sns/oauth2/refresh_token") && (code == null || code.isEmpty())) {
			return error(40029, "invalid code");
		} else if (openid == null) {
			openid = "o" + hash(appid + code).substring(0, 27);
		}
		if (path.equals("/sns/jscode2session")) {
			return obj("openid", openid, "session_key", Base64.getEncoder().encodeToString(hash(code + openid).getBytes(StandardCharsets.UTF_8)).substring(0, 24));
		}
		String access = UUID.randomUUID().toString();
		String refresh = UUID.randomUUID().toString();
		snsTokens.put(access, openid);
		snsTokens.put(refresh, openid);
		return obj("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openid, "scope", "snsapi_userinfo");
	}

	private Object weixin(String path, Map<String, String> query, JsonObject in, Map<String, Item> parts) throws Exception {
		switch (path.replaceFirst("^/(cgi-bin|wxa)", "")) {
		case "/user/get":
			return page(users.keySet(), query.get("next_openid"));
		case "/user/info":
			return user(query.get("openid"));
		case "/user/info/batchget":
			JsonArray infos = new JsonArray();
			for (JsonElement openid : in.getAsJsonArray("user_list")) {
				infos.add(user(openid.getAsJsonObject().get("openid").getAsString()));
			}
			return obj("user_info_list", infos);
		case "/user/info/updateremark":
			return users.get(in.get("openid").getAsString()) == null ? error(40003, "invalid openid") : update(users.get(in.get("openid").getAsString()), "remark", in.get("remark"));
		case "/tags/create":
			tags.put(ids, in.getAsJsonObject("tag").get("name").getAsString());
			return obj("tag", obj("id", ids, "name", tags.get(ids++)));
		case "/tags/get":
			JsonArray list = new JsonArray();
			for (Map.Entry<Integer, String> tag : tags.entrySet()) {
				list.add(obj("id", tag.getKey(), "name", tag.getValue(), "count", tagged(tag.getKey()).size()));
			}
			return obj("tags", list);
		case "/tags/update":
		case "/tags/delete":
			int id = in.getAsJsonObject("tag").get("id").getAsInt();
			if (!tags.containsKey(id)) {
				return error(45058, "invalid tag id");
			} else if (path.endsWith("update")) {
				tags.put(id, in.getAsJsonObject("tag").get("name").getAsString());
			} else {
				tags.remove(id);
				for (JsonObject user : users.values()) {
					user.getAsJsonArray("tagid_list").remove(GSON.toJsonTree(id));
				}
			}
			return error(0, "ok");
		case "/user/tag/get":
			return page(tagged(in.get("tagid").getAsInt()), in.has("next_openid") ? in.get("next_openid").getAsString() : null);
		case "/tags/getidlist":
			return users.get(in.get("openid").getAsString()) == null ? error(40003, "invalid openid") : obj("tagid_list", users.get(in.get("openid").getAsString()).get("tagid_list"));
		case "/tags/members/batchtagging":
		case "/tags/members/batchuntagging":
			JsonElement tag = in.get("tagid");
			if (!tags.containsKey(tag.getAsInt())) {
				return error(45059, "invalid tag id");
			}
			for (JsonElement openid : in.getAsJsonArray("openid_list")) {
				JsonArray ids = users.get(openid.getAsString()).getAsJsonArray("tagid_list");
				ids.remove(tag);
				if (path.endsWith("/batchtagging")) {
					ids.add(tag);
				}
			}
			return error(0, "ok");
		case "/tags/members/getblacklist":
			return page(blacklist, in.has("begin_openid") ? in.get("begin_openid").getAsString() : null);
		case "/tags/members/batchblacklist":
		case "/tags/members/batchunblacklist":
			for (JsonElement openid : in.getAsJsonArray("openid_list")) {
				if (path.endsWith("/batchblacklist")) {
					blacklist.add(openid.getAsString());
				} else {
					blacklist.remove(openid.getAsString());
				}
			}
			return error(0, "ok");

		case "/menu/create":
			// The menu is stored exactly as sent, with no check of its buttons, unlike WeChat,
			// which rejects a menu whose buttons break its rules.
			menu = in;
			return error(0, "ok");
		case "/menu/get":
			JsonArray conditional = new JsonArray();
			conditionalMenus.values().forEach(conditional::add);
			return menu == null ? error(46003, "menu no exist") : obj("menu", menu, "conditionalmenu", conditional);
		case "/menu/delete":
			menu = null;
			conditionalMenus.clear();
			return error(0, "ok");
		case "/menu/addconditional":
			in.addProperty("menuid", String.valueOf(ids));
			conditionalMenus.put(String.valueOf(ids), in);
			return obj("menuid", String.valueOf(ids++));
		case "/menu/delconditional":
			return conditionalMenus.remove(in.get("menuid").getAsString()) == null ? error(65303, "no such menu") : error(0, "ok");
		case "/menu/trymatch":
			JsonObject matched = menu;
			JsonObject user = users.get(in.get("user_id").getAsString());
			for (JsonObject candidate : conditionalMenus.values()) {
				JsonElement tagId = candidate.getAsJsonObject("matchrule").get("tag_id");
				if (user != null && tagId != null && user.getAsJsonArray("tagid_list").contains(GSON.toJsonTree(tagId.getAsInt()))) {
					matched = candidate;
				}
			}
			return matched == null ? error(46003, "menu no exist") : obj("button", matched.get("button"));
		case "/get_current_selfmenu_info":
			return obj("is_menu_open", menu == null ? 0 : 1, "selfmenu_info", menu == null ? null : obj("button", selfMenu(menu.getAsJsonArray("button"))));

		case "/media/upload":
		case "/media/uploadimg":
		case "/material/add_material":
			Item upload = parts.get("media");
			upload.type = query.containsKey("type") ? query.get("type") : "image";
			// This link is built from a hash of the upload and is not served by this stub, unlike
			// the image link WeChat returns, which can be fetched.
			String url = "http://mmbiz.qpic.cn/" + hash(upload.data);
			if (path.endsWith("/uploadimg")) {
				return obj("url", url);
			} else if (parts.containsKey("description")) {
				upload.json = GSON.fromJson(new String(parts.get("description").data, StandardCharsets.UTF_8), JsonObject.class);
			}
			return path.endsWith("/upload") ? store(media, upload) : obj("media_id", store(materials, upload).get("media_id").getAsString(), "url", upload.type.equals("image") ? url : null);
		case "/media/get":
			Item item = media.get(query.get("media_id"));
			return item == null ? error(40007, "invalid media_id") : item.type.equals("video") ? obj("video_url", "http://mmbiz.qpic.cn/video/" + query.get("media_id")) : item;
		case "/media/uploadvideo":
			if (!media.containsKey(in.get("media_id").getAsString())) {
				return error(40007, "invalid media_id");
			}
			Item video = new Item();
			video.type = "video";
			video.json = in;
			return store(media, video);
		case "/material/add_news":
		case "/material/uploadnews":
			Item news = new Item();
			news.type = "news";
			news.json.add("news_item", in.get("articles"));
			return path.endsWith("/uploadnews") ? store(media, news) : obj("media_id", store(materials, news).get("media_id").getAsString());
		case "/material/get_material":
		case "/material/del_material":
		case "/material/update_news":
			Item material = materials.get(in.get("media_id").getAsString());
			if (material == null) {
				return error(40007, "invalid media_id");
			} else if (path.endsWith("/del_material")) {
				materials.remove(in.get("media_id").getAsString());
			} else if (path.endsWith("/update_news")) {
				material.json.getAsJsonArray("news_item").set(in.get("index").getAsInt(), in.get("articles"));
			} else if (material.type.equals("video")) {
				return obj("title", material.json.get("title"), "description", material.json.get("introduction"), "down_url", "http://mmbiz.qpic.cn/video/" + in.get("media_id").getAsString());
			} else {
				return material.type.equals("news") ? material.json : material;
			}
			return error(0, "ok");
		case "/material/get_materialcount":
			Map<String, Integer> counts = new HashMap<>();
			for (Item each : materials.values()) {
				counts.merge(each.type + "_count", 1, Integer::sum);
			}
			return obj("voice_count", counts.get("voice_count"), "video_count", counts.get("video_count"), "image_count", counts.get("image_count"), "news_count", counts.get("news_count"));
		case "/material/batchget_material":
			JsonArray items = new JsonArray();
			int total = 0;
			for (Map.Entry<String, Item> each : materials.entrySet()) {
				if (each.getValue().type.equals(in.get("type").getAsString()) && total++ >= in.get("offset").getAsInt() && items.size() < in.get("count").getAsInt()) {
					items.add(obj("media_id", each.getKey(), "name", each.getValue().name, "url", "http://mmbiz.qpic.cn/" + each.getKey()));
				}
			}
			return obj("total_count", total, "item_count", items.size(), "item", items);

		case "/message/template/send":
			return users.get(in.get("touser").getAsString()) == null ? error(43004, "require subscribe") : obj("msgid", ids++);
		case "/message/mass/sendall":
		case "/message/mass/send":
			String msgId = String.valueOf(ids++);
			// A mass message here is marked SEND_SUCCESS as soon as it is sent, so mass/get never
			// answers SENDING or SEND_FAIL as WeChat can while a send is running or after it
			// fails.
			massMsgs.put(msgId, "SEND_SUCCESS");
			return obj("msg_id", Long.valueOf(msgId), "msg_data_id", in.get("msgtype").getAsString().equals("mpnews") ? ids++ : null);
		case "/message/mass/preview":
			return users.get(in.get("touser").getAsString()) == null ? error(43004, "require subscribe") : error(0, "ok");
		case "/message/mass/delete":
		case "/message/mass/get":
			String massMsg = in.get("msg_id").getAsString();
			if (!massMsgs.containsKey(massMsg)) {
				return error(40000, "invalid msg_id");
			} else if (path.endsWith("/delete")) {
				massMsgs.put(massMsg, "DELETE");
				return error(0, "ok");
			}
			return obj("msg_id", Long.valueOf(massMsg), "msg_status", massMsgs.get(massMsg));
		case "/message/mass/speed/get":
			return obj("speed", speed, "realspeed", new int[] { 80, 60, 45, 30, 10 }[speed]);
		case "/message/mass/speed/set":
			speed = in.get("speed").getAsInt();
			return error(0, "ok");

		case "/qrcode/create":
			JsonObject scene = in.getAsJsonObject("action_info").getAsJsonObject("scene");
			String ticket = hash(in.get("action_name").getAsString() + scene);
			boolean limit = in.get("action_name").getAsString().startsWith("QR_LIMIT");
			return obj("ticket", ticket, "expire_seconds", limit ? null : in.get("expire_seconds").getAsInt() > 0 ? in.get("expire_seconds").getAsInt() : 60, "url", "http://weixin.qq.com/q/" + ticket);
		case "/shorturl":
			return "long2short".equals(in.get("action").getAsString()) ? obj("short_url", "https://w.url.cn/s/" + hash(in.get("long_url").getAsString()).substring(0, 7))
					: error(40013, "invalid action");

		case "/customservice/kfaccount/add":
		case "/customservice/kfaccount/update":
			String account = in.get("kf_account").getAsString();
			if (path.endsWith("/add") == accounts.containsKey(account)) {
				return error(path.endsWith("/add") ? 61451 : 65400, path.endsWith("/add") ? "account exists" : "no such account");
			} else if (path.endsWith("/add")) {
				accounts.put(account, obj("kf_account", account, "kf_id", String.valueOf(ids++), "kf_headimgurl", ""));
			}
			return update(accounts.get(account), "kf_nick", in.get("nickname"));
		case "/customservice/kfaccount/del":
			return accounts.remove(in.get("kf_account").getAsString()) == null ? error(65400, "no such account") : error(0, "ok");
		case "/customservice/kfaccount/uploadheadimg":
			return accounts.containsKey(query.get("kf_account"))
					? update(accounts.get(query.get("kf_account")), "kf_headimgurl", GSON.toJsonTree("http://mmbiz.qpic.cn/" + hash(parts.get("media").data)))
					: error(65400, "no such account");
		case "/customservice/getkflist":
			JsonArray kfList = new JsonArray();
			accounts.values().forEach(kfList::add);
			return obj("kf_list", kfList);

		case "/getwxacode":
		case "/getwxacodeunlimit":
		case "/wxaapp/createwxaqrcode":
			int width = in.has("width") ? in.get("width").getAsInt() : 430;
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// This stub gives a blank grey PNG of the asked width, where WeChat returns an image
			// of a real code for the page or scene.
			ImageIO.write(new BufferedImage(width, width, BufferedImage.TYPE_BYTE_GRAY), "png", png);
			Item image = new Item();
			image.type = "image/png";
			image.name = "code.png";
			image.data = png.toByteArray();
			return image;
		case "/generate_urllink":
			return obj("url_link", "https://wxaurl.cn/" + hash(in.get("path") + "?" + in.get("query")).substring(0, 12));
		case "/getpluginopenpid":
			return obj("openpid", "p" + hash(in.get("code").getAsString()).substring(0, 27));
		case "/business/getuserphonenumber":
			// The number is derived from a hash of the code, so the same code always yields the
			// same made-up number, unlike WeChat, which returns the phone number the user has
			// bound.
			String phone = "1" + new BigInteger(hash(in.get("code").getAsString()), 16).toString().substring(0, 10);
			return obj("phone_info", obj("phoneNumber", phone, "purePhoneNumber", phone, "countryCode", "86"));
		default:
			return error(40066, "invalid url");
		}
	}

	/** Answers a /v3 call, or the HTTP status of its failure. */
	private Object pay(String method, String path, JsonObject in) throws Exception {
		Matcher matcher = Pattern.compile("/v3/pay/transactions/(jsapi|native|h5|app|id|out-trade-no)(?:/([^/]+))?(/close)?").matcher(path);
		if (path.equals("/v3/certificates")) {
			// The ciphertext here decrypts to a bare PEM public key, and serial_no is a hash of
			// that PEM. WeChat Pay's certificate download instead gives an X.509 certificate with
			// its own serial number, so code that parses a certificate will fail against this
			// stub.
			byte[] nonce = UUID.randomUUID().toString().substring(0, 12).getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(apiV3Key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, nonce));
			cipher.updateAAD("certificate".getBytes(StandardCharsets.UTF_8));
			String ciphertext = Base64.getEncoder().encodeToString(cipher.doFinal(getPlatformKey().getBytes(StandardCharsets.UTF_8)));
			JsonArray data = new JsonArray();
			data.add(obj("serial_no", hash(getPlatformKey()).toUpperCase(), "effective_time", OffsetDateTime.now().withNano(0).toString(),
					"expire_time", OffsetDateTime.now().withNano(0).plusYears(5).toString(), "encrypt_certificate",
					obj("algorithm", "AEAD_AES_256_GCM", "associated_data", "certificate", "nonce", new String(nonce, StandardCharsets.UTF_8), "ciphertext", ciphertext)));
			return obj("data", data);
		} else if (matcher.matches() && matcher.group(2) == null) {
			String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
			String tradeType = matcher.group(1).equals("h5") ? "MWEB" : matcher.group(1).toUpperCase();
			JsonObject order = obj("appid", in.get("appid"), "mchid", in.get("mchid"), "out_trade_no", in.get("out_trade_no"), "trade_type", tradeType,
					"trade_state", "NOTPAY", "trade_state_desc", "not paid", "amount", in.get("amount"), "payer", in.get("payer"));
			orders.put(in.get("out_trade_no").getAsString(), order);
			String[] answer = { "prepay_id", prepayId, "code_url", "weixin://wxpay/bizpayurl?pr=" + prepayId, "h5_url", "https://wx.tenpay.com/checkmweb?prepay_id=" + prepayId };
			int at = tradeType.equals("NATIVE") ? 2 : tradeType.equals("MWEB") ? 4 : 0;
			return obj(answer[at], answer[at + 1]);
		} else if (matcher.matches()) {
			// The mchid that WeChat Pay requires, in the query for a lookup and in the body for a
			// close, is ignored here. Any order that is found can be closed, whatever its
			// trade_state.
			JsonObject order = order(matcher.group(1).equals("id") ? "transaction_id" : "out_trade_no", matcher.group(2));
			if (order == null) {
				return 404;
			} else if (matcher.group(3) != null) {
				order.addProperty("trade_state", "CLOSED");
				order.addProperty("trade_state_desc", "closed");
				return 204;
			}
			return order;
		} else if (path.equals("/v3/refund/domestic/refunds")) {
			JsonObject order = order(in.has("transaction_id") ? "transaction_id" : "out_trade_no", (in.has("transaction_id") ? in.get("transaction_id") : in.get("out_trade_no")).getAsString());
			if (order == null) {
				return 404;
			} else if (!"SUCCESS".equals(order.get("trade_state").getAsString())) {
				return 400;
			}
			// No check that the refund amount is at most the order total, or that refunds already
			// made leave room for it, unlike WeChat Pay, which rejects such a refund.
			JsonObject amount = in.getAsJsonObject("amount");
			for (String name : new String[] { "payer_total", "settlement_total" }) {
				amount.add(name, amount.get("total"));
			}
			for (String name : new String[] { "payer_refund", "settlement_refund" }) {
				amount.add(name, amount.get("refund"));
			}
			amount.addProperty("discount_refund", 0);
			String now = OffsetDateTime.now().withNano(0).toString();
			// The refund succeeds at once with status SUCCESS, while WeChat Pay can answer
			// PROCESSING and complete the refund later.
			JsonObject refund = obj("refund_id", "5030" + (ids++), "out_refund_no", in.get("out_refund_no"), "transaction_id", order.get("transaction_id"),
					"out_trade_no", order.get("out_trade_no"), "channel", "ORIGINAL", "user_received_account", "payer's change", "success_time", now,
					"create_time", now, "status", "SUCCESS", "funds_account", in.has("funds_account") ? in.get("funds_account") : "AVAILABLE", "amount", amount);
			order.addProperty("trade_state", "REFUND");
			refunds.put(in.get("out_refund_no").getAsString(), refund);
			return refund;
		} else if (path.startsWith("/v3/refund/domestic/refunds/")) {
			JsonObject refund = refunds.get(path.substring(path.lastIndexOf('/') + 1));
			return refund == null ? 404 : refund;
		}
		return 404;
	}

	/** The Authorization header signed with the merchant's key over method, path, timestamp, nonce and body. */
	private boolean verify(HttpExchange exchange, byte[] body) throws Exception {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		Map<String, String> fields = new HashMap<>();
		Matcher matcher = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(authorization == null ? "" : authorization);
		while (matcher.find()) {
			fields.put(matcher.group(1), matcher.group(2));
		}
		if (merchantKey == null || !fields.containsKey("signature") || !authorization.startsWith("WECHATPAY2-SHA256-RSA2048 ")) {
			return false;
		}
		String uri = exchange.getRequestURI().getRawPath() + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
		String message = exchange.getRequestMethod() + "\n" + uri + "\n" + fields.get("timestamp") + "\n" + fields.get("nonce_str") + "\n"
				+ new String(body, StandardCharsets.UTF_8) + "\n";
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(merchantKey);
		signature.update(message.getBytes(StandardCharsets.UTF_8));
		return signature.verify(Base64.getDecoder().decode(fields.get("signature")));
	}

	private JsonObject order(String field, String value) {
		for (JsonObject order : orders.values()) {
			if (order.has(field) && order.get(field).getAsString().equals(value)) {
				return order;
			}
		}
		return null;
	}

	private JsonObject user(String openid) {
		return users.containsKey(openid) ? users.get(openid) : obj("subscribe", 0, "openid", openid);
	}

	private List<String> tagged(int tagId) {
		List<String> openids = new ArrayList<>();
		for (JsonObject user : users.values()) {
			if (user.getAsJsonArray("tagid_list").contains(GSON.toJsonTree(tagId))) {
				openids.add(user.get("openid").getAsString());
			}
		}
		return openids;
	}

	/** The openids after the given one, as user/get and its kin answer them. */
	private JsonObject page(Iterable<String> openids, String after) {
		JsonArray page = new JsonArray();
		int total = 0;
		boolean started = after == null || after.isEmpty();
		for (String openid : openids) {
			total++;
			if (started) {
				page.add(openid);
			}
			started |= openid.equals(after);
		}
		return obj("total", total, "count", page.size(), "data", obj("openid", page), "next_openid", page.size() == 0 ? "" : page.get(page.size() - 1).getAsString());
	}

	private JsonObject update(JsonObject target, String name, JsonElement value) {
		target.add(name, value);
		return error(0, "ok");
	}

	private JsonObject store(Map<String, Item> into, Item item) {
		String id = item.type + "_" + (ids++);
		into.put(id, item);
		return obj("type", item.type, "media_id", id, "created_at", System.currentTimeMillis() / 1000);
	}

	/** The self-menu shape: each sub_button array becomes {"list": [...]}. */
	private JsonArray selfMenu(JsonArray buttons) {
		JsonArray copy = buttons.deepCopy();
		for (JsonElement button : copy) {
			JsonElement sub = button.getAsJsonObject().get("sub_button");
			if (sub != null && sub.isJsonArray()) {
				button.getAsJsonObject().add("sub_button", obj("list", selfMenu(sub.getAsJsonArray())));
			}
		}
		return copy;
	}

	private static Map<String, Item> multipart(byte[] body, String boundary) {
		Map<String, Item> parts = new HashMap<>();
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
			Matcher head = Pattern.compile("(?s)name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?.*?\r\n\r\n(.*)\r\n$").matcher(part);
			if (head.find()) {
				Item item = new Item();
				item.name = head.group(2) == null ? null : new String(head.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				item.data = head.group(3).getBytes(StandardCharsets.ISO_8859_1);
				parts.put(head.group(1), item);
			}
		}
		return parts;
	}

	private static JsonObject error(int code, String message) {
		return obj("errcode", code, "errmsg", message);
	}

	private static JsonObject obj(Object... namesAndValues) {
		JsonObject obj = new JsonObject();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			if (namesAndValues[i + 1] != null) {
				obj.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
			}
		}
		return obj;
	}

	private static String hash(String text) throws Exception {
		return hash(text.getBytes(StandardCharsets.UTF_8));
	}

	private static String hash(byte[] data) throws Exception {
		return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(data)));
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
		exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (bytes != null) {
				out.write(bytes);
			}
		}
	}
}
