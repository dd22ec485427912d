/*
 * Abstract MenuEvent holding a ScanCodeInfo; unlike ViewEvent, it sets no event type itself.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.event.ScanCodeInfo;

public abstract class ScanCodeEvent extends MenuEvent {

	private ScanCodeInfo scanCodeInfo;

	public ScanCodeInfo getScanCodeInfo() {
		return scanCodeInfo;
	}

	public void setScanCodeInfo(ScanCodeInfo scanCodeInfo) {
		this.scanCodeInfo = scanCodeInfo;
	}
}
