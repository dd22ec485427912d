package net.galnenia.commons.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the maker's commons library, written from its callers here. */
public class SecurityUtils {

	/** AES/GCM/NoPadding with a 128-bit tag at the end of the ciphertext. */
	public static byte[] aeadAes256GcmDecrypt(byte[] ciphertext, byte[] nonce, byte[] associatedData, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
		cipher.updateAAD(associatedData);
		return cipher.doFinal(ciphertext);
	}

	public static Key loadAESKey(byte[] key) {
		return new SecretKeySpec(key, "AES");
	}

	public static byte[] sign(byte[] data, PrivateKey key, String algorithm) throws Exception {
		Signature signature = Signature.getInstance(algorithm);
		signature.initSign(key);
		signature.update(data);
		return signature.sign();
	}

	/** A PKCS#8 DER private key. */
	public static PrivateKey loadRsaPrivateKey(byte[] key) throws Exception {
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
	}

	/** The DER bytes of the first PEM block. */
	public static byte[] loadPem(InputStream in) throws Exception {
		StringWriter text = new StringWriter();
		Reader reader = new InputStreamReader(in, StandardCharsets.US_ASCII);
		char[] buffer = new char[4096];
		for (int n; (n = reader.read(buffer)) > 0;) {
			text.write(buffer, 0, n);
		}
		String pem = text.toString();
		int begin = pem.indexOf('\n', pem.indexOf("-----BEGIN"));
		return Base64.getMimeDecoder().decode(pem.substring(begin, pem.indexOf("-----END", begin)));
	}

	public static byte[] loadPem(File file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			return loadPem(in);
		}
	}
}
