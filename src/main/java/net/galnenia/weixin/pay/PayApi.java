/*
 * Abstract client for a merchant payment v3 HTTP API: each abstract method is bound by its Call,
 * Return, Path, RequestBody and property annotations to a request under the declared server and
 * prefix, and PayApiFactory supplies the concrete instance through ServiceCall. The four fields
 * hold the merchant id, app id, private key and certificate serial number; V3Authorization reads
 * them to sign every request, and the PropertyToBody and PropertyToParam annotations reference
 * mchid and appid. All four must therefore be set before any remote call, which
 * PayApiFactory.create does. getJsapiPayment is the one concrete operation and makes no remote
 * call.
 */
package net.galnenia.weixin.pay;

import java.security.PrivateKey;
import java.util.List;

import net.galnenia.nest.restful.Call;
import net.galnenia.nest.restful.Fail;
import net.galnenia.nest.restful.Header;
import net.galnenia.nest.restful.HttpMethod;
import net.galnenia.nest.restful.Path;
import net.galnenia.nest.restful.Prefix;
import net.galnenia.nest.restful.PropertyToBody;
import net.galnenia.nest.restful.PropertyToBodys;
import net.galnenia.nest.restful.PropertyToParam;
import net.galnenia.nest.restful.RequestBody;
import net.galnenia.nest.restful.Return;
import net.galnenia.nest.restful.Server;

@Fail(code = "code", message = "message")
@Server("https://api.mch.weixin.qq.com")
@Prefix("/v3")
@Header(name="User-Agent",value="cyan_wx_pay_client")
public abstract class PayApi {

	/**
	 * mchid and appid are referenced by name in the PropertyToBody and PropertyToParam annotations
	 * below, so renaming them must be matched there.
	 */
	private String mchid;
	private String appid;
	/**
	 * privateKey and serialNo are read by V3Authorization for each request's signature and
	 * Authorization header; privateKey also signs the JsapiPayment built below.
	 */
	private PrivateKey privateKey;
	private String serialNo;

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getMchid() {
		return mchid;
	}

	public void setMchid(String mchid) {
		this.mchid = mchid;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	// 获取平台证书
	@Call(path = "/certificates", method = HttpMethod.GET)
	@Return("data")
	public abstract List<EncryptCertificate> getCertificates();

	// jsapi 下单
	@Call(path = "/pay/transactions/jsapi", method = HttpMethod.POST)
	@Return("prepay_id")
	@PropertyToBodys({ @PropertyToBody(property = "mchid"), @PropertyToBody(property = "appid") })
	public abstract String jsapiTransaction(@RequestBody PayTransaction tranx,@RequestBody("payer.openid") String openid);
	

	// native 下单
	@Call(path = "/pay/transactions/native", method = HttpMethod.POST)
	@Return("code_url")
	@PropertyToBodys({ @PropertyToBody(property = "mchid"), @PropertyToBody(property = "appid") })
	public abstract String nativeTransaction(@RequestBody PayTransaction tranx);
	
	// h5 下单
	@Call(path = "/pay/transactions/h5", method = HttpMethod.POST)
	@Return("h5_url")
	@PropertyToBodys({ @PropertyToBody(property = "mchid"), @PropertyToBody(property = "appid") })
	public abstract String h5Transaction(@RequestBody PayTransaction tranx);

	// app 下单
	@Call(path = "/pay/transactions/app", method = HttpMethod.POST)
	@Return("prepay_id")
	@PropertyToBodys({ @PropertyToBody(property = "mchid"), @PropertyToBody(property = "appid") })
	public abstract String appTransaction(@RequestBody PayTransaction tranx);

	// 关闭交易
	@Call(path = "/pay/transactions/out-trade-no/{out_trade_no}/close", method = HttpMethod.POST)
	@PropertyToBody(property = "mchid")
	public abstract void closeTransaction(@Path("out_trade_no") String outTradeNo);

	// 查询订单
	@Call(path = "/pay/transactions/id/{transaction_id}", method = HttpMethod.GET)
	@PropertyToParam(property = "mchid")
	public abstract PayResult queryByTransactionId(@Path("transaction_id") String transactionId);

	/**
	 * Same lookup as queryByTransactionId, but keyed by out_trade_no, which is substituted into
	 * the path, instead of transaction_id.
	 */
	@Call(path = "/pay/transactions/out-trade-no/{out_trade_no}", method = HttpMethod.GET)
	@PropertyToParam(property = "mchid")
	public abstract PayResult queryByOutTradeNo(@Path("out_trade_no") String outTradeNo);

	// 申请退款
	@Call(path = "/refund/domestic/refunds", method = HttpMethod.POST)
	public abstract RefundResult refund(@RequestBody Refund request);

	// 查询退款
	@Call(path = "/refund/domestic/refunds/{out_refund_no}", method = HttpMethod.GET)
	public abstract RefundResult queryRefund(@Path("out_refund_no") String outRefundNo);
	
	
	/**
	 * Builds the JSAPI payment parameters locally, with no HTTP call: pass the prepay id that
	 * jsapiTransaction returns, appid comes from this instance, and the result is signed with
	 * privateKey, which must be set first; any exception from sign propagates to the caller.
	 */
	public JsapiPayment getJsapiPayment(String prepayId) throws Exception {
		JsapiPayment jsapiPayment=new JsapiPayment();
		jsapiPayment.setAppid(appid);
		jsapiPayment.setPrepayId(prepayId);
		jsapiPayment.sign(privateKey);
		return jsapiPayment;
	}
		

}
