package net.galnenia.weixin.pay;

/**
 * 退款渠道: 
 * ORIGINAL 	原路退款: 
 * BALANCE 	退回到余额: 
 * OTHER_BALANCE 	原账户异常退到其他余额账户: 
 * OTHER_BANKCARD 原银行卡异常退到其他银行卡
 */
public enum RefundChannel {
	ORIGINAL, BALANCE, OTHER_BALANCE, OTHER_BANKCARD
}
