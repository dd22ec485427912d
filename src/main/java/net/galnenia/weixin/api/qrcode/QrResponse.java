/*
 * A ticket, an expire_seconds count and a url kept as plain properties.
 */
package net.galnenia.weixin.api.qrcode;

public class QrResponse {

	private String ticket;
	/**
	 * An int that reads 0 when unset.
	 */
	private int expire_seconds;
	private String url;

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public int getExpire_seconds() {
		return expire_seconds;
	}

	public void setExpire_seconds(int expire_seconds) {
		this.expire_seconds = expire_seconds;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
