/*
 * Wraps a list of buttons. The varargs constructor copies the array into a new ArrayList, so
 * adding later works, and addSubButton creates the list when it is still null.
 */
package net.galnenia.weixin.api.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Buttons {

	private List<Button> list;

	public Buttons() {
	}

	/**
	 * Stores the given list rather than a copy, so addSubButton changes the caller's own list.
	 */
	public Buttons(List<Button> list) {
		this.list = list;
	}

	public Buttons(Button... list) {
		this.list = new ArrayList<Button>(Arrays.asList(list));
	}

	public List<Button> getList() {
		return list;
	}

	public void setList(List<Button> list) {
		this.list = list;
	}

	public void addSubButton(Button button) {
		if (list == null) {
			list = new ArrayList<Button>();
		}
		list.add(button);
	}

}
