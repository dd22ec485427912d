/*
 * Declares the customer-service account calls as abstract methods on top of WeiXinCgiApi, with no
 * bodies, so an implementation driven by the annotations must supply them at runtime. Each @Call
 * gives the HTTP verb and path, and arguments are tagged with @Param or @RequestBody by their wire
 * name.
 */
package net.galnenia.weixin.api.customservice;

import java.util.List;

import net.galnenia.commons.util.InputFile;
import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Param;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinCgiApi;

public abstract class CustomServiceApi extends WeiXinCgiApi{
	
	@Call(method = HttpMethod.POST,path = "/customservice/kfaccount/add")
	public abstract void addAccount(Account account) throws WeiXinException;
	
	@Call(method = HttpMethod.POST,path = "/customservice/kfaccount/update")
	public abstract void updateAccount(Account account) throws WeiXinException;
	
	@Call(method = HttpMethod.POST,path = "/customservice/kfaccount/del")
	public abstract void delAccount(@RequestBody("kf_account")String account) throws WeiXinException;

	@Call(method = HttpMethod.POST,path = "/customservice/kfaccount/uploadheadimg")
	public abstract void uploadHeadImg(@Param("kf_account")String account,@RequestBody("media")InputFile file) throws WeiXinException;
	
	@Call(method = HttpMethod.GET,path = "/customservice/getkflist")
	@Return("kf_list")
	public abstract List<AccountInfo> getAccounts() throws WeiXinException;
}
