package com.quaviza.archiver.core.filesystem.zip;

import java.io.IOException;

/**
 * The local header in front of an entry's data. readFrom leaves the stream at the data and
 * DataOffset on it; readDataSign takes the CRC and sizes from the data descriptor that follows the
 * data and leaves DataOffset after it.
 */
public class LocalFileHeader {
	public static final int SIGNATURE = 0x04034b50;
	static final int DATA_DESCRIPTOR_SIGNATURE = 0x08074b50;

	public int Signature;
	public int Version;
	public int Flags;
	/** As written in the header: 99 for AES, whose real method is in AesExtraDataRecord. */
	public int CompressionMethod;
	public int ModificationTime;
	public int ModificationDate;
	public long CRC32;
	public long CompressedSize;
	public long UncompressedSize;
	public int NameLength;
	public int ExtraLength;
	public String FileName;
	public long DataOffset;
	/** 0 none, 1 traditional zip encryption, 2 AES. */
	public int encryptionMethod;
	public AESExtraDataRecord AesExtraDataRecord;
	/** The archive's password, used by the decrypters. */
	public String Password;

	public boolean isValid() {
		return Signature == SIGNATURE;
	}

	public void readFrom(MyBufferedInputStream stream) throws IOException {
		AesExtraDataRecord = null;
		encryptionMethod = 0;
		if (stream.available() < 30) {
			Signature = 0;
			return;
		}
		Signature = stream.read4Bytes();
		if (Signature != SIGNATURE) {
			return;
		}
		Version = stream.read2Bytes();
		Flags = stream.read2Bytes();
		CompressionMethod = stream.read2Bytes();
		ModificationTime = stream.read2Bytes();
		ModificationDate = stream.read2Bytes();
		CRC32 = stream.read4Bytes() & 0xffffffffL;
		CompressedSize = stream.read4Bytes() & 0xffffffffL;
		UncompressedSize = stream.read4Bytes() & 0xffffffffL;
		NameLength = stream.read2Bytes();
		ExtraLength = stream.read2Bytes();
		byte[] name = new byte[NameLength];
		stream.read(name);
		FileName = new String(name, (Flags & HeaderReader.UFT8_NAMES_FLAG) != 0 ? "UTF-8" : "gbk");
		long end = stream.offset() + ExtraLength;
		while (stream.offset() + 4 <= end) {
			int id = stream.read2Bytes();
			int size = stream.read2Bytes();
			long next = stream.offset() + size;
			if (id == AESExtraDataRecord.HEADER_ID && size >= 7) {
				stream.read2Bytes(); // vendor version
				stream.read2Bytes(); // vendor id "AE"
				AesExtraDataRecord = new AESExtraDataRecord();
				AesExtraDataRecord.setAesStrength(stream.read());
				AesExtraDataRecord.setCompressionMethod(stream.read2Bytes());
			}
			stream.setPosition(Math.min(next, end));
		}
		stream.setPosition(end);
		DataOffset = stream.offset();
		if ((Flags & 1) != 0) {
			encryptionMethod = AesExtraDataRecord != null ? 2 : 1;
		}
	}

	public void readDataSign(MyBufferedInputStream stream) throws IOException {
		int window = 0;
		int b;
		while ((b = stream.read()) != -1) {
			window = (window >>> 8) | (b << 24);
			if (window == DATA_DESCRIPTOR_SIGNATURE) {
				CRC32 = stream.read4Bytes() & 0xffffffffL;
				CompressedSize = stream.read4Bytes() & 0xffffffffL;
				UncompressedSize = stream.read4Bytes() & 0xffffffffL;
				DataOffset = stream.offset();
				return;
			}
		}
		Signature = 0;
	}
}
