/*
 * Wraps the buffered stream of one zip entry's stored data and decrypts it as it is read. The
 * constructor consumes the encryption header, which is a 12-byte block for standard encryption or
 * the salt and password-verifier bytes for AES. It then shrinks length so that reads stop at the
 * end of the encrypted payload. AES data is decrypted in 16-byte units. When a caller asks for
 * fewer bytes than a block, read() decrypts a whole block into aesBlockByte, and later reads serve
 * the rest of that block before touching the base stream again.
 */
package com.quaviza.archiver.core.filesystem.zip;

import android.util.Log;

import com.quaviza.archiver.core.filesystem.zip.crypto.AESDecrypter;
import com.quaviza.archiver.core.filesystem.zip.crypto.IDecrypter;
import com.quaviza.archiver.core.filesystem.zip.crypto.StandardDecrypter;

import java.io.IOException;
import java.io.InputStream;

public class CryptoInputStream extends InputStream {
    private final MyBufferedInputStream myBaseStream;
    private long length;
    private long bytesRead;
    private IDecrypter mDecrypter;
    private byte[] oneByteBuff;
    private byte[] aesBlockByte;
    private int aesBytesReturned;
    private boolean aesEncrypted;
    private static final String TAG = "CryptoInputStream";

    /**
     * Expects baseStream to be positioned at the first byte of the entry's data, because the
     * header bytes are read from there.
     */
    public CryptoInputStream(MyBufferedInputStream baseStream, LocalFileHeader localFileHeader) throws IOException {
        mDecrypter = null;
        oneByteBuff = new byte[1];
        aesBlockByte = new byte[16];
        aesBytesReturned = 0;
        aesEncrypted = false;
        bytesRead = 0;
        length = localFileHeader.CompressedSize;

        if (localFileHeader.encryptionMethod == 1) {
            byte[] headerBytes = new byte[12];
            baseStream.read(headerBytes, 0, 12);

            mDecrypter = new StandardDecrypter(localFileHeader, headerBytes);
            Log.d(TAG, "FileName:" + localFileHeader.FileName + ",ENC_METHOD_STANDARD:init,mDecrypter:" + mDecrypter);

            length -= 12;
        } else if (localFileHeader.encryptionMethod == 2) {
            AESExtraDataRecord aesExtraDataRecord = localFileHeader.AesExtraDataRecord;

            int recvSaltLength = 0;
            int aesStrength = aesExtraDataRecord.getAesStrength();
            // The salt is 8, 12 or 16 bytes for AES-128, -192 and -256; other values read no
            // salt.
            if (aesStrength == 1 || aesStrength == 2 || aesStrength == 3) {
                recvSaltLength = 4 + 4 * aesStrength;
            }

            int recvPVLength = 2;
            int recvMacLength = 10;

            // The 10 authentication-code bytes after the payload are subtracted but not read.
            // Example: AES-256 gives length = CompressedSize − 16 − 2 − 10 = CompressedSize − 28.
            length = length - recvSaltLength - recvPVLength - recvMacLength;

            byte[] saltBytes = new byte[recvSaltLength];
            baseStream.read(saltBytes);

            //PV read
            byte[] pvBytes = new byte[recvPVLength];
            baseStream.read(pvBytes);

            //init decrypter
            mDecrypter = new AESDecrypter(localFileHeader, saltBytes, pvBytes);

            aesEncrypted = true;
        }
        Log.d(TAG, "offset:" + baseStream.offset());
        myBaseStream = baseStream;
    }

    /**
     * Returns the bytes left in the payload, capped at Integer.MAX_VALUE.
     */
    @Override
    public int available() throws IOException {
        long amount = length - bytesRead;
        if (amount > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else {
            return (int) amount;
        }
    }

    @Override
    public int read() throws IOException {
        int ret = 0;
        Log.d(TAG, "read:" + oneByteBuff[0] + ",offset:" + myBaseStream.offset());
        if (aesEncrypted) {
            // A value of 0 or 16 means no buffered bytes are left from the last block, so a new
            // block is fetched.
            if (aesBytesReturned == 0 || aesBytesReturned == 16) {
                int n = read(aesBlockByte);
                if (n == -1) {
                    ret = -1;
                } else {
                    // A short block is moved to the end so only its real bytes are served.
                    System.arraycopy(aesBlockByte, 0, aesBlockByte, 16 - n, n);
                    // Example: a final short block of n = 5 bytes is copied to indexes 11–15. The
                    // index is set to 11 and byte 11 is returned.
                    aesBytesReturned = 16 - n;
                    ret = aesBlockByte[aesBytesReturned++] & 0xFF;
                }
            } else {
                ret = aesBlockByte[aesBytesReturned++] & 0xFF;
            }
        } else {
            if (read(oneByteBuff) == -1) {
                return -1;
            } else {
                return oneByteBuff[0] & 0xFF;
            }
        }
        return ret;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Log.d(TAG, "len:" + len + "," + "length:" + length + "," + "off:" + off);

        int readLen = len;
        int count = -1;

        // Bytes left in the AES block from an earlier single-byte read are served first.
        if (aesEncrypted && aesBytesReturned > 0 && aesBytesReturned < 16) {
            int n = Math.min(len, 16 - aesBytesReturned);
            System.arraycopy(aesBlockByte, aesBytesReturned, b, off, n);
            aesBytesReturned += n;
            return n;
        }

        // Clamps the request to what is left of the payload, and reports end of stream once
        // nothing is left.
        if (len > length - bytesRead) {
            readLen = (int) (length - bytesRead);
            if (readLen == 0) {
                return -1;
            }
        }

        if (aesEncrypted) {
            // An AES read that does not reach the payload end is rounded down to a multiple of 16
            // so the decrypter sees whole blocks. For example, len 20 reads 16. A request under 16
            // bytes falls back to read(), which buffers a full block.
            if (bytesRead + len < length && len % 16 != 0) {
                readLen = len - len % 16;
                if (readLen == 0) {
                    int c = read();
                    if (c == -1) {
                        return -1;
                    }
                    b[off] = (byte) c;
                    return 1;
                }
            }
        }

        count = myBaseStream.read(b, off, readLen);
        if (count > 0) {
            if (mDecrypter != null) {
                try {
                    // Decrypts in place in b. ZipException is rethrown as IOException to fit the
                    // InputStream signature.
                    mDecrypter.decryptData(b, off, count);
                } catch (ZipException e) {
                    throw new IOException(e.getMessage());
                }
                bytesRead += count;
            }
        }

        Log.d(TAG, "count:" + count);
        return count;
    }

    /**
     * Resets the counters, so available() returns 0 after closing.
     */
    @Override
    public void close() throws IOException {
        myBaseStream.close();
        bytesRead = 0;
        length = 0;
        mDecrypter = null;
    }

}
