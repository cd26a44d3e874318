/*
 * Rewrites part of a byte array in place by XOR-ing each byte with key bytes picked by an index
 * that wraps modulo 16, starting from index skip of the range. xor takes its key bytes from a
 * password through CryptoFunctions and rotates each byte left by 3 bits before the XOR. xor2 uses
 * the encoded secret key of the Biff8XORKey, and keeps a byte unchanged when it is zero or would
 * become zero.
 */
package org.apache.poi.poifs.crypt.XOR;

import org.apache.poi.poifs.crypt.CryptoFunctions;

public class Biff8XOR {
	private final Biff8XORKey _key;
	private int _dataLength = 0;
	private int _xorArrayIndex = 0;

	public Biff8XOR(Biff8XORKey key) {
		_key = key;
	}

	public void xor(byte[] buf, int pOffset, int pLen, int skip, String password){	
		byte[] _xorArray1 = CryptoFunctions.createXorArray1(password);
		// Example: pOffset 0, pLen 10, skip 4 starts at key index 14, then 15, 0, 1 for the six
		// bytes at indexes 4 to 9.
		_xorArrayIndex = (pOffset + pLen + skip) % 16;		
		for (int i = skip; i < pLen; ++i) {			
			byte value = rotateLeft(buf[pOffset+i], 3);
			value = (byte) (value ^ _xorArray1[_xorArrayIndex]);
			buf[pOffset+i] = value;
			_xorArrayIndex = (++_xorArrayIndex % 16);
		}
	}

	/**
		   * Rotates the bits of a byte to the left, like Integer.rotateLeft() for bytes.
		   */
		  private static byte rotateLeft(byte bits, int shift) {
			return (byte) (((bits & 0xFF) << shift) | ((bits & 0xFF) >>> (8 - shift)));
		  }	
	
	public void xor2(byte[] buf, int pOffset, int pLen, int skip) {
		byte[] xorArray = _key._secretKey.getEncoded();

		// Offset for subsequent records
		_xorArrayIndex = (pOffset + skip) % 16;

		// Loop through every byte
		for (int i = skip; i < pLen; ++i) {
			byte value = buf[pOffset+i];
			if (value == 0) {
				buf[pOffset+i] = value;
			} else {
				byte valuexor = value;
				valuexor = (byte) (valuexor ^ xorArray[_xorArrayIndex]);
				if (valuexor == 0)
					buf[pOffset+i] = value;
				else
					buf[pOffset+i] = valuexor;
			}
			// Shift xor array index
			_xorArrayIndex = (++_xorArrayIndex % 16);
		}
	}	
	

}
