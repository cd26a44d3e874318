/*
 * Writes ZIP structures in little-endian byte order to the wrapped stream: central directory file
 * headers, the end-of-central-directory record, data descriptors, and entry data that is either
 * stored as is or raw-deflated. A compressed entry is written in a fixed order: writeDataPre
 * resets the shared CRC and opens a fresh deflater stream over out, then writeData or write feed
 * bytes, and writeDataEnd finishes the deflate stream. writeDataEnd then copies the CRC and byte
 * totals into the LocalFileHeader and appends a data descriptor. mCrc and mDeflaterOutputStream
 * carry state across those calls for one entry at a time.
 */
package com.quaviza.archiver.core.filesystem.zip;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

class ZipOutputStream extends FilterOutputStream {

	public final static int STORED = 0;
	public final static int DEFLATE = 8;

	/**
	 * Applied to each new deflater by init(); DEFAULT_COMPRESSION (-1) lets Deflater use its own
	 * default level.
	 */
	private int COMPRESSLEVEL = Deflater.DEFAULT_COMPRESSION;// compression
																// level

	private CRC32 mCrc = null;

	/**
	 * Entry used by write(): it must be non-null or write throws, and its CompressionMethod picks
	 * raw or deflated output.
	 */
	LocalFileHeader mCurrentLocalFileHeader = null;

	/**
	 * Exists only between writeDataPre and writeDataEnd, which sets it back to null.
	 */
	DeflaterOutputStreamEx mDeflaterOutputStream = null;

	public ZipOutputStream(OutputStream out) {
		super(out);
		mCrc = new CRC32();
	}

	public void writeLocalFileHeader(ByteArrayOutputStream localHeaderBuffer) throws IOException {

		localHeaderBuffer.writeTo(out);

	}

	/**
	 * Assembles one central directory header in headerBuffer, which is reset first, then copies it
	 * to out and returns its size. The fixed fields total 46 bytes, so a 5-byte UTF-8 name with no
	 * comment returns 51. With bak true it uses the backup name and the original CRC and sizes;
	 * otherwise it uses the new ones.
	 */
	public int writeFileHeader(FileHeader fileHeader, long locStartOffset,
			int flags, ByteArrayOutputStream headerBuffer, boolean bak) throws IOException {
		headerBuffer.reset();

		int sizeOfFileHeader = 0;

		writeLong(headerBuffer, fileHeader.getSignature());
		sizeOfFileHeader += 4;

		writeShort(headerBuffer, fileHeader.getVersionMadeBy());
		sizeOfFileHeader += 2;

		writeShort(headerBuffer, fileHeader.getVersionNeededToExtract());
		sizeOfFileHeader += 2;

		writeShort(headerBuffer, flags);
		sizeOfFileHeader += 2;

		writeShort(headerBuffer, fileHeader.getCompressionMethod());
		sizeOfFileHeader += 2;

		// Four bytes are written here, covering both the time and the date fields of the header.
		writeLong(headerBuffer, fileHeader.getLastModFileTime());
		sizeOfFileHeader += 4;

		
		// nameLen must equal the name bytes written below, so with bak it is recomputed from the
		// backup name in the same charset.
		int nameLen = fileHeader.getFileNameLength();
		if ( bak )
		{
			nameLen = fileHeader.mbackUpName.getBytes(
					fileHeader.isFileNameUTF8Encoded() ? "UTF-8" : "gbk").length;
		}
		
		if (bak)
		{
			writeLong(headerBuffer, fileHeader.getCrc32());
		}
		else 
		{
			writeLong(headerBuffer, fileHeader.getNewCrc32());
		}
		sizeOfFileHeader += 4;

		
		if (bak)
		{
			writeLong(headerBuffer, fileHeader.getCompressedSize());
		}
		else 
		{
			writeLong(headerBuffer, fileHeader.getNewCompressedSize());
		}
		
		sizeOfFileHeader += 4;

		if (bak)
		{
			writeLong(headerBuffer, fileHeader.getUncompressedSize());
		}
		else 
		{
			writeLong(headerBuffer, fileHeader.getNewUncompressedSize());
		}
		
		sizeOfFileHeader += 4;

		writeShort(headerBuffer, nameLen);
		sizeOfFileHeader += 2;

		// Extra field length is 0 and no extra field bytes follow.
		writeShort(headerBuffer, 0);
		sizeOfFileHeader += 2;

		writeShort(headerBuffer, fileHeader.getFileCommentLength());
		sizeOfFileHeader += 2;

		writeShort(headerBuffer, fileHeader.getDiskNumberStart());
		sizeOfFileHeader += 2;

		// Internal attributes (2 bytes) and then external attributes (4 bytes) are both written as
		// 0.
		writeShort(headerBuffer, 0);
		sizeOfFileHeader += 2;

		writeLong(headerBuffer, 0);
		sizeOfFileHeader += 4;

		// Offset of this entry's local header; only its low 32 bits are kept.
		writeLong(headerBuffer, locStartOffset);
		sizeOfFileHeader += 4;

		String fileName = fileHeader.getFileName();
		if ( bak )
		{
			fileName = fileHeader.mbackUpName;
		}
		byte[] FileNameBuf = null;
		
		if (fileHeader.isFileNameUTF8Encoded()) {
			FileNameBuf = fileName.getBytes("UTF-8");
		} else {
			FileNameBuf = fileName.getBytes("gbk");
		}
		
		headerBuffer.write(FileNameBuf);
		sizeOfFileHeader += nameLen;

		if (fileHeader.getFileCommentLength() > 0) {
			headerBuffer.write(fileHeader.getFileComment().getBytes());
			sizeOfFileHeader += fileHeader.getFileComment().getBytes().length;
		}

		// The header reaches out in one write, only after it is fully built.
		headerBuffer.writeTo(out);

		return sizeOfFileHeader;
	}

