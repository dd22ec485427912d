/*
 * Declares the menu calls as annotated abstract methods, each declaring throws Exception. They
 * cover creating, reading and deleting the default menu, adding and removing conditional menus,
 * testing which menu a user would match, and reading the current menu settings.
 */
package net.galnenia.weixin.api.menu;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.api.WeiXinCgiApi;

public abstract class MenuApi extends WeiXinCgiApi{

	@Call(method=HttpMethod.POST,path = "/menu/create")
	public abstract void create(Menu menu) throws Exception;
	
	@Call(method=HttpMethod.GET,path = "/menu/get")
	public abstract Menus get() throws Exception;
	
	@Call(method=HttpMethod.GET,path = "/menu/delete")
	public abstract void delete() throws Exception;
	
	@Call(method=HttpMethod.POST,path = "/menu/addconditional")
	@Return("menuid")
	public abstract String addConditional(ConditionalMenu menu) throws Exception;
	
	@Call(method=HttpMethod.POST,path = "/menu/delconditional")
	public abstract void delConditional(@RequestBody("menuid") String menuId) throws Exception;
	
	/**
	 * Sends the user id as the user_id body field and returns the matched Menu.
	 */
	@Call(method=HttpMethod.POST,path = "/menu/trymatch")
	public abstract Menu trymatch(@RequestBody("user_id")String userId) throws Exception;
	
	@Call(method = HttpMethod.GET,path="/get_current_selfmenu_info")
	public abstract SelfMenuInfo getCurrentSelfMenuInfo() throws Exception;
}
