/*
 * Tag plus an int count, which reads 0 until set.
 */
package net.galnenia.weixin.api.user;

public class TagInfo extends Tag {

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
