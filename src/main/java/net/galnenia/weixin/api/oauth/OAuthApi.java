/*
 * Holds one user's OAuth tokens and calls the /sns endpoints with them. accessToken exchanges a
 * code and refreshToken renews the token; both list the response fields that match this class's
 * setters. setExpires_in also computes a local deadline. getUserInfo names refreshTokenWhenInvalid
 * to run first, which refreshes once that deadline has passed. Instances are stateful, so one
 * object serves one user.
 */
package net.galnenia.weixin.api.oauth;

import net.galnenia.nest.restful.BeforeCall;
import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Param;
import net.galnenia.nest.restful.Prefix;
import net.galnenia.nest.restful.ResponseBodyToProperty;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinApi;

@Prefix("/sns")
public abstract class OAuthApi extends WeiXinApi {

	private String openid;
	private String access_token;
	private String refresh_token;
	private int expires_in;
	/**
	 * Deadline in epoch millis; it starts at 0, so the first check treats the token as expired.
	 */
	private long timeout;
	
	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public String getAccess_token() {
		return access_token;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public String getRefresh_token() {
		return refresh_token;
	}
	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
	public int getExpires_in() {
		return expires_in;
	}
	public void setExpires_in(int expires_in) {
		//提前5分钟过期
		timeout = System.currentTimeMillis()+(expires_in-300)*1000l;
		this.expires_in = expires_in;
	}
	
	@Call(path="/oauth2/access_token?appid={appid}&secret={secret}&grant_type=authorization_code", method=HttpMethod.GET)
	@ResponseBodyToProperty(name={"openid","access_token","refresh_token","expires_in"})
	public abstract OAuthToken accessToken(@Param(value="code") String code) throws WeiXinException;
	
	@Call(path="/oauth2/refresh_token?appid={appid}&secret={secret}&grant_type=refresh_token&refresh_token={refresh_token}", method=HttpMethod.GET)
	@ResponseBodyToProperty(name={"openid","access_token","refresh_token","expires_in"})
	public abstract OAuthToken refreshToken() throws WeiXinException;
	
	public void refreshTokenWhenInvalid() throws WeiXinException{
		if(System.currentTimeMillis()>=timeout){
			//过期了
			refreshToken();
		}
	}
	
	@Call(path="/userinfo?access_token=${access_token}&openid=${openid}&lang=zh_CN", method=HttpMethod.GET)
	@BeforeCall("refreshTokenWhenInvalid")
	public abstract UserInfo getUserInfo() throws WeiXinException;
	
	@Call(path="/auth?access_token={access_token}&openid={openid}", method=HttpMethod.GET)
	public abstract void checkToken() throws WeiXinException;
	
	/**
	 * Only a WeiXinException means invalid; any other exception still propagates.
	 */
	public boolean isTokenValid(){
		try {
			checkToken();
			return true;
		} catch (WeiXinException e){
			return false;
		}
	}
	
}
