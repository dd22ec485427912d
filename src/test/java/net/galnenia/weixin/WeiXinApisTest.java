package net.galnenia.weixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.galnenia.weixin.api.user.UserApi;

class WeiXinApisTest {

    @Test
    void callWithAnOutdatedTokenIsRetriedWithANewOne() throws Exception {
        WeiXinApis apis = TestPlatform.apis(TestPlatform.SECRET);
        UserApi api = apis.createApi(UserApi.class);
        String first = api.getAccess_token();
        TestPlatform.apis(TestPlatform.SECRET).getAccess_token(); // another server takes a newer token
        TestPlatform.PLATFORM.follow("o_retry");

        assertEquals(1, api.getUserInfo("o_retry").getSubscribe());
        assertNotEquals(first, api.getAccess_token());
        assertEquals(api.getAccess_token(), apis.getAccess_token());
    }

    @Test
    void errorAnswerIsThrownWithItsCode() throws Exception {
        assertEquals("40125", assertThrows(WeiXinException.class, () -> TestPlatform.apis("wrong").getAccess_token()).getCode());
        UserApi api = TestPlatform.apis(TestPlatform.SECRET).createApi(UserApi.class);
        assertEquals("45059", assertThrows(WeiXinException.class, () -> api.tagging(-1, Collections.singleton("o_retry"))).getCode());
    }
}
