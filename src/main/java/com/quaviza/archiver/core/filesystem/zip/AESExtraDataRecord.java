package com.quaviza.archiver.core.filesystem.zip;

/**
 * The AES extra record (id 0x9901) of an AES-encrypted entry: key strength (1, 2, 3 for 128, 192,
 * 256 bits) and the compression method of the data under the encryption.
 */
public class AESExtraDataRecord {
	public static final int HEADER_ID = 0x9901;
	/**
	 * 1, 2 or 3. The setter does not check the range.
	 */
	private int aesStrength;
	/**
	 * The method the data was compressed with before encryption. The entry's own method field
	 * holds 99 instead.
	 */
	private int compressionMethod;

	public int getAesStrength() { return aesStrength; }
	public void setAesStrength(int aesStrength) { this.aesStrength = aesStrength; }
	public int getCompressionMethod() { return compressionMethod; }
	public void setCompressionMethod(int compressionMethod) { this.compressionMethod = compressionMethod; }
}