	// 写入中央目录结束记录，共22个字节
	// 4 bytes Signature
	// 2 bytes Number of this disk
	// 2 bytes Disk no for the start of the Central Directory
	// 2 bytes No of Central Directory entries in this disk
	// 2 bytes Total no of Central Directory entries
	// 4 bytes Size of Central Directory
	// 4 bytes Offset of start of Central Directory from the starting disk no.
	// 2 bytes No of bytes as comment
	public void writeEndOfCentralDirectoryRecord(
			EndCentralDirRecord endCentralDirRecord, int numEntries,
			int sizeOfCentralDir, long offsetCentralDir)
			throws IOException {

		// With no record supplied, the standard signature is written and both disk numbers are 0.
		if (endCentralDirRecord != null) {
			writeLong(out, endCentralDirRecord.getSignature());
			writeShort(out, endCentralDirRecord.getNoOfThisDisk());
			writeShort(out, endCentralDirRecord.getNoOfThisDiskStartOfCentralDir());
		} else {
			writeLong(out, HeaderReader.ENDSIG);
			writeShort(out, 0);
			writeShort(out, 0);
		}

		// The same count goes into both the this-disk and the total entry fields, as for a
		// single-disk archive.
		writeShort(out, numEntries);
		writeShort(out, numEntries);

		writeLong(out, sizeOfCentralDir);

		writeLong(out, offsetCentralDir);

		writeShort(out, 0);
	}

	/**
	 * Writes only len as a 2-byte field; buffer itself is not written, and any exception is
	 * discarded.
	 */
	public void writeComment(byte[] buffer, int len) {
		try {

			writeShort(out, len);

		} catch (Exception e) {

		}
	}

	/**
	 * Stored data goes straight to out without touching the CRC. Other methods go through the
	 * deflater and update the CRC, and do nothing if writeDataPre has not opened a deflater.
	 */
	public void writeData(byte[] buffer, int offset, int byteCount,
			int compressionMethod) throws IOException {
		checkOffsetAndCount(buffer.length, offset, byteCount);

		if (compressionMethod == STORED)
			out.write(buffer, offset, byteCount);
		else {
			if (mDeflaterOutputStream != null) {
				mDeflaterOutputStream.write(buffer, offset, byteCount);
				mCrc.update(buffer, offset, byteCount);
			}
		}
	}

	public void writeDataPre() throws IOException {
		mCrc.reset();

		mDeflaterOutputStream = new DeflaterOutputStreamEx(out);
		mDeflaterOutputStream.init();
	}

