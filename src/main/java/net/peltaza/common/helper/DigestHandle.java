/*
 * Hashes the UTF-8 bytes of a text with MD5 through one shared instance; UserLoginAction compares
 * the result with stored passwords.
 */
package net.peltaza.common.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text, as 32 lower-case hex digits.
 */
public class DigestHandle {

	private static final DigestHandle instance = new DigestHandle();

	public static DigestHandle getInstance() {
		return instance;
	}

	public String digest(String text) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				// %02x keeps a leading zero, so each of the 16 bytes gives exactly two digits.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
