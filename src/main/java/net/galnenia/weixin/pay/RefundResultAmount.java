/*
 * Extends RefundAmount with six more amounts: payer_total, payer_refund, settlement_refund,
 * settlement_total, discount_refund and refund_fee. They are Integer wrappers rather than int, so
 * a value that was never set stays null instead of reading as 0.
 */
package net.galnenia.weixin.pay;

/**
 * 单位为分
 *
 */
public class RefundResultAmount extends RefundAmount{

	private Integer payer_total;
	
	private Integer payer_refund;
	
	private Integer settlement_refund;
	
	private Integer settlement_total;
	
	private Integer discount_refund;
	
	private Integer refund_fee;

	/**
	 * Each getter here returns null when its field was never set; unboxing that into an int throws
	 * NullPointerException.
	 */
	public Integer getPayer_total() {
		return payer_total;
	}

	public void setPayer_total(Integer payer_total) {
		this.payer_total = payer_total;
	}

	public Integer getPayer_refund() {
		return payer_refund;
	}

	public void setPayer_refund(Integer payer_refund) {
		this.payer_refund = payer_refund;
	}

	public Integer getSettlement_refund() {
		return settlement_refund;
	}

	public void setSettlement_refund(Integer settlement_refund) {
		this.settlement_refund = settlement_refund;
	}

	public Integer getSettlement_total() {
		return settlement_total;
	}

	public void setSettlement_total(Integer settlement_total) {
		this.settlement_total = settlement_total;
	}

	public Integer getDiscount_refund() {
		return discount_refund;
	}

	public void setDiscount_refund(Integer discount_refund) {
		this.discount_refund = discount_refund;
	}

	public Integer getRefund_fee() {
		return refund_fee;
	}

	public void setRefund_fee(Integer refund_fee) {
		this.refund_fee = refund_fee;
	}
	
}
