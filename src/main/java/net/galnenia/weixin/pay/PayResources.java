/*
 * PayEncryptData that also records original_type, a plain string property; decryption is inherited
 * unchanged.
 */
package net.galnenia.weixin.pay;

public class PayResources extends PayEncryptData{

	private String original_type;

	public String getOriginal_type() {
		return original_type;
	}

	public void setOriginal_type(String original_type) {
		this.original_type = original_type;
	}

}
