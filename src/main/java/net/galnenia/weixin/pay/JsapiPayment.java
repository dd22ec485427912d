package net.galnenia.weixin.pay;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;

import net.galnenia.commons.security.SecurityUtils;
import net.galnenia.commons.util.CommonUtils;
import net.galnenia.commons.util.UUID;

/**
 * The parameters that a JSAPI page passes to the payment call, signed with the merchant key.
 */
public class JsapiPayment {

	private String appid;
	private String prepayId;
	private String timeStamp;
	private String nonceStr;
	private String signType = "RSA";
	private String paySign;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getSignType() {
		return signType;
	}

	public String getPaySign() {
		return paySign;
	}

	public String getPackage() {
		return "prepay_id=" + prepayId;
	}

	/**
	 * Sets timeStamp (seconds) and nonceStr, and signs "appid\ntimeStamp\nnonceStr\npackage\n" with
	 * SHA256withRSA into paySign.
	 */
	public void sign(PrivateKey privateKey) throws Exception {
		timeStamp = Long.toString(System.currentTimeMillis() / 1000);
		nonceStr = UUID.uuid();
		String message = appid + "\n" + timeStamp + "\n" + nonceStr + "\n" + getPackage() + "\n";
		paySign = CommonUtils.byteArrayToBase64(SecurityUtils.sign(message.getBytes(StandardCharsets.UTF_8), privateKey, "SHA256withRSA"));
	}
}
