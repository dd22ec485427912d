package net.galnenia.weixin.pay;

/**
 * 资金账户类型: 
 * UNSETTLED:未结算资金: 
 * AVAILABLE:可用余额: 
 * UNAVAILABLE:不可用余额: 
 * OPERATION:运营户 
 * BASIC:基本账户（含可用余额和不可用余额）
 */
public enum FundsAccount {
	/**
	 * Constant names must match the account type strings exactly, because parsing goes by name.
	 */
	UNSETTLED, AVAILABLE, UNAVAILABLE, OPERATION, BASIC
}
