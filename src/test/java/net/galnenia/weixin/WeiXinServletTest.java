package net.galnenia.weixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.galnenia.commons.httpclient.HttpRequest;
import net.galnenia.commons.util.SystemConfig;
import net.galnenia.nest.restful.ServiceCall;
import net.galnenia.weixin.api.user.UserApi;
import net.galnenia.weixin.event.Event;
import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.msg.TextMsg;
import net.galnenia.weixin.event.reply.ReplyTextMsg;

/** The servlet as src/main/webapp's web.xml configures it, with the disposer that the test's system-config.xml lists. */
class WeiXinServletTest {

    public static class Disposer implements MsgDisposer {

        public Msg dispose(TextMsg msg) {
            return new ReplyTextMsg("echo: " + msg.getContent());
        }

        public String dispose(Event event) {
            return "event " + event.getEvent() + " " + event.getEventKey();
        }
    }

    private static Server server;
    private static String url;

    @BeforeAll
    static void start() throws Exception {
        TestPlatform.PLATFORM.getUrl(); // the stand-in and its settings first
        server = new Server(0);
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        url = server.getURI().toString() + "weixin";
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private static String signed(String token) throws Exception {
        String[] parts = { token, "1700000000", "nonce" };
        Arrays.sort(parts);
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8));
        return url + "?timestamp=1700000000&nonce=nonce&signature=" + String.format("%040x", new BigInteger(1, digest));
    }

    static String http(String url, String xml) throws Exception {
        HttpRequest request = new HttpRequest(xml == null ? "GET" : "POST", url);
        if (xml != null) {
            request.setBody(xml.getBytes(StandardCharsets.UTF_8), "text/xml");
        }
        return request.connect().getString("UTF-8");
    }

    private static String msg(String msgType, String fields) {
        return "<xml><ToUserName><![CDATA[gh_account]]></ToUserName><FromUserName><![CDATA[o_user]]></FromUserName>"
                + "<CreateTime>1700000000</CreateTime><MsgType><![CDATA[" + msgType + "]]></MsgType>" + fields + "</xml>";
    }

    @Test
    void accessVerificationEchoesOnlyASignedRequest() throws Exception {
        assertEquals("hello", http(signed("weixin") + "&echostr=hello", null));
        assertEquals("", http(signed("other") + "&echostr=hello", null));
    }

    @Test
    void textMessageIsAnsweredWithTheDisposersReply() throws Exception {
        Msg reply = Msg.parse(http(signed("weixin"), msg("text", "<Content><![CDATA[hi]]></Content><MsgId>1</MsgId>")).getBytes(StandardCharsets.UTF_8));
        assertEquals("echo: hi", ((TextMsg) reply).getContent());
        assertEquals("o_user", reply.getToUserName());
        assertEquals("gh_account", reply.getFromUserName());
        assertEquals(System.currentTimeMillis() / 1000, reply.getCreateTime(), 5);
    }

    @Test
    void disposerIsFoundThroughSuperclassesAndOtherwiseSuccess() throws Exception {
        String reply = http(signed("weixin"), msg("event", "<Event><![CDATA[CLICK]]></Event><EventKey><![CDATA[K1]]></EventKey>"));
        assertEquals("event CLICK K1", ((TextMsg) Msg.parse(reply.getBytes(StandardCharsets.UTF_8))).getContent());
        assertEquals("success", http(signed("weixin"), msg("image", "<PicUrl>http://p</PicUrl><MediaId>m</MediaId><MsgId>2</MsgId>")).trim());

        DefaultMsgProcessor processor = new DefaultMsgProcessor();
        TextMsg text = (TextMsg) Msg.parse(msg("text", "<Content>hi</Content>").getBytes(StandardCharsets.UTF_8));
        processor.setDisposers(List.of());
        assertNull(processor.process(text));
        processor.setDisposers(List.of(new Disposer()));
        assertEquals("echo: hi", ((ReplyTextMsg) processor.process(text)).getContent());
    }

    @Test
    void unsignedPostGetsNothing() throws Exception {
        assertEquals("", http(url, msg("text", "<Content>hi</Content>")));
    }

    @Test
    void tokenActionSharesTheTokenOnlyForTheRightSecret() throws Exception {
        String token = http(url + "?action=token&appid=wxtest&secret=secret", null);
        UserApi api = new ServiceCall<>(UserApi.class).create();
        api.setAccess_token(token);
        assertNotNull(api.getUserOpenIds(null)); // the stand-in takes only the newest token that it issued
        assertEquals("", http(url + "?action=token&appid=wxtest&secret=wrong", null));

        WeiXinApis borrower = TestPlatform.apis("secret");
        borrower.setTokenServer(url + "?action=token&appid={appid}&secret={secret}");
        assertEquals(token, borrower.getAccess_token());
        UserApi borrowed = borrower.createApi(UserApi.class);
        SystemConfig.getInstance().get(WeiXinApis.class, "").refreshAccess_token(); // the lender takes a newer token
        assertNotNull(borrowed.getUserOpenIds(null));
        assertEquals(http(url + "?action=token&appid=wxtest&secret=secret", null), borrowed.getAccess_token());
    }
}
