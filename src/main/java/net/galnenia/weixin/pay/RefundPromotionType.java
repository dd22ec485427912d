/*
 * Two constants, COUPON then DISCOUNT; their ordinals are 0 and 1.
 */
package net.galnenia.weixin.pay;

/**
 * 退款优惠类型
 */
public enum RefundPromotionType {
	COUPON, DISCOUNT
}
