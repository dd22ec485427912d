/*
 * Event kinds. EventFactory lowercases each name before use, so the mixed case of the constants
 * does not affect lookup.
 */
package net.galnenia.weixin.event;

public enum EventType {
	
	//普通事例
	subscribe,
	unsubscribe,
	SCAN,
	LOCATION,
	
	CLICK,
	VIEW,
	
	scancode_push,
	scancode_waitmsg,
	pic_sysphoto,
	pic_photo_or_album,
	pic_weixin,
	location_select,
	
	
	TEMPLATESENDJOBFINISH,
	
	//资质认证成功（此时立即获得接口权限）
	qualification_verify_success,
	//资质认证失败
	qualification_verify_fail,
	//名称认证成功（即命名成功）
	naming_verify_success,
	//名称认证失败（这时虽然资质认证成功，但是名称认证失败，故历史名称还是保留，且此时并不拥有接口权限）
	naming_verify_fail,
	//年审通知
	annual_renew,
	//认证过期失效通知
	verify_expired,

	/**
	 * EventFactory's constructor registers no factory for this one.
	 */
	MASSSENDJOBFINISH,
}
