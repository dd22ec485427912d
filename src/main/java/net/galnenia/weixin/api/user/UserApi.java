/*
 * Declares the calls for followers: listing their openids, reading user info singly or in batches,
 * setting remarks, managing tags and tagging users, and keeping a blacklist. No method has a body.
 * Each method's annotations give the path and HTTP method, bind each argument to a query parameter
 * or request-body key, and on some name the response field to return. Several operations appear
 * twice, once taking varargs and once a Collection, with identical annotations, so both forms must
 * be changed together.
 */
package net.galnenia.weixin.api.user;

import java.util.Collection;
import java.util.List;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Param;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinCgiApi;

public abstract class UserApi extends WeiXinCgiApi {
	
	/**
	 * 获取关注本公众号用户openid列表
	 */
	@Call(path = "/user/get",method=HttpMethod.GET)
	public abstract OpenIdList getUserOpenIds(@Param("next_openid")String nextOpenId)throws WeiXinException;

	/**
	 * 获取用户基本信息
	 * 
	 * @param openId 用户openId
	 */
	@Call(path = "/user/info?lang=zh_CN",method=HttpMethod.GET)
	public abstract UserInfo getUserInfo(@Param("openid")String openId)throws WeiXinException;
	
	/**
	 * 获取用户基本信息
	 * 
	 * @param openIds 用户openId列表
	 */
	@Call(path = "/user/info/batchget",method=HttpMethod.POST)
	@Return("user_info_list")
	public abstract List<UserInfo> getUserInfos(@RequestBody("user_list")OpenId... openIds)throws WeiXinException;
	
	/**
	 * 获取用户基本信息
	 * 
	 * @param openIds 用户openId列表
	 */
	@Call(path = "/user/info/batchget",method=HttpMethod.POST)
	@Return("user_info_list")
	public abstract List<UserInfo> getUserInfos(@RequestBody("user_list")Collection<OpenId> openIds)throws WeiXinException;
	
	/**
	 * Both arguments are bound to separate request-body keys, openid and remark, in one POST, and
	 * nothing is returned.
	 */
	@Call(path = "/user/info/updateremark",method=HttpMethod.POST)
	public abstract void updateRemark(@RequestBody("openid")String openId,@RequestBody("remark")String remark)throws WeiXinException;
	
	/**
	 * The name is bound under the dotted body key tag.name, and the Tag result is taken from the
	 * response field tag.
	 */
	@Call(path = "/tags/create",method=HttpMethod.POST)
	@Return("tag")
	public abstract Tag createTag(@RequestBody("tag.name")String name)throws WeiXinException;
	
	/**
	 * A GET with no arguments, and the list is taken from the response field tags.
	 */
	@Call(path = "/tags/get",method=HttpMethod.GET)
	@Return("tags")
	public abstract List<TagInfo> getTags()throws WeiXinException;
	
	/**
	 * Sends the whole Tag argument under the body key tag, while createTag and deleteTag each bind
	 * a single value.
	 */
	@Call(path = "/tags/update",method=HttpMethod.POST)
	public abstract void updateTag(@RequestBody("tag") Tag tag)throws WeiXinException;
	
	/**
	 * Only the numeric id is sent, under the dotted body key tag.id.
	 */
	@Call(path = "/tags/delete",method=HttpMethod.POST)
	public abstract void deleteTag(@RequestBody("tag.id") int id)throws WeiXinException;
	
	/**
	 * 获取标签下粉丝列表
	 */
	@Call(path = "/user/tag/get",method=HttpMethod.POST)
	public abstract OpenIdList getUserOpenIdsByTag(@RequestBody("tagid")int tagId,@RequestBody("next_openid")String nextOpenId)throws WeiXinException;
	
	/**
	 * 获取用户身上的标签列表
	 */
	@Call(path = "/tags/getidlist",method=HttpMethod.POST)
	@Return("tagid_list")
	public abstract int[] getTagIdsByUser(@RequestBody("openid") String openId)throws WeiXinException;
	
	//批量为用户打标签
	@Call(path = "/tags/members/batchtagging",method=HttpMethod.POST)
	public abstract void tagging(@RequestBody("tagid")int tagId,@RequestBody("openid_list")String... openIds)throws WeiXinException;
	
	//批量为用户打标签
	@Call(path = "/tags/members/batchtagging",method=HttpMethod.POST)
	public abstract void tagging(@RequestBody("tagid")int tagId,@RequestBody("openid_list")Collection<String> openIds)throws WeiXinException;
	
	//批量为用户取消标签
	@Call(path = "/tags/members/batchuntagging",method=HttpMethod.POST)
	public abstract void untagging(@RequestBody("tagid")int tagId,@RequestBody("openid_list")String... openIds)throws WeiXinException;
	
	//批量为用户取消标签
	@Call(path = "/tags/members/batchuntagging",method=HttpMethod.POST)
	public abstract void untagging(@RequestBody("tagid")int tagId,@RequestBody("openid_list")Collection<String> openIds)throws WeiXinException;
	
	/**
	 * The paging key here is begin_openid, not the next_openid used by getUserOpenIds and
	 * getUserOpenIdsByTag, though all three return an OpenIdList.
	 */
	@Call(path = "/tags/members/getblacklist",method=HttpMethod.POST)
	public abstract OpenIdList getBlackList(@RequestBody("begin_openid")String beginOpenId)throws WeiXinException;
	
	@Call(path = "/tags/members/batchblacklist",method=HttpMethod.POST)
	public abstract void black(@RequestBody("openid_list")String... openIds)throws WeiXinException;
	
	/**
	 * Same path and openid_list key as the varargs overload above, so a change to one must be made
	 * to the other.
	 */
	@Call(path = "/tags/members/batchblacklist",method=HttpMethod.POST)
	public abstract void black(@RequestBody("openid_list")Collection<String> openIds)throws WeiXinException;
	
	@Call(path = "/tags/members/batchunblacklist",method=HttpMethod.POST)
	public abstract void unblack(@RequestBody("openid_list")String... openIds)throws WeiXinException;
	
	/**
	 * Mirrors the varargs overload above with the same path and key.
	 */
	@Call(path = "/tags/members/batchunblacklist",method=HttpMethod.POST)
	public abstract void unblack(@RequestBody("openid_list")Collection<String> openIds)throws WeiXinException;
	
}
