package net.galnenia.weixin.pay;

/**
 * 退款状态: 
 * SUCCESS:退款成功 
 * CLOSED:退款关闭 
 * PROCESSING:退款处理中 
 * ABNORMAL:退款异常
 */
public enum RefundStatus {
	SUCCESS, CLOSED, PROCESSING, ABNORMAL
}
