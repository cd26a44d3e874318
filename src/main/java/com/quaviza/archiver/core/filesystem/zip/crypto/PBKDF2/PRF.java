package com.quaviza.archiver.core.filesystem.zip.crypto.PBKDF2;

// PseudoRandomFunction, 伪随机方程
interface PRF
{
	/** Length in octets of resultant hash value */
	int getHLen();

	/**
	 * P is the key (the password bytes) and must be set before doFinal().
	 */
	void init(byte[] P);

	byte[] doFinal(byte[] M);
}
