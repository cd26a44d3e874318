/*
 * Decrypts ZIP entry data in a byte array, either whole or a start/length range, and returns an
 * int; the constants give the standard header size and AES strength codes.
 */
package com.quaviza.archiver.core.filesystem.zip.crypto;

import com.quaviza.archiver.core.filesystem.zip.ZipException;

public interface IDecrypter {

	/** Standard decryption header size for files compressed using Standard Encryption **/
	public final static int STD_DEC_HDR_SIZE = 12;

	public final static int AES_STRENGTH_128 = 0x01;
	public final static int AES_STRENGTH_192 = 0x02;
	public final static int AES_STRENGTH_256 = 0x03;
	
	public int decryptData(byte[] buff) throws ZipException;
	public int decryptData(byte[] buff, int start, int len) throws ZipException;
}
