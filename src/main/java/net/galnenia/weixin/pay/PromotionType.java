package net.galnenia.weixin.pay;

/**
 * 优惠类型: 
 * CASH:充值
 * NOCASH:预充值
 */
public enum PromotionType {
	CASH, NOCASH
}
