/*
 * Stores string key/value pairs in a private SharedPreferences file, with values encrypted by AES
 * in CBC mode and, optionally, keys encrypted by AES in ECB mode. Both use one AES key, the
 * SHA-256 digest of the passphrase. The constructor creates three ciphers and initializes them
 * once. After that, put, get and contains pass every key through encryptKey, so a given plain key
 * always maps to the same stored key. Values go through encrypt (UTF-8, cipher, Base64) when
 * written and decrypt when read. Every checked crypto or encoding error surfaces as the unchecked
 * CryptoException.
 */
package com.evredor.clayhuntfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Simple class used to store encrypted data to Preferences.
 */
public class EncryptedPreferences {

	/**
	 * Unchecked wrapper, so callers of put, get and contains need not handle checked crypto or
	 * encoding exceptions.
	 */
	public static class CryptoException extends RuntimeException {

		public CryptoException(Throwable cause) {
			super(cause);
		}
	}

	private final Cipher encryptCipher;

	private final Cipher decryptCipher;

	/**
	 * Used only for keys. Lookups work only if the same plain key encrypts to the same stored
	 * string every time, and this cipher produces that.
	 */
	private final Cipher keyCipher;

	private final SharedPreferences prefs;

	/**
	 * When false, keys are stored as given and keyCipher is initialized but never used.
	 */
	private final boolean encryptKeys;

	public EncryptedPreferences(Context context, String name,
			String passphrase, boolean useEcbForKeys) {
		try {
			encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// Must follow the three getInstance calls, because initCiphers initializes those
			// fields.
			initCiphers(passphrase);
			prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);

			this.encryptKeys = useEcbForKeys;
		} catch (GeneralSecurityException e) {
			throw new CryptoException(e);
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
	}

	/**
	 * doFinal returns the cipher to its initialized state, so one Cipher instance serves every
	 * call; any failure, including one during decryption, becomes a CryptoException.
	 */
	private static byte[] runCipher(Cipher cipher, byte[] bytes) {
		try {
			return cipher.doFinal(bytes);
		} catch (Exception e) {
			throw new CryptoException(e);
		}
	}

	private void storeEncrypted(String key, String value) {
		String encrypted = encrypt(value, encryptCipher);
		prefs.edit().putString(key, encrypted).commit();
	}

	private String encryptKey(String key) {
		return encryptKeys ? encrypt(key, keyCipher) : key;
	}

	protected String encrypt(String string, Cipher cipher) {
		byte[] encrypted;
		try {
			encrypted = runCipher(cipher, string.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	protected IvParameterSpec createIv() {
		// The IV is one AES block (16 bytes), copied from the start of the fixed string. Because
		// the encrypt and decrypt ciphers share it, values written in an earlier run still
		// decrypt.
		byte[] iv = new byte[encryptCipher.getBlockSize()];
		System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0,
				iv, 0, encryptCipher.getBlockSize());
		return new IvParameterSpec(iv);
	}

	protected void initCiphers(String passphrase)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException {
		IvParameterSpec ivSpec = createIv();
		SecretKeySpec secretKey = createKey(passphrase);
		encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
		keyCipher.init(Cipher.ENCRYPT_MODE, secretKey);
	}

	public void put(String key, String value) {
		// A null value removes the entry instead of encrypting anything.
		if (value == null) {
			prefs.edit().remove(encryptKey(key)).commit();
		} else {
			storeEncrypted(encryptKey(key), value);
		}
	}

	protected SecretKeySpec createKey(String password)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// SHA-256 gives 32 bytes, so AES runs with a 256-bit key derived only from the passphrase.
		byte[] key = sha256(password);
		return new SecretKeySpec(key, "AES/CBC/PKCS5Padding");

	}

	protected byte[] sha256(String s) throws UnsupportedEncodingException,
			NoSuchAlgorithmException {
		final MessageDigest digest = MessageDigest.getInstance("SHA-256");
		digest.reset();
		return digest.digest(s.getBytes("UTF-8"));
	}

	public boolean contains(String key) {
		return prefs.contains(encryptKey(key));
	}

	public String get(String key) {
		if (prefs.contains(encryptKey(key))) {
			// The key is encrypted twice, once for the check and once for the read; because
			// keyCipher is deterministic, both give the same stored key.
			return decrypt(prefs.getString(encryptKey(key), ""));
		} else {
			return null;
		}
	}
	
	protected String decrypt(String encryptedBase64) {
		// Reverses encrypt: Base64 decoding, then AES-CBC decryption, then UTF-8 decoding. Data
		// that fails to decrypt raises a CryptoException instead of returning text.
		byte[] bytes = Base64.decode(encryptedBase64, Base64.NO_WRAP);
		byte[] decrypted = runCipher(decryptCipher, bytes);
		try {
			return new String(decrypted, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
	}
}
