/*
 * Holds the result of MediaApi.get: a video URL read from the video_url reply field and an
 * InputFile bound through its own @FromResponseBody mapping, with getters and setters over both.
 */
package net.galnenia.weixin.api.media;

import net.galnenia.commons.util.InputFile;
import net.galnenia.nest.restful.FromResponseBody;

public class MediaContent {
	@FromResponseBody("video_url")
	private String video_url;
	@FromResponseBody("")
	private InputFile file;
	public String getVideo_url() {
		return video_url;
	}
	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}
	public InputFile getFile() {
		return file;
	}
	public void setFile(InputFile file) {
		this.file = file;
	}
	
}
