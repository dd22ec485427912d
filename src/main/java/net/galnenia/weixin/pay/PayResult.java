package net.galnenia.weixin.pay;

public class PayResult {

	private String appid;
	private String mchid;
	private String out_trade_no;
	private String transaction_id;
	private TradeType trade_type;
	private TradeState trade_state;
	private String trade_state_desc;
	private String success_time;
	private Amount amount;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getMchid() {
		return mchid;
	}

	public void setMchid(String mchid) {
		this.mchid = mchid;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public TradeType getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(TradeType trade_type) {
		this.trade_type = trade_type;
	}

	public TradeState getTrade_state() {
		return trade_state;
	}

	public void setTrade_state(TradeState trade_state) {
		this.trade_state = trade_state;
	}

	public String getTrade_state_desc() {
		return trade_state_desc;
	}

	public void setTrade_state_desc(String trade_state_desc) {
		this.trade_state_desc = trade_state_desc;
	}

	public String getSuccess_time() {
		return success_time;
	}

	public void setSuccess_time(String success_time) {
		this.success_time = success_time;
	}

	public Amount getAmount() {
		return amount;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}
}
