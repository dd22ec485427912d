/*
 * One picture's picMd5Sum string, null until set.
 */
package net.galnenia.weixin.event.menu;

public class PicInfo {

	private String picMd5Sum;

	public String getPicMd5Sum() {
		return picMd5Sum;
	}

	public void setPicMd5Sum(String picMd5Sum) {
		this.picMd5Sum = picMd5Sum;
	}
}
