/*
 * Abstract Event base shared by the verification notices below, adding one long property,
 * expiredTime, with plain accessors.
 */
package net.galnenia.weixin.event.verify;

import net.galnenia.weixin.event.Event;

public abstract class VerifyEvent extends Event{

	//认证到期时间
	private long expiredTime;

	public long getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(long expiredTime) {
		this.expiredTime = expiredTime;
	}

}
