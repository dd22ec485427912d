/*
 * Drives PayApi through the life of an order against TestPlatform. An order is placed, queried and
 * closed, an order is refunded only once it is paid, and the request and payment signatures must
 * use the merchant key. The helper payApi builds each client through PayApiFactory with the same
 * merchant id, appid and serial number. The helper transaction gives a minimal order with a total
 * of 100.
 */
package net.galnenia.weixin.pay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;

import org.junit.jupiter.api.Test;

import net.galnenia.commons.util.SystemConfig;
import net.galnenia.weixin.TestPlatform;

class PayApiTest {

	/**
	 * Only the key is a parameter, so a test can sign with an unrelated key while the rest of the
	 * request stays valid.
	 */
	private static PayApi payApi(java.security.PrivateKey key) throws Exception {
		PayApiFactory factory = new PayApiFactory();
		factory.setMchid("1900000001");
		factory.setAppid(TestPlatform.APPID);
		factory.setSerialNo("SERIAL1");
		factory.setPrivateKey(key);
		return factory.create();
	}

	private static PayTransaction transaction(String outTradeNo) {
		PayTransaction transaction = new PayTransaction();
		transaction.setDescription("goods");
		transaction.setOut_trade_no(outTradeNo);
		transaction.setAmount(new Amount());
		transaction.getAmount().setTotal(100);
		return transaction;
	}

	@Test
	void jsapiOrderIsPlacedQueriedAndClosed() throws Exception {
		PayApi api = payApi(TestPlatform.MERCHANT.getPrivate());
		assertTrue(api.jsapiTransaction(transaction("T1"), "o_payer").startsWith("wx"));

		// A placed but unpaid order reads NOTPAY, and the query echoes the merchant id, appid and
		// total that were sent.
		PayResult result = api.queryByOutTradeNo("T1");
		assertEquals(TradeState.NOTPAY, result.getTrade_state());
		assertEquals(TradeType.JSAPI, result.getTrade_type());
		assertEquals("1900000001", result.getMchid());
		assertEquals(TestPlatform.APPID, result.getAppid());
		assertEquals(100, result.getAmount().getTotal());
		api.closeTransaction("T1");
		assertEquals(TradeState.CLOSED, api.queryByOutTradeNo("T1").getTrade_state());
	}

	@Test
	void payApiComesFromSystemConfigWithTheKeyAtItsRealPath() throws Exception {
		PayApi api = SystemConfig.getInstance().get(PayApi.class, "pay");
		assertTrue(api.nativeTransaction(transaction("T2")).startsWith("weixin://wxpay/"));
		// A second lookup gives a different object. With this SystemConfig, that happens only when
		// the pay entry is a BeanFactory whose scope is prototype, since any other bean is kept
		// and returned again.
		assertNotSame(api, SystemConfig.getInstance().get(PayApi.class, "pay"));
	}

	@Test
	void certificateDecryptsWithTheApiV3Key() throws Exception {
		// The encrypted body of the first certificate must decrypt with the API v3 key to exactly
		// the platform's key.
		EncryptCertificate certificate = payApi(TestPlatform.MERCHANT.getPrivate()).getCertificates().get(0);
		assertEquals(TestPlatform.PLATFORM.getPlatformKey(), certificate.getEncrypt_certificate().decrypt(TestPlatform.API_V3_KEY));
	}

	@Test
	void jsapiPaymentIsSignedWithTheMerchantKey() throws Exception {
		JsapiPayment payment = payApi(TestPlatform.MERCHANT.getPrivate()).getJsapiPayment("wx201410272009395522657a690389285100");
		// Rebuilds the signed text on its own from the appid, the timestamp, the nonce and
		// prepay_id= followed by the id, each ending in a newline. It then verifies the Base64
		// paySign with the merchant's public key under SHA256withRSA.
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(TestPlatform.MERCHANT.getPublic());
		signature.update((TestPlatform.APPID + "\n" + payment.getTimeStamp() + "\n" + payment.getNonceStr() + "\nprepay_id=wx201410272009395522657a690389285100\n")
				.getBytes(StandardCharsets.UTF_8));
		assertTrue(signature.verify(Base64.getDecoder().decode(payment.getPaySign())));
	}

	@Test
	void callSignedWithAnotherKeyIsRefused() throws Exception {
		PayApi api = payApi(TestPlatform.newKeyPair().getPrivate());
		// A request signed with a fresh key pair is rejected, and the error surfaces as a
		// RuntimeException whose message starts with the code SIGN_ERROR.
		assertTrue(assertThrows(RuntimeException.class, () -> api.queryByOutTradeNo("T1")).getMessage().startsWith("SIGN_ERROR"));
	}

	@Test
	void onlyAPaidOrderIsRefunded() throws Exception {
		PayApi api = payApi(TestPlatform.MERCHANT.getPrivate());
		api.appTransaction(transaction("T3"));
		Refund refund = new Refund();
		refund.setOut_trade_no("T3");
		refund.setOut_refund_no("R3");
		refund.setAmount(new RefundAmount());
		refund.getAmount().setRefund(40);
		refund.getAmount().setTotal(100);
		refund.getAmount().setCurrency("CNY");
		// A refund of 40 out of the total of 100, asked for before payment, is refused with
		// INVALID_REQUEST.
		assertTrue(assertThrows(RuntimeException.class, () -> api.refund(refund)).getMessage().startsWith("INVALID_REQUEST"));

		// Once TestPlatform marks T3 paid, the transaction id from the query must find the same
		// order, which now reads SUCCESS.
		TestPlatform.PLATFORM.pay("T3");
		String transactionId = api.queryByOutTradeNo("T3").getTransaction_id();
		assertEquals(TradeState.SUCCESS, api.queryByTransactionId(transactionId).getTrade_state());
		// The partial refund succeeds, and its query links back to the same transaction with 40
		// refunded to the payer. The order then reads REFUND.
		assertEquals(RefundStatus.SUCCESS, api.refund(refund).getStatus());
		RefundResult result = api.queryRefund("R3");
		assertEquals(transactionId, result.getTransaction_id());
		assertEquals(40, result.getAmount().getPayer_refund());
		assertEquals(TradeState.REFUND, api.queryByOutTradeNo("T3").getTrade_state());
	}
}