	/**
	 * Requires a prior writeDataPre, since the totals are read from the deflater stream. finish()
	 * pushes the remaining compressed bytes to out before the totals are read.
	 */
	public void writeDataEnd(LocalFileHeader localHeader) throws IOException {
		if (mDeflaterOutputStream != null) {
			mDeflaterOutputStream.end();
		}
		// Totals must be read before close(), because close ends the Deflater.
		localHeader.CRC32 = mCrc.getValue();
		localHeader.CompressedSize = mDeflaterOutputStream.getTotalOut();
		localHeader.UncompressedSize = mDeflaterOutputStream.getTotalIn();
		if (mDeflaterOutputStream != null) {
			mDeflaterOutputStream.close();
		}
		mDeflaterOutputStream = null;

		// writeEXTHeader
		writeEXTHeader(localHeader.CRC32, localHeader.CompressedSize,
				localHeader.UncompressedSize);
		mCrc.reset();
	}

	/**
	 * Data descriptor of 16 bytes: the signature, then the CRC, compressed size and uncompressed
	 * size, each 4 bytes.
	 */
	public void writeEXTHeader(long mCrc32, long mlocalCompressSize,
			long mlocalUncompressSize) throws IOException {

		// Signature
		writeLong(out, 0x08074b50L);

		// CRC-32
		writeLong(out, mCrc32);

		writeLong(out, mlocalCompressSize);
		writeLong(out, mlocalUncompressSize);
	}

	/**
	 * Unlike writeData, this updates the CRC for stored entries too.
	 */
	@Override
	public void write(byte[] buffer, int offset, int byteCount)
			throws IOException {
		checkOffsetAndCount(buffer.length, offset, byteCount);
		if (mCurrentLocalFileHeader == null) {
			throw new ZipException("No active entry");
		}
		if (mCurrentLocalFileHeader.CompressionMethod == STORED)
			out.write(buffer, offset, byteCount); // 未压缩，直接写入
		else {
			if (mDeflaterOutputStream != null)
				mDeflaterOutputStream.write(buffer, offset, byteCount);
		}

		mCrc.update(buffer, offset, byteCount);
	}

	/**
	 * Nulling out after closing it makes a second close do nothing.
	 */
	@Override
	public void close() throws IOException {
		if (mDeflaterOutputStream != null)
			mDeflaterOutputStream.close();
		if (out != null) {
			out.close();
			out = null;
		}
	}

	/**
	 * OR-ing offset and count is negative if either one is, so a single test covers both. With
	 * length 10, offset 8 and count 3, 10-8=2<3 throws, and the subtraction cannot overflow the
	 * way offset+count could.
	 */
	public static void checkOffsetAndCount(int arrayLength, int offset,
			int count) {
		if ((offset | count) < 0 || offset > arrayLength
				|| arrayLength - offset < count) {
			throw new ArrayIndexOutOfBoundsException();
		}
	}

	/**
	 * Only the low 32 bits are emitted, lowest byte first; 0x08074b50 becomes 50 4b 07 08.
	 */
	long writeLong(OutputStream out, long theValue) throws IOException {
		out.write((int) (theValue & 0xff));
		out.write((int) (theValue >> 8) & 0xff);
		out.write((int) (theValue >> 16) & 0xff);
		out.write((int) (theValue >> 24) & 0xff);
		return theValue;
	}

	/**
	 * Low 16 bits, lowest byte first; higher bits are dropped.
	 */
	int writeShort(OutputStream out, int theValue) throws IOException {
		out.write(theValue & 0xff);
		out.write((theValue >> 8) & 0xff);
		return theValue;
	}

	/**
	 * nowrap=true yields raw deflate without a zlib header or checksum. close is overridden so
	 * that closing this wrapper ends the Deflater but leaves the underlying stream open.
	 */
	class DeflaterOutputStreamEx extends DeflaterOutputStream {

		public DeflaterOutputStreamEx(OutputStream out) {
			super(out, new Deflater(Deflater.DEFAULT_COMPRESSION, true));
		}

		/**
		 * Sets the level on the Deflater before any data is written to it.
		 */
		void init() {
			def.setLevel(COMPRESSLEVEL);
		}

		/**
		 * Skipped after close(), which nulls out.
		 */
		public void end() throws IOException {
			if (out != null)
				finish();
		}

		@Override
		public void close() throws IOException {
			if (out != null) {
				def.end();
				out = null;
			}
		}

		int getTotalOut() {
			return def.getTotalOut();
		}

		int getTotalIn() {
			return def.getTotalIn();
		}
	}
}
