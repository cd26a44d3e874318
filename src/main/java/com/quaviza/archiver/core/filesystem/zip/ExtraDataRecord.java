package com.quaviza.archiver.core.filesystem.zip;

/**
 * One record of a header's extra field: a 2-byte id, a 2-byte size and the data.
 */
public class ExtraDataRecord {
	/**
	 * The record id, such as AESExtraDataRecord.HEADER_ID.
	 */
	private int header;
	/**
	 * Length of data alone, without the 4 bytes of id and size.
	 */
	private int sizeOfData;
	private byte[] data;

	public int getHeader() { return header; }
	public void setHeader(int header) { this.header = header; }
	public int getSizeOfData() { return sizeOfData; }
	public void setSizeOfData(int sizeOfData) { this.sizeOfData = sizeOfData; }
	public void setData(byte[] data) { this.data = data; }
}
