/*
 * A page of Material items together with total_count and item_count, kept as plain properties.
 */
package net.galnenia.weixin.api.media;

import java.util.List;

public class MaterialList {

	private int total_count;
	/**
	 * Stored independently of item; nothing here checks that it equals the list's size.
	 */
	private int item_count;
	private List<Material> item;

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public int getItem_count() {
		return item_count;
	}

	public void setItem_count(int item_count) {
		this.item_count = item_count;
	}

	public List<Material> getItem() {
		return item;
	}

	public void setItem(List<Material> item) {
		this.item = item;
	}
}
