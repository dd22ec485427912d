/*
 * Holds app credentials and endpoint settings, builds proxied API clients through ServiceCall, and
 * supplies the access token. Without a tokenServer, getAccess_token fetches a token from the
 * platform, caches it and refetches it five minutes before it expires. With a tokenServer, it asks
 * that URL on every call. createApi puts the token into CGI clients, and each client retries a
 * call with a fresh token when the error code is 40001. The token methods are synchronized on the
 * instance; the setters are not.
 */
package net.galnenia.weixin;

import java.util.ArrayList;
import java.util.List;

import net.galnenia.commons.httpclient.HttpClient;
import net.galnenia.commons.httpclient.HttpRequest;
import net.galnenia.commons.httpclient.HttpResponse;
import net.galnenia.commons.util.StringUtils;
import net.galnenia.nest.restful.CallListener;
import net.galnenia.nest.restful.CallLog;
import net.galnenia.nest.restful.ServiceCall;
import net.galnenia.weixin.api.Token;
import net.galnenia.weixin.api.WeiXinApi;
import net.galnenia.weixin.api.WeiXinCgiApi;

public class WeiXinApis {

    /**
     * Base URL handed to ServiceCall; when empty, ServiceCall keeps its own default.
     */
    private String server;
    /**
     * URL template whose {appid} and {secret} placeholders are filled in; when non-empty, tokens
     * come from it and are not cached here.
     */
    private String tokenServer;
    private String appid;
    private String secret;
    private String access_token;
    /**
     * Epoch milliseconds after which the cached token is fetched again.
     */
    private long timeout;
    private String log;
    private List<CallListener> callListeners;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getTokenServer() {
        return tokenServer;
    }

    public void setTokenServer(String tokenServer) {
        this.tokenServer = tokenServer;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;

        // "true" selects the shared CallLog.INSTANCE, "false" adds nothing, and any other value is
        // passed to a new CallLog; every call appends one more listener.
        CallLog callLog = null;
        if ("true".equals(log)) {
            callLog = CallLog.INSTANCE;
        } else if (!"false".equals(log)) {
            callLog = new CallLog(this.log);
        }

        if (callLog != null) {
            if (callListeners == null) {
                callListeners = new ArrayList<>();
            }
            callListeners.add(callLog);
        }
    }

    public List<CallListener> getCallListeners() {
        return callListeners;
    }

    public void setCallListeners(List<CallListener> callListeners) {
        // When a list already exists the new listeners are appended to it; otherwise the given
        // list itself is kept, so later setLog calls add to the caller's list.
        if (this.callListeners != null) {
            this.callListeners.addAll(callListeners);
        } else {
            this.callListeners = callListeners;
        }
    }

    private <T extends WeiXinApi> T createApi0(Class<T> c) throws Exception {
        ServiceCall<T> serviceCall = new ServiceCall<T>(c) {
            // Keeps the proxy made by create so that call can swap in a new token on the same
            // object.
            private T api;

            @Override
            public T create() throws Exception {
                return api = super.create();
            }

            @Override
            public Object call(String methodName, @SuppressWarnings("rawtypes") Class[] parameterTypes, Object[] argValues) throws Exception {
                // Each 40001 failure refreshes the token and repeats the call; any other error is
                // rethrown.
                while (true) {
                    try {
                        return super.call(methodName, parameterTypes, argValues);
                    } catch (WeiXinException ex) {
                        // 40001: access_token 无效，刷新后重试
                        if ("40001".equals(ex.getCode()) && api instanceof WeiXinCgiApi) {
                            ((WeiXinCgiApi) api).setAccess_token(refreshAccess_token());
                        } else {
                            throw ex;
                        }
                    }
                }
            }
        };
        if (!StringUtils.isEmpty(server)) {
            serviceCall.setServer(server);
        }
        if (callListeners != null) {
            serviceCall.setListeners(callListeners);
        }

        // The client is built before the credentials are set on it.
        T api = serviceCall.create();

        api.setAppid(appid);
        api.setSecret(secret);
        return api;
    }

    public synchronized String refreshAccess_token() throws Exception {
        // Clearing the token forces the fetch branch; with a tokenServer it changes nothing,
        // because that branch fetches every time.
        access_token = null;
        return getAccess_token();
    }

    public synchronized String getAccess_token() throws Exception {
        if (StringUtils.isEmpty(tokenServer)) {
            if (access_token == null || System.currentTimeMillis() > timeout) {
                // Built with createApi0 and not createApi, so this client carries no token and
                // getAccess_token does not call itself.
                WeiXinCgiApi api = createApi0(WeiXinCgiApi.class);
                Token token = api.token();
                // With expires_in 7200 this gives now plus (7200 - 300) * 1000 = 6,900,000 ms, so
                // the token is renewed after 115 minutes.
                timeout = System.currentTimeMillis() + (token.getExpires_in() - 300) * 1000;
                access_token = token.getAccess_token();
            }
            return access_token;
        } else {
            HttpClient client = new HttpClient();
            String s = tokenServer;
            // String.replace throws NullPointerException for a null argument, so appid and secret
            // must both be set.
            s = s.replace("{appid}", appid);
            s = s.replace("{secret}", secret);
            HttpRequest request = client.get(s);
            HttpResponse response = request.connect();
            // The whole UTF-8 response body is returned as the token.
            return response.getString("UTF-8");
        }
    }

    /**
     * The token is read once here; a later expiry is handled only by the 40001 retry inside the
     * client.
     */
    public <T extends WeiXinApi> T createApi(Class<T> c) throws Exception {
        T api = createApi0(c);
        if (api instanceof WeiXinCgiApi) {
            ((WeiXinCgiApi) api).setAccess_token(getAccess_token());
        }
        return api;
    }
}
