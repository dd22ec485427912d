/*
 * Declares media and material calls as annotated abstract methods that an annotation-driven
 * implementation fulfils. @Call gives the verb and path, @Param and @RequestBody tag each argument
 * with its wire name, and @Return picks one reply field as the whole result. The /media paths and
 * the /material paths form two separate groups, each with its own upload and fetch calls. Callers
 * pass mediaId strings to the get, delete and update calls.
 */
package net.galnenia.weixin.api.media;

import java.util.Collection;

import net.galnenia.commons.util.InputFile;
import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Param;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.weixin.WeiXinException;
import net.galnenia.weixin.api.WeiXinCgiApi;

public abstract class MediaApi extends WeiXinCgiApi {
	
	/**
	 * The type here is a MediaType, while getMaterialList takes a MaterialType; the two enums
	 * differ, and only MediaType allows thumb.
	 */
	@Call(path="/media/upload",method=HttpMethod.POST)
	public abstract Media upload(@Param("type")MediaType type,
				@RequestBody("media")InputFile file) throws WeiXinException;

	@Call(path="/media/get",method=HttpMethod.GET)
	public abstract MediaContent get(@Param("media_id")String mediaId) throws WeiXinException;
	
	@Call(path="/media/uploadimg",method=HttpMethod.POST)
	@Return("url")
	public abstract String uploadImg(@RequestBody("media")InputFile file) throws WeiXinException;
	
	@Call(path="/media/uploadvideo?",method=HttpMethod.POST)
	public abstract Media addVideo(
			@RequestBody("media_id")String mediaId,
			@RequestBody("title")String title,
			@RequestBody("description")String description
			) throws WeiXinException;
	
	@Call(path="/material/add_material",method=HttpMethod.POST)
	public abstract Material addMaterial(@Param("type")MediaType type,
			@RequestBody("media")InputFile file,
			@RequestBody("description")VideoDescription description) throws WeiXinException;

	/**
	 * This varargs overload and the Collection overload share one path and one wire name, so
	 * callers can pass either an array or a collection of articles.
	 */
	@Call(path="/material/add_news",method=HttpMethod.POST)
	@Return("media_id")
	public abstract String addNews(@RequestBody("articles")Article... articles) throws WeiXinException;
	
	@Call(path="/material/add_news",method=HttpMethod.POST)
	@Return("media_id")
	public abstract String addNews(@RequestBody("articles")Collection<Article> articles) throws WeiXinException;
	
	/**
	 * Same overload pair as addNews but on a different path, returning a whole Media object
	 * instead of only media_id.
	 */
	@Call(path="/material/uploadnews",method=HttpMethod.POST)
	public abstract Media uploadNews(@RequestBody("articles")Article... articles) throws WeiXinException;
	
	@Call(path="/material/uploadnews",method=HttpMethod.POST)
	public abstract Media uploadNews(@RequestBody("articles")Collection<Article> articles) throws WeiXinException;
	
	/**
	 * Fetching material is a POST with the id in the body, whereas fetching media at /media/get is
	 * a GET with media_id as a parameter.
	 */
	@Call(path="/material/get_material",method=HttpMethod.POST)
	public abstract MaterialContent getMaterial(@RequestBody("media_id")String mediaId) throws WeiXinException;
	
	@Call(path="/material/del_material",method=HttpMethod.POST)
	public abstract void delMaterial(@RequestBody("media_id")String mediaId) throws WeiXinException;
	
	@Call(path="/material/update_news",method=HttpMethod.POST)
	public abstract void updateNews(@RequestBody("media_id")String mediaId,
			@RequestBody("articles")Article article,
			@RequestBody("index")int index) throws WeiXinException;
	
	@Call(path="/material/get_materialcount",method=HttpMethod.GET)
	public abstract MaterialCount getMaterialCount() throws WeiXinException;
	
	/**
	 * Sends type, offset and count as body fields and returns one MaterialList for that request.
	 */
	@Call(path="/material/batchget_material",method=HttpMethod.POST)
	public abstract MaterialList getMaterialList(
			@RequestBody("type")MaterialType type,
			@RequestBody("offset")int offset,
			@RequestBody("count")int count) throws WeiXinException;
	
}
