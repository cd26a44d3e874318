package com.quaviza.archiver.core.filesystem.zip.crypto;

import com.quaviza.archiver.core.filesystem.zip.LocalFileHeader;
import com.quaviza.archiver.core.filesystem.zip.ZipException;

import java.nio.charset.Charset;

/**
 * Traditional (PKWARE) zip decryption: three keys started from the password decrypt the 12-byte
 * header, whose last byte must match the CRC's high byte (or the time's high byte when a data
 * descriptor holds the CRC), then each data byte.
 */
public class StandardDecrypter implements IDecrypter {
	private static final int[] CRC_TABLE = new int[256];

	static {
		// The standard CRC-32 table for the reflected polynomial 0xEDB88320.
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++) {
				c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
			}
			CRC_TABLE[n] = c;
		}
	}

	/**
	 * The scheme's fixed starting keys. The password bytes are mixed in by the constructor.
	 */
	private int key0 = 0x12345678;
	private int key1 = 0x23456789;
	private int key2 = 0x34567890;

	public StandardDecrypter(LocalFileHeader header, byte[] headerBytes) throws ZipException {
		if (header.Password == null) {
			throw new ZipException("Wrong password");
		}
		// The password is keyed as its UTF-8 bytes.
		for (byte b : header.Password.getBytes(Charset.forName("UTF-8"))) {
			updateKeys(b & 0xff);
		}
		// Decrypting the header advances the keys. This same instance must then decrypt the
		// entry's data that follows it.
		decryptData(headerBytes, 0, STD_DEC_HDR_SIZE);
		// Flag bit 3 marks a data descriptor, where the CRC comes after the data. The check then
		// uses the time's high byte.
		int check = (header.Flags & 8) != 0 ? (header.ModificationTime >> 8) & 0xff
				: (int) (header.CRC32 >>> 24) & 0xff;
		if ((headerBytes[STD_DEC_HDR_SIZE - 1] & 0xff) != check) {
			throw new ZipException("Wrong password");
		}
	}

	private static int crc(int crc, int b) {
		return (crc >>> 8) ^ CRC_TABLE[(crc ^ b) & 0xff];
	}

	private void updateKeys(int c) {
		key0 = crc(key0, c);
		// The int multiply wraps modulo 2^32, which is what the scheme expects.
		key1 = (key1 + (key0 & 0xff)) * 134775813 + 1;
		key2 = crc(key2, key1 >>> 24);
	}

	@Override
	public int decryptData(byte[] buff) throws ZipException {
		return decryptData(buff, 0, buff.length);
	}

	@Override
	public int decryptData(byte[] buff, int start, int len) throws ZipException {
		for (int i = start; i < start + len; i++) {
			int temp = (key2 | 2) & 0xffff;
			// The keys advance with the plain byte. A byte decrypted twice or out of order
			// corrupts everything after it.
			int c = (buff[i] ^ ((temp * (temp ^ 1)) >>> 8)) & 0xff;
			updateKeys(c);
			buff[i] = (byte) c;
		}
		return len;
	}
}
