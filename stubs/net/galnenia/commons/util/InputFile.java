package net.galnenia.commons.util;

/** Stand-in for the maker's commons library, written from its callers here. */
public class InputFile {

	private final String name;
	private final byte[] data;

	public InputFile(String name, byte[] data) {
		this.name = name;
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public byte[] getData() {
		return data;
	}
}
