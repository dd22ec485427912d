/*
 * Token-carrying base for mini-program APIs, annotated with the /wxa prefix.
 */
package net.galnenia.weixin.api.app;

import net.galnenia.nest.restful.Prefix;
import net.galnenia.weixin.api.WeiXinCgiApi;

@Prefix("/wxa")
public abstract class WxAppApi extends WeiXinCgiApi {

}
