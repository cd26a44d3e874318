package com.quaviza.metafile.util;

import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads the numbers of a metafile from a stream; little-endian unless another order is given.
 */
public class DataInput {

	private final InputStream mIs;
	private final boolean mLittleEndian;

	public DataInput(InputStream is) {
		this(is, ByteOrder.LITTLE_ENDIAN);
	}

	public DataInput(InputStream is, ByteOrder order) {
		mIs = is;
		mLittleEndian = order == ByteOrder.LITTLE_ENDIAN;
	}

	/**
	 * Returns the next byte, 0 to 255.
	 */
	public int readByte() throws IOException {
		// InputStream.read gives -1 at the end of the stream.
		int b = mIs.read();
		if (b < 0)
			throw new EOFException();
		return b;
	}

	/**
	 * Returns the next two bytes as a signed 16-bit value.
	 */
	public int readInt16() throws IOException {
		int b0 = readByte();
		int b1 = readByte();
		// The cast to short sign-extends. Example: bytes FF FF give -1; callers mask with 0xFFFF
		// for unsigned values.
		return mLittleEndian ? (short) (b0 | (b1 << 8)) : (short) ((b0 << 8) | b1);
	}

	public int readInt32() throws IOException {
		int b0 = readByte();
		int b1 = readByte();
		int b2 = readByte();
		int b3 = readByte();
		if (mLittleEndian)
			return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
		return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
	}

	public float readFloat() throws IOException {
		return Float.intBitsToFloat(readInt32());
	}

	/**
	 * Reads exactly n bytes. The buffer grows as the bytes come, so a damaged length ends in an
	 * EOFException instead of a huge allocation.
	 */
	public byte[] readBytes(int n) throws IOException {
		if (n < 0)
			throw new IOException("negative length " + n);
		// The first allocation is at most 64 KiB, whatever n claims.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(n, 1 << 16));
		byte[] buf = new byte[Math.min(n, 1 << 16)];
		int left = n;
		while (left > 0) {
			// read may return fewer bytes than asked for, so the loop goes on until n are in.
			int r = mIs.read(buf, 0, Math.min(left, buf.length));
			if (r < 0)
				throw new EOFException();
			out.write(buf, 0, r);
			left -= r;
		}
		return out.toByteArray();
	}

	/**
	 * Reads a RECTL: left, top, right, bottom as 32-bit values.
	 */
	public Rect readRect() throws IOException {
		int left = readInt32();
		int top = readInt32();
		int right = readInt32();
		int bottom = readInt32();
		return new Rect(left, top, right, bottom);
	}
}
