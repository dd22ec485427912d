package net.galnenia.commons.util;

/** Stand-in for the maker's commons library, written from its callers here. */
public class Message {

	private final String text;

	public Message(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
