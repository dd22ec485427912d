package net.galnenia.weixin.pay;

/**
 * 优惠范围: 
 * GLOBAL:全场代金券
 * SINGLE:单品优惠
 */
public enum PromotionScope {
	GLOBAL, SINGLE
}
