/*
 * Abstract MenuEvent holding a SendPicsInfo; it sets no event type itself.
 */
package net.galnenia.weixin.event.menu;

public abstract class PicEvent extends MenuEvent {

	private SendPicsInfo sendPicsInfo;

	public SendPicsInfo getSendPicsInfo() {
		return sendPicsInfo;
	}

	public void setSendPicsInfo(SendPicsInfo sendPicsInfo) {
		this.sendPicsInfo = sendPicsInfo;
	}
}
