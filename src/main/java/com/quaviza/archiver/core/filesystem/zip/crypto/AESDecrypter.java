/*
 * Decrypts WinZip AES entry data in place. The constructor must succeed before decryptData is
 * called, and it throws ZipException when the strength is out of range, the password is null or
 * the verifier does not match. The counter and the keystream position then carry over from one
 * decryptData call to the next. Buffers can therefore be of any size, but they must come in stream
 * order.
 */
package com.quaviza.archiver.core.filesystem.zip.crypto;

import com.quaviza.archiver.core.filesystem.zip.LocalFileHeader;
import com.quaviza.archiver.core.filesystem.zip.ZipException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * WinZip AES decryption: PBKDF2-HMAC-SHA1 (1000 rounds) over the password and salt gives the AES
 * key, a MAC key and the 2-byte password verifier; the data is AES in counter mode with a
 * little-endian counter starting at 1.
 */
public class AESDecrypter implements IDecrypter {
	private final Cipher mCipher;
	private final byte[] mCounter = new byte[16];
	private final byte[] mKeyStream = new byte[16];
	/**
	 * 16 marks the keystream block as used up, so the very first byte makes a new block.
	 */
	private int mKeyPos = 16;
	private long mNonce = 0;

	public AESDecrypter(LocalFileHeader header, byte[] salt, byte[] passwordVerifier)
			throws ZipException {
		int strength = header.AesExtraDataRecord.getAesStrength();
		if (strength < AES_STRENGTH_128 || strength > AES_STRENGTH_256) {
			throw new ZipException("Unknown AES strength " + strength);
		}
		if (header.Password == null) {
			throw new ZipException("Wrong password");
		}
		// The key length in bytes: strength 1 gives 16, 2 gives 24 and 3 gives 32.
		int keyLen = 8 + 8 * strength;
		try {
			// The request covers two keys plus two verifier bytes; with keyLen 32 that is 66
			// bytes, or 528 bits.
			PBEKeySpec spec = new PBEKeySpec(header.Password.toCharArray(), salt, 1000,
					(2 * keyLen + 2) * 8);
			byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec)
					.getEncoded();
			if (derived[2 * keyLen] != passwordVerifier[0]
					|| derived[2 * keyLen + 1] != passwordVerifier[1]) {
				throw new ZipException("Wrong password");
			}
			// Counter mode only ever encrypts counters and XORs the result, so one-block ECB
			// encryption also serves for decryption.
			mCipher = Cipher.getInstance("AES/ECB/NoPadding");
			mCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derived, 0, keyLen, "AES"));
		} catch (GeneralSecurityException e) {
			throw new ZipException("AES: " + e.getMessage());
		}
	}

	@Override
	public int decryptData(byte[] buff) throws ZipException {
		return decryptData(buff, 0, buff.length);
	}

	@Override
	public int decryptData(byte[] buff, int start, int len) throws ZipException {
		try {
			for (int i = start; i < start + len; i++) {
				if (mKeyPos == 16) {
					// The counter is raised before use, so the first block's counter is 1. Only
					// bytes 0..7 hold it, low byte first, and bytes 8..15 stay zero.
					mNonce++;
					for (int k = 0; k < 8; k++) {
						mCounter[k] = (byte) (mNonce >>> (8 * k));
					}
					mCipher.doFinal(mCounter, 0, 16, mKeyStream, 0);
					mKeyPos = 0;
				}
				buff[i] ^= mKeyStream[mKeyPos++];
			}
		} catch (GeneralSecurityException e) {
			throw new ZipException("AES: " + e.getMessage());
		}
		return len;
	}
}
