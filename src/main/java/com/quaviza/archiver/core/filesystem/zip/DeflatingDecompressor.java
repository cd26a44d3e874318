/*
 * Inflates one zip entry's raw deflate data, with no zlib header, from an underlying stream. The
 * header's uncompressed size sets the read buffer size and bounds available() and skip(). reset
 * closes any current inflater stream and starts fresh, so one instance can be pointed at a new
 * entry.
 */
package com.quaviza.archiver.core.filesystem.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

class DeflatingDecompressor extends Decompressor {
    private int myAvailable = 0;
    private InflaterInputStream mInflaterStream = null;
    private long mBytesRead = 0;

    public DeflatingDecompressor(InputStream inputStream, LocalFileHeader header) throws IOException {
        reset(inputStream, header);
    }

    void reset(InputStream inputStream, LocalFileHeader header) throws IOException {
        if (mInflaterStream != null) {
            mInflaterStream.close();
            mInflaterStream = null;
        }
        mBytesRead = 0;
        // Buffer size lies between 1024 and 65535. For example, a 500-byte entry gets 1024 and a
        // 1,000,000-byte entry gets 65535.
        int bufSize = Math.max(1024, (int) Math.min(header.UncompressedSize, 64 * 1024 - 1));
        mInflaterStream = new InflaterInputStream(inputStream, new Inflater(true), bufSize);
        // If the size cast to int is zero or negative, there is no known bound and
        // Integer.MAX_VALUE is used.
        myAvailable = (int) (header.UncompressedSize);
        if (myAvailable <= 0) {
            myAvailable = Integer.MAX_VALUE;
        }
    }

    @Override
    public int available() {
        int num = 0;
        try {
            // Reports 0 once the inflater stream reports 0. Otherwise it reports the uncompressed
            // bytes not yet read.
            num = mInflaterStream.available() == 0 ? 0 : (int) (myAvailable - mBytesRead);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return num;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            return 0;
        }
        if (mInflaterStream == null) {
            throw new IOException();
        }

        int num = mInflaterStream.read(b, off, len);
        if (num != -1) {
            mBytesRead += num;
        }
        return num;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Allocates a new one-byte array on each call and returns the byte as 0–255.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    synchronized public void close() throws IOException {
        if (mInflaterStream != null) {
            mInflaterStream.close();
            mInflaterStream = null;
        }
    }

    @Override
    public long skip(long toSkip) throws IOException {
        if (toSkip < 0) {
            throw new IOException("DeflatingDecompressor:skip err");
        }

        // Limits the skip to the remaining uncompressed bytes. Example: with 100 bytes left,
        // skip(500) asks to skip 100.
        long delta = toSkip > myAvailable - mBytesRead ? myAvailable - mBytesRead : toSkip;
        return mInflaterStream.skip(delta);
    }
}
