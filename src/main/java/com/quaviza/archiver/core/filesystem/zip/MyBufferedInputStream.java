/*
 * Reads a file through one 8 KB window. setPosition only moves the read index while the target
 * lies inside the window; otherwise it empties the window so that the next read refills it from
 * that position. The byte readers, the array read and the little-endian readers all consume from
 * the window and call fill when it runs out. offset and available are worked out from the window
 * start plus the index, so they stay right after any mix of reads and moves.
 */
package com.quaviza.archiver.core.filesystem.zip;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * A buffered stream over a file that can be moved to any position (setPosition), with the
 * little-endian reads the zip headers need. read(byte[]) fills the whole array unless the file
 * ends first.
 */
public class MyBufferedInputStream extends InputStream {
	private RandomAccessFile mFile;
	private final long mSize;
	private final byte[] mBuf = new byte[8192];
	/** File position of mBuf[0]; mBuf holds mCount bytes and mPos is the read index in it. */
	private long mBufStart = 0;
	private int mCount = 0;
	private int mPos = 0;

	public MyBufferedInputStream(File file) throws IOException {
		mFile = new RandomAccessFile(file, "r");
		mSize = mFile.length();
	}

	public long getInputSize() {
		return mSize;
	}

	public long offset() {
		return mBufStart + mPos;
	}

	public void setPosition(long position) throws IOException {
		if (position < 0 || position > mSize) {
			throw new EOFException("position " + position + " outside the file");
		}
		// A target equal to the window's end also stays in place: mPos then equals mCount, and the
		// next read refills from there.
		if (position >= mBufStart && position <= mBufStart + mCount) {
			mPos = (int) (position - mBufStart);
		} else {
			mBufStart = position;
			mCount = 0;
			mPos = 0;
		}
	}

	private boolean fill() throws IOException {
		// Adding mCount makes the new window start where the old one ended, or at the position
		// setPosition gave when it reset mCount to 0.
		mBufStart += mCount;
		mPos = 0;
		mCount = 0;
		mFile.seek(mBufStart);
		int n = mFile.read(mBuf, 0, mBuf.length);
		if (n > 0) {
			mCount = n;
		}
		return n > 0;
	}

	@Override
	public int read() throws IOException {
		if (mPos >= mCount && !fill()) {
			return -1;
		}
		return mBuf[mPos++] & 0xff;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int done = 0;
		while (done < len) {
			if (mPos >= mCount && !fill()) {
				break;
			}
			int n = Math.min(len - done, mCount - mPos);
			System.arraycopy(mBuf, mPos, b, off + done, n);
			mPos += n;
			done += n;
		}
		return done == 0 && len > 0 ? -1 : done;
	}

	@Override
	public long skip(long n) throws IOException {
		long pos = mBufStart + mPos;
		long to = Math.min(mSize, pos + Math.max(n, 0));
		setPosition(to);
		return to - pos;
	}

	@Override
	public int available() {
		// Capped at Integer.MAX_VALUE, so files over 2 GB report that cap until the remainder
		// drops below it.
		return (int) Math.min(mSize - (mBufStart + mPos), Integer.MAX_VALUE);
	}

	private int readByte() throws IOException {
		int b = read();
		if (b < 0) {
			throw new EOFException();
		}
		return b;
	}

	public int read2Bytes() throws IOException {
		int b0 = readByte();
		// Little-endian: the bytes 0x34 then 0x12 give 0x1234. readByte throws EOFException
		// instead of returning -1 mid-value.
		return b0 | (readByte() << 8);
	}

	public int read2BytesByBig() throws IOException {
		int b0 = readByte();
		return (b0 << 8) | readByte();
	}

	public int read4Bytes() throws IOException {
		int low = read2Bytes();
		return low | (read2Bytes() << 16);
	}

	@Override
	public void close() throws IOException {
		if (mFile != null) {
			mFile.close();
			mFile = null;
		}
	}
}
