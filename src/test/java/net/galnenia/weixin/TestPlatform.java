package net.galnenia.weixin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import net.galnenia.commons.util.SystemConfig;
import net.galnenia.nest.restful.ServiceCall;
import platform.WeiXinPlatform;

/**
 * The platform stand-in that every test reaches through ServiceCall's server setting, and the
 * merchant key (generated here) that SystemConfig's pay bean reads from its real path.
 */
public class TestPlatform {

    public static final String APPID = "wxtest";
    public static final String SECRET = "secret";
    public static final String API_V3_KEY = "0123456789abcdef0123456789abcdef";
    public static final WeiXinPlatform PLATFORM;
    public static final KeyPair MERCHANT;

    static {
        try {
            PLATFORM = new WeiXinPlatform(0, APPID, SECRET);
            MERCHANT = newKeyPair();
            PLATFORM.setMerchant(MERCHANT.getPrivate(), API_V3_KEY);
            System.setProperty(ServiceCall.SERVER, PLATFORM.getUrl());
            Path dir = Files.createTempDirectory("weixin");
            Files.write(dir.resolve("merchant.pem"), ("-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(MERCHANT.getPrivate().getEncoded())
                    + "\n-----END PRIVATE KEY-----\n").getBytes(StandardCharsets.US_ASCII));
            System.setProperty(SystemConfig.REAL_PATH, dir.toString());
        } catch (Exception ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    public static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    public static WeiXinApis apis(String secret) {
        WeiXinApis apis = new WeiXinApis();
        apis.setAppid(APPID);
        apis.setSecret(secret);
        return apis;
    }
}
