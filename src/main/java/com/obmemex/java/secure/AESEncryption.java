package com.obmemex.java.secure;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES stream wrappers. The 128-bit key is the first half of the SHA-256 of the key text, so any
 * text is a key. Closing the encrypting stream writes the last block.
 */
public class AESEncryption {
	private static Cipher cipher(int mode, String key) throws IOException {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"));
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public static OutputStream encryptOutputStream(OutputStream out, String key) throws IOException {
		return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, key));
	}

	public static InputStream decryptInputStream(InputStream in, String key) throws IOException {
		return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, key));
	}
}
