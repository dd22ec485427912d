package net.galnenia.weixin.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import net.galnenia.commons.util.InputFile;
import net.galnenia.weixin.TestPlatform;
import net.galnenia.weixin.WeiXinApis;
import net.galnenia.weixin.api.app.AppAuthApi;
import net.galnenia.weixin.api.app.LimitCode;
import net.galnenia.weixin.api.app.WxAppCodeApi;
import net.galnenia.weixin.api.app.WxAppUrlLinkApi;
import net.galnenia.weixin.api.app.WxAppUserApi;
import net.galnenia.weixin.api.customservice.Account;
import net.galnenia.weixin.api.customservice.AccountInfo;
import net.galnenia.weixin.api.customservice.CustomServiceApi;
import net.galnenia.weixin.api.media.Article;
import net.galnenia.weixin.api.media.MediaApi;
import net.galnenia.weixin.api.media.MediaContent;
import net.galnenia.weixin.api.media.MediaType;
import net.galnenia.weixin.api.media.VideoDescription;
import net.galnenia.weixin.api.menu.ClickButton;
import net.galnenia.weixin.api.menu.ConditionalMenu;
import net.galnenia.weixin.api.menu.MatchRule;
import net.galnenia.weixin.api.menu.Menu;
import net.galnenia.weixin.api.menu.MenuApi;
import net.galnenia.weixin.api.menu.Menus;
import net.galnenia.weixin.api.menu.SubMenuButton;
import net.galnenia.weixin.api.menu.SubMenuButton1;
import net.galnenia.weixin.api.menu.ViewButton;
import net.galnenia.weixin.api.msg.ImageMassMsg;
import net.galnenia.weixin.api.msg.MassMsgStatus;
import net.galnenia.weixin.api.msg.MsgApi;
import net.galnenia.weixin.api.oauth.OAuthApi;
import net.galnenia.weixin.api.oauth.OAuthToken;
import net.galnenia.weixin.api.qrcode.QrApi;
import net.galnenia.weixin.api.qrcode.QrRequest;
import net.galnenia.weixin.api.user.OpenId;
import net.galnenia.weixin.api.user.Tag;
import net.galnenia.weixin.api.user.UserApi;

/** Each API class through WeiXinApis, checked against what the platform stand-in stored and answered. */
class ApiTest {

	private final WeiXinApis apis = TestPlatform.apis(TestPlatform.SECRET);

	@Test
	void userApiTagsFollowers() throws Exception {
		TestPlatform.PLATFORM.follow("o_user1");
		TestPlatform.PLATFORM.follow("o_user2");
		UserApi api = apis.createApi(UserApi.class);
		Tag tag = api.createTag("vip");
		api.tagging(tag.getId(), "o_user1", "o_user2");
		api.untagging(tag.getId(), "o_user2");
		api.updateRemark("o_user1", "friend");
		OpenId openId = new OpenId();
		openId.setOpenid("o_user1");

		assertEquals(Arrays.asList("o_user1"), api.getUserOpenIdsByTag(tag.getId(), null).getData().get("openid"));
		assertArrayEquals(new int[] { tag.getId() }, api.getTagIdsByUser("o_user1"));
		assertEquals("friend", api.getUserInfos(openId).get(0).getRemark());
		assertTrue(api.getUserOpenIds(null).getData().get("openid").contains("o_user2"));
		api.deleteTag(tag.getId());
		assertTrue(api.getTags().stream().noneMatch(info -> info.getId() == tag.getId()));
	}

	@Test
	void menuApiReadsButtonsBackAsTheirClasses() throws Exception {
		TestPlatform.PLATFORM.follow("o_menu");
		MenuApi api = apis.createApi(MenuApi.class);
		ViewButton view = new ViewButton();
		view.setName("site");
		view.setUrl("http://example.com");
		SubMenuButton more = new SubMenuButton();
		more.setName("more");
		more.setSub_button(Arrays.asList(view));
		api.create(new Menu(new ClickButton("hello", "K1"), more));
		UserApi users = apis.createApi(UserApi.class);
		Tag tag = users.createTag("menu");
		users.tagging(tag.getId(), "o_menu");
		ConditionalMenu conditional = new ConditionalMenu(new ClickButton("vip", "K2"));
		conditional.setMatchrule(new MatchRule());
		conditional.getMatchrule().setTag_id(String.valueOf(tag.getId()));
		api.addConditional(conditional);

		Menus menus = api.get();
		assertEquals("K1", ((ClickButton) menus.getMenu().getButton().get(0)).getKey());
		assertEquals("http://example.com", ((ViewButton) ((SubMenuButton) menus.getMenu().getButton().get(1)).getSub_button().get(0)).getUrl());
		assertEquals("K2", ((ClickButton) api.trymatch("o_menu").getButton().get(0)).getKey());
		SubMenuButton1 self = (SubMenuButton1) api.getCurrentSelfMenuInfo().getSelfmenu_info().getButton().get(1);
		assertInstanceOf(ViewButton.class, self.getSub_button().getList().get(0));
		SubMenuButton1 built = new SubMenuButton1("more", view);
		built.addSubButton(new ClickButton("hello", "K1"));
		assertEquals(2, built.getSub_button().getList().size());
	}

