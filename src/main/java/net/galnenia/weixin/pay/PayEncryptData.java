/*
 * Holds an encrypted payload as algorithm, base64 ciphertext, associated data and nonce, and
 * decrypts it with AES-256-GCM. Every decrypt overload funnels into decrypt(Key): string keys
 * become UTF-8 bytes, byte keys become an AES key via SecurityUtils.loadAESKey, and the typed
 * overloads parse the decrypted JSON into the requested Type. The algorithm field is stored but
 * never read by decryption.
 */
package net.galnenia.weixin.pay;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.Security;

import net.galnenia.commons.security.SecurityUtils;
import net.galnenia.commons.util.CommonUtils;
import net.galnenia.commons.util.json.JsonParser;

public class PayEncryptData {

	static {
		// Lifts the JCE key-length restriction so 256-bit AES keys can be used; it runs once when
		// the class loads and applies to the whole JVM.
		Security.setProperty("crypto.policy", "unlimited");
	}

	private String algorithm;
	private String ciphertext;
	private String associated_data;
	private String nonce;

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public String getCiphertext() {
		return ciphertext;
	}

	public void setCiphertext(String ciphertext) {
		this.ciphertext = ciphertext;
	}

	public String getAssociated_data() {
		return associated_data;
	}

	public void setAssociated_data(String associated_data) {
		this.associated_data = associated_data;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}
	
	/**
	 * The ciphertext is base64-decoded while nonce and associated_data are used as UTF-8 bytes, so
	 * all three must be non-null or a NullPointerException follows; an authentication failure
	 * surfaces as the exception thrown by SecurityUtils.
	 */
	public String decrypt(Key key) throws Exception {
		byte[] bs = SecurityUtils.aeadAes256GcmDecrypt(CommonUtils.base64ToByteArray(ciphertext),	
					    nonce.getBytes(StandardCharsets.UTF_8), 
					    associated_data.getBytes(StandardCharsets.UTF_8), 
					    key);
		return new String(bs,StandardCharsets.UTF_8);
	}
	
	public String decrypt(byte[] key) throws Exception {
		return decrypt(SecurityUtils.loadAESKey(key));
	}
	
	/**
	 * The key string's UTF-8 bytes are used as the raw AES key.
	 */
	public String decrypt(String key) throws Exception {
		return decrypt(key.getBytes(StandardCharsets.UTF_8));
	}
	
	/**
	 * The cast is unchecked: a T that does not match what the parser builds for the given type
	 * fails with ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	public <T> T decrypt(Key key,Type type) throws Exception {
		String json = decrypt(key);
		return (T) new JsonParser(json).parse(type);
	}
	
	public <T> T decrypt(byte[] key,Type type) throws Exception {
		return decrypt(SecurityUtils.loadAESKey(key),type);
	}
	
	public <T> T decrypt(String key,Type type) throws Exception {
		return decrypt(key.getBytes(StandardCharsets.UTF_8),type);
	}

}
