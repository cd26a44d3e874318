package org.apache.poi.poifs.crypt.XOR;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.poifs.crypt.CryptoFunctions;

/**
 * The key of XOR obfuscation: the 16-byte XOR array made from the password, as Biff8XOR applies
 * it.
 */
public class Biff8XORKey {
	/**
	 * Package-private: only code in this package reaches the key.
	 */
	final SecretKey _secretKey;

	public Biff8XORKey(String password) {
		_secretKey = new SecretKeySpec(CryptoFunctions.createXorArray1(password), "XOR");
	}
}