	@Test
	void mediaApiUploadsAndGetsFilesAndNews() throws Exception {
		MediaApi api = apis.createApi(MediaApi.class);
		byte[] data = { 0, 1, 2, (byte) 0xff, '\r', '\n', '-', '-' };
		String mediaId = api.upload(MediaType.image, new InputFile("a.png", data)).getMedia_id();
		MediaContent content = api.get(mediaId);
		assertArrayEquals(data, content.getFile().getData());
		assertEquals("a.png", content.getFile().getName());
		VideoDescription description = new VideoDescription();
		description.setTitle("clip");
		String videoId = api.addMaterial(MediaType.video, new InputFile("v.mp4", data), description).getMedia_id();
		assertEquals("clip", api.getMaterial(videoId).getTitle());
		String imageId = api.addMaterial(MediaType.image, new InputFile("b.png", data), null).getMedia_id();
		assertArrayEquals(data, api.getMaterial(imageId).getFile().getData());

		Article article = new Article();
		article.setTitle("first");
		String newsId = api.addNews(article);
		article.setTitle("second");
		api.updateNews(newsId, article, 0);
		assertEquals("second", api.getMaterial(newsId).getNews_item().get(0).getTitle());
		assertEquals(1, api.getMaterialCount().getVideo_count());
	}

	@Test
	void msgApiSendsMassMessagesAndReadsTheirStatus() throws Exception {
		MsgApi api = apis.createApi(MsgApi.class);
		long msgId = api.sendAll(new ImageMassMsg("media"), 100).getMsg_id();
		assertEquals(MassMsgStatus.SEND_SUCCESS, api.getMassMsgStatus(msgId));
		api.deleteMassMsg(msgId, 0);
		assertEquals(MassMsgStatus.DELETE, api.getMassMsgStatus(msgId));
		api.setSpeed(2);
		assertEquals(45, api.getSpeed().getRealspeed());
	}

	@Test
	void qrApiMakesTemporaryAndPermanentCodes() throws Exception {
		QrApi api = apis.createApi(QrApi.class);
		assertEquals(300, api.createQr(new QrRequest(42L, 300)).getExpire_seconds());
		assertEquals(0, api.createQr(new QrRequest("scene")).getExpire_seconds());
	}

	@Test
	void customServiceApiUploadsTheHeadImage() throws Exception {
		CustomServiceApi api = apis.createApi(CustomServiceApi.class);
		Account account = new Account();
		account.setKf_account("kf1@account");
		account.setNickname("Kefu");
		api.addAccount(account);
		byte[] image = "image bytes".getBytes(StandardCharsets.UTF_8);
		api.uploadHeadImg("kf1@account", new InputFile("head.png", image));

		AccountInfo info = api.getAccounts().get(0);
		assertEquals("Kefu", info.getKf_nick());
		assertTrue(info.getKf_headimgurl().endsWith(String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(image)))));
	}

	@Test
	void oauthApiKeepsTheTokenForItsNextCalls() throws Exception {
		OAuthApi api = apis.createApi(OAuthApi.class);
		OAuthToken token = api.accessToken("CODE");
		assertEquals(token.getOpenid(), api.getUserInfo().getOpenid());
		assertTrue(api.isTokenValid());
		api.refreshToken();
		assertNotEquals(token.getAccess_token(), api.getAccess_token());
		assertTrue(api.isTokenValid());
		api.setAccess_token("stale");
		assertFalse(api.isTokenValid());
	}

	@Test
	void miniProgramApis() throws Exception {
		assertEquals("o" , apis.createApi(AppAuthApi.class).code2Session("JSCODE").getOpenid().substring(0, 1));
		WxAppCodeApi codes = apis.createApi(WxAppCodeApi.class);
		LimitCode code = new LimitCode();
		code.setWidth(280);
		assertEquals(280, ImageIO.read(codes.getWxaCode(code)).getWidth());
		assertEquals(100, ImageIO.read(codes.createQRCode("pages/index", 100)).getWidth());
		assertTrue(apis.createApi(WxAppUrlLinkApi.class).generateUrlLink("pages/index", "a=1").startsWith("https://wxaurl.cn/"));
		WxAppUserApi users = apis.createApi(WxAppUserApi.class);
		assertEquals(11, users.getUserPhoneNumber("PHONECODE").getPurePhoneNumber().length());
	}
}
