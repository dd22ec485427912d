/*
 * Amount subtype for refunds, adding an Integer refund amount and a list of RefundAmountFrom
 * entries; both are null until set.
 */
package net.galnenia.weixin.pay;

import java.util.List;

/**
 * 单位为分
 *
 */
public class RefundAmount extends Amount{

	private Integer refund;
	
	private List<RefundAmountFrom> from;
	

	public Integer getRefund() {
		return refund;
	}

	public void setRefund(Integer refund) {
		this.refund = refund;
	}

	public List<RefundAmountFrom> getFrom() {
		return from;
	}

	public void setFrom(List<RefundAmountFrom> from) {
		this.from = from;
	}
}
