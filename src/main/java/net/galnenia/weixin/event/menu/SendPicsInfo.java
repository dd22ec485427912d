/*
 * A count together with a list of PicInfo.
 */
package net.galnenia.weixin.event.menu;

import java.util.List;

public class SendPicsInfo {

	/**
	 * Stored apart from picList; nothing here checks that it equals the list size.
	 */
	private int count;
	private List<PicInfo> picList;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<PicInfo> getPicList() {
		return picList;
	}

	public void setPicList(List<PicInfo> picList) {
		this.picList = picList;
	}
}
