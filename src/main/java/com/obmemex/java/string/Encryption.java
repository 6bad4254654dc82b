/*
 * Provides two static string transforms. XOR stretches or cuts the key to the input's length and
 * XORs the input's platform-default bytes with the key bytes, turning each result byte into a
 * char. MD5 hashes the UTF-8 bytes and writes the digest as lowercase hex. Both catch any
 * exception, print it and return a fallback: the empty string for XOR and null for MD5.
 */
package com.obmemex.java.string;

import java.security.MessageDigest;

@Deprecated
public class Encryption {
	// [ encryption method]====================<<
	public static String XOR(String in, String key) {
		try {
			StringBuffer sbNew = new StringBuffer();
			int sourceLength = in.length();
			// A null or empty key becomes a single space, so keyLength is never zero and the
			// division and modulo below cannot fail.
			if (key == null || key.length() == 0) {
				key = " ";
			}
			int keyLength = key.length();
			StringBuffer sbKey = new StringBuffer();

			// Example: key "ab" and a 5-char input repeat the key 5/2 = 2 times to "abab", then
			// append the first 5%2 = 1 char, giving "ababa".
			if (keyLength < sourceLength) {
				for (int i = 1; i <= sourceLength / keyLength; i++) {
					sbKey.append(key);
				}
				sbKey.append(key.substring(0, sourceLength % keyLength));
				key = sbKey.toString();
			} else {
				key = key.substring(0, sourceLength);
			}

			byte[] unencrypted = in.getBytes();
			byte[] keybytes = key.getBytes();

			for (int i = 0; i < unencrypted.length; i++) {
				// a character of several bytes makes the input longer than the key in bytes
				sbNew.append((char) (unencrypted[i] ^ keybytes[i % keybytes.length]));
			}
			return sbNew.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println(ex);
		}
		return "";
	}

	public static String MD5(String text) {
		try {
			byte[] bytes = text.getBytes("UTF-8");

			// calculate md5 hash
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(bytes);

			// get the result
			byte[] result = md5.digest();

			// convert the digest to a lowercase hex string
			StringBuffer sbDigest = new StringBuffer();

			for (int i = 0; i < result.length; i++) {
				// Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
				// "ffffffff".
				String hex = Integer.toHexString(0xFF & result[i]);
				if (hex != null && hex.length() < 2) {
					// toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to
					// "0a", keeping every byte at two hex digits.
					hex = "0" + hex;
				}
				sbDigest.append(hex);
			}
			return sbDigest.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println(ex);
		}
		return null;
	}
	// [ encryption method]====================>>
}
