package net.galnenia.commons.util.io;

/** Stand-in for the maker's commons library, written from its callers here. */
public class CacheData {

	private final byte[] bytes;

	public CacheData(byte[] bytes) {
		this.bytes = bytes;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
