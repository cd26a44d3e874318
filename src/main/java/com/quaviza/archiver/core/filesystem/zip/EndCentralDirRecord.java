/*
 * Holds the fields of a zip's end of central directory record through plain getters and setters;
 * the only logic is that the central directory's size and offset are kept as unsigned 32-bit
 * values.
 */
package com.quaviza.archiver.core.filesystem.zip;

/**
 * The end of central directory record of a zip archive.
 */
public class EndCentralDirRecord {
	private long signature;
	private int noOfThisDisk;
	private int noOfThisDiskStartOfCentralDir;
	private int totNoOfEntriesInCentralDirOnThisDisk;
	private int totNoOfEntriesInCentralDir;
	private long sizeOfCentralDir;
	private long offsetOfStartOfCentralDir;
	private int commentLength;
	private String comment;

	public long getSignature() { return signature; }
	public void setSignature(long signature) { this.signature = signature; }
	public int getNoOfThisDisk() { return noOfThisDisk; }
	public void setNoOfThisDisk(int disk) { this.noOfThisDisk = disk; }
	public int getNoOfThisDiskStartOfCentralDir() { return noOfThisDiskStartOfCentralDir; }
	public void setNoOfThisDiskStartOfCentralDir(int disk) { this.noOfThisDiskStartOfCentralDir = disk; }
	public void setTotNoOfEntriesInCentralDirOnThisDisk(int count) { this.totNoOfEntriesInCentralDirOnThisDisk = count; }
	public int getTotNoOfEntriesInCentralDir() { return totNoOfEntriesInCentralDir; }
	public void setTotNoOfEntriesInCentralDir(int count) { this.totNoOfEntriesInCentralDir = count; }
	/**
	 * Masking keeps only the low 32 bits, so a 4-byte field read into a negative int, e.g. -1, is
	 * stored as 4294967295 rather than as a negative long.
	 */
	public void setSizeOfCentralDir(long size) { this.sizeOfCentralDir = size & 0xffffffffL; }
	public long getOffsetOfStartOfCentralDir() { return offsetOfStartOfCentralDir; }
	/**
	 * The offset is masked the same way, so an offset past 2 GB stays positive.
	 */
	public void setOffsetOfStartOfCentralDir(long offset) { this.offsetOfStartOfCentralDir = offset & 0xffffffffL; }
	public void setCommentLength(int commentLength) { this.commentLength = commentLength; }
	public void setComment(String comment) { this.comment = comment; }
}
