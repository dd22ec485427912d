/*
 * Gathers several shapes of material content in one bean: a list of Article items, text fields, a
 * download URL and an InputFile. Which fields end up filled depends on what is assigned to them;
 * the class itself fills none.
 */
package net.galnenia.weixin.api.media;

import java.util.List;

import net.galnenia.commons.util.InputFile;
import net.galnenia.nest.restful.FromResponseBody;

public class MaterialContent {

	/**
	 * Null unless set; the setter keeps the list reference it is given rather than copying it.
	 */
	private List<Article> news_item;
	private String title;
	private String description;
	private String down_url;
	/**
	 * The only field carrying FromResponseBody, here with an empty value; the other fields have no
	 * annotation.
	 */
	@FromResponseBody("")
	private InputFile file;

	public List<Article> getNews_item() {
		return news_item;
	}

	public void setNews_item(List<Article> news_item) {
		this.news_item = news_item;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDown_url() {
		return down_url;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

	public InputFile getFile() {
		return file;
	}

	public void setFile(InputFile file) {
		this.file = file;
	}
}
