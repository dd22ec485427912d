/*
 * Checks a request's signature: SHA-1 over the sorted, joined token, timestamp and nonce, compared
 * as lower-case hex.
 */
package net.galnenia.weixin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

public class WeiXinUtils {

    /**
     * True when the request's signature is the lower-case hex SHA-1 of the token, timestamp and
     * nonce, sorted and joined.
     */
    public static boolean check(String token, HttpServletRequest request) {
        String[] parts = { token, request.getParameter("timestamp"), request.getParameter("nonce") };
        // Any missing value makes the check fail before anything is hashed.
        if (Arrays.asList(parts).contains(null)) {
            return false;
        }
        // Natural string order decides the join: token b, timestamp c and nonce a join to abc.
        Arrays.sort(parts);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %040x zero-pads to 40 digits so leading zero
            // bytes are not lost.
            return String.format("%040x", new BigInteger(1, digest)).equals(request.getParameter("signature"));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
