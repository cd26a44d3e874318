package com.quaviza.archiver.core.filesystem.zip;

/**
 * The Zip64 extra record (id 1): the 64-bit values of fields that hold 0xffffffff.
 */
public class Zip64ExtendedInfo {
	/**
	 * Each field stays 0 unless its setter is called. diskNumberStart holds the disk number where
	 * the entry starts.
	 */
	private long unCompressedSize;
	private long compressedSize;
	private long offsetLocalHeader;
	private int diskNumberStart;

	public void setUnCompressedSize(long size) { this.unCompressedSize = size; }
	public void setCompressedSize(long size) { this.compressedSize = size; }
	public void setOffsetLocalHeader(long offset) { this.offsetLocalHeader = offset; }
	public void setDiskNumberStart(int disk) { this.diskNumberStart = disk; }
}
