/*
 * The two OAuth scopes: silent grant, or grant through a consent page.
 */
package net.galnenia.weixin.api.oauth;

public enum OAuthScope {

	snsapi_base,//静默授权
	snsapi_userinfo;//弹出页面手动授权
	
}
