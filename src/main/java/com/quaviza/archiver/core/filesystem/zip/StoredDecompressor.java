/*
 * Serves a stored zip entry's bytes straight from the underlying stream. It counts down the
 * entry's uncompressed size so that reads stop at the entry's end and do not run into whatever
 * follows it.
 */
package com.quaviza.archiver.core.filesystem.zip;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Data of a stored (method 0) entry: the next UncompressedSize bytes of the stream, as they are.
 */
class StoredDecompressor extends Decompressor {
	private final InputStream mStream;
	/**
	 * Bytes of the entry not yet read or skipped. Each read and skip lowers it, and once it
	 * reaches 0 every read returns -1.
	 */
	private long mRemain;

	public StoredDecompressor(InputStream inputStream, LocalFileHeader header) {
		mStream = inputStream;
		mRemain = header.UncompressedSize;
	}

	@Override
	public int available() {
		// Clamped because an entry can be larger than an int can hold; an entry of 5 GB reports
		// Integer.MAX_VALUE.
		return (int) Math.min(mRemain, Integer.MAX_VALUE);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (mRemain <= 0) {
			return -1;
		}
		if (len == 0) {
			return 0;
		}
		int num = mStream.read(b, off, (int) Math.min(len, mRemain));
		// The stream ran dry while mRemain was still above 0. This counts as an error rather than
		// end of data, since -1 is kept for after the whole entry.
		if (num <= 0) {
			throw new EOFException("stored entry ends early");
		}
		mRemain -= num;
		return num;
	}

	@Override
	public int read() throws IOException {
		byte[] one = new byte[1];
		return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
	}

	@Override
	public long skip(long toSkip) throws IOException {
		// Negative requests become 0, and larger ones are cut to what is left of the entry.
		long n = mStream.skip(Math.min(Math.max(toSkip, 0), mRemain));
		mRemain -= n;
		return n;
	}

	@Override
	public void close() throws IOException {
		mStream.close();
	}
}
