package net.galnenia.weixin.pay;

/**
 * 交易类型: 
 * JSAPI:公众号支付 
 * NATIVE:扫码支付
 * APP:APP支付 
 * MICROPAY:付款码支付 
 * MWEB:H5支付 
 * FACEPAY:刷脸支付
 *
 */
public enum TradeType {
	/**
	 * Names must match the trade_type strings exactly.
	 */
	JSAPI, NATIVE, APP, MICROPAY, MWEB,FACEPAY
}
