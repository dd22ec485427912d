package net.galnenia.weixin.event.verify;

import net.galnenia.weixin.event.Event;

public abstract class VerifyFailEvent extends Event {

	private long failTime;
	private String failReason;

	public long getFailTime() {
		return failTime;
	}

	public void setFailTime(long failTime) {
		this.failTime = failTime;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
}
