/*
 * Carries one central directory entry between HeaderReader's map and the save path:
 * MttZipEntryFile looks entries up by name, and saveto makes a copy() and sets the new CRC, sizes,
 * method and name length on that copy before writing it, so the cached header keeps the archive's
 * values. Because sizes and offsets are stored unsigned, a value above 2 GB stays positive.
 */
package com.quaviza.archiver.core.filesystem.zip;

/**
 * One central directory entry. The sizes and CRC are kept unsigned: an int read from a 4-byte
 * field is widened without its sign. The "new" CRC and sizes are what a save writes for it.
 */
public class FileHeader implements Cloneable {
	private int signature;
	private int versionMadeBy;
	private int versionNeededToExtract;
	private int generalFlag;
	private int compressionMethod;
	private int lastModTime;
	private int lastModDate;
	private long crc32;
	private long compressedSize;
	private long uncompressedSize;
	private long newCrc32;
	private long newCompressedSize;
	private long newUncompressedSize;
	private int fileNameLength;
	private int extraFieldLength;
	private int fileCommentLength;
	private int diskNumberStart;
	private long offsetLocalHeader;
	private String fileName;
	private String fileComment;
	private boolean fileNameUTF8Encoded;
	private boolean encrypted;
	private boolean dataDescriptorExists;
	private boolean directory;
	/** Name of the backup copy a save writes with the original data. */
	String mbackUpName;

	/**
	 * Only a negative value is masked, e.g. -2 becomes 4294967294; a non-negative value passes
	 * unchanged, even one wider than 32 bits.
	 */
	private static long unsigned(long value) {
		return value < 0 ? value & 0xffffffffL : value;
	}

	/**
	 * Object.clone is allowed because the class implements Cloneable, so the catch cannot be
	 * reached. The copy is shallow and shares the same String objects, mbackUpName included.
	 */
	FileHeader copy() {
		try {
			return (FileHeader) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getSignature() { return signature; }
	public void setSignature(int signature) { this.signature = signature; }
	public int getVersionMadeBy() { return versionMadeBy; }
	public void setVersionMadeBy(int versionMadeBy) { this.versionMadeBy = versionMadeBy; }
	public int getVersionNeededToExtract() { return versionNeededToExtract; }
	public void setVersionNeededToExtract(int version) { this.versionNeededToExtract = version; }
	public int getGeneralFlag() { return generalFlag; }
	public void setGeneralFlag(int generalFlag) { this.generalFlag = generalFlag; }
	public int getCompressionMethod() { return compressionMethod; }
	public void setCompressionMethod(int compressionMethod) { this.compressionMethod = compressionMethod; }
	public void setLastModTime(int lastModTime) { this.lastModTime = lastModTime; }
	public void setLastModDate(int lastModDate) { this.lastModDate = lastModDate; }

	/** DOS time in the low 16 bits and DOS date in the high 16 bits, as the headers store them. */
	public long getLastModFileTime() {
		// The date is masked to 16 bits and shifted up, and the time is masked into the low half.
		// For example, date 0x5A21 and time 0x6C00 give 0x5A216C00. The masks stop a sign-extended
		// value from spilling into the other half.
		return ((lastModDate & 0xffffL) << 16) | (lastModTime & 0xffff);
	}

	public long getCrc32() { return crc32; }
	/**
	 * The CRC is always cut to 32 bits, whereas unsigned() keeps a positive size or offset above
	 * 32 bits whole.
	 */
	public void setCrc32(long crc32) { this.crc32 = crc32 & 0xffffffffL; }
	public long getCompressedSize() { return compressedSize; }
	public void setCompressedSize(long size) { this.compressedSize = unsigned(size); }
	public long getUncompressedSize() { return uncompressedSize; }
	public void setUncompressedSize(long size) { this.uncompressedSize = unsigned(size); }
	public long getNewCrc32() { return newCrc32; }
	public void setNewCrc32(long crc32) { this.newCrc32 = crc32 & 0xffffffffL; }
	public long getNewCompressedSize() { return newCompressedSize; }
	public void setNewCompressedSize(long size) { this.newCompressedSize = unsigned(size); }
	public long getNewUncompressedSize() { return newUncompressedSize; }
	public void setNewUncompressedSize(long size) { this.newUncompressedSize = unsigned(size); }
	public int getFileNameLength() { return fileNameLength; }
	/**
	 * writeLocalHeader overwrites this with the byte length of the encoded name, so a value from
	 * the source archive does not reach the saved copy.
	 */
	public void setFileNameLength(int fileNameLength) { this.fileNameLength = fileNameLength; }
	public void setExtraFieldLength(int extraFieldLength) { this.extraFieldLength = extraFieldLength; }
	public int getFileCommentLength() { return fileCommentLength; }
	public void setFileCommentLength(int fileCommentLength) { this.fileCommentLength = fileCommentLength; }
	public int getDiskNumberStart() { return diskNumberStart; }
	public void setDiskNumberStart(int diskNumberStart) { this.diskNumberStart = diskNumberStart; }
	public long getOffsetLocalHeader() { return offsetLocalHeader; }
	/**
	 * This is where the entry's local header starts; getInputStream and saveto seek to it before
	 * reading that header.
	 */
	public void setOffsetLocalHeader(long offset) { this.offsetLocalHeader = unsigned(offset); }
	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public String getFileComment() { return fileComment; }
	public void setFileComment(String fileComment) { this.fileComment = fileComment; }
	public boolean isFileNameUTF8Encoded() { return fileNameUTF8Encoded; }
	/**
	 * writeLocalHeader encodes the name as UTF-8 when this is set and as gbk otherwise, matching
	 * how LocalFileHeader decodes it.
	 */
	public void setFileNameUTF8Encoded(boolean utf8) { this.fileNameUTF8Encoded = utf8; }
	public void setEncrypted(boolean encrypted) { this.encrypted = encrypted; }
	public void setDataDescriptorExists(boolean exists) { this.dataDescriptorExists = exists; }
	public boolean isDirectory() { return directory; }
	/**
	 * When an entry has no header, MttZipEntryFile.isDirectory falls back to checking for a
	 * trailing slash instead.
	 */
	public void setDirectory(boolean directory) { this.directory = directory; }
}
