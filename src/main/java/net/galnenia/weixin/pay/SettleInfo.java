/*
 * Holds one nullable Boolean, profit_sharing; null means unset, distinct from false.
 */
package net.galnenia.weixin.pay;

public class SettleInfo {

	// 是否指定分账
	private Boolean profit_sharing;

	public Boolean getProfit_sharing() {
		return profit_sharing;
	}

	public void setProfit_sharing(Boolean profit_sharing) {
		this.profit_sharing = profit_sharing;
	}

}
