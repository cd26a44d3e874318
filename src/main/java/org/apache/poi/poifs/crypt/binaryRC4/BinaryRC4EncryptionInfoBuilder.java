/*
 * Builds the RC4 encryption parts of an EncryptionInfo: a header, a verifier and a decryptor, held
 * in fields that the getters return. The stream form lets the verifier read its data from the
 * input, while the parameter form creates an empty verifier. In both forms the decryptor is made
 * last and given this builder, so header, verifier and info are already set when it receives the
 * builder.
 */
package org.apache.poi.poifs.crypt.binaryRC4;

import java.io.IOException;

import org.apache.poi.poifs.crypt.ChainingMode;
import org.apache.poi.poifs.crypt.CipherAlgorithm;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionInfoBuilder;
import org.apache.poi.poifs.crypt.HashAlgorithm;
import org.apache.poi.util.LittleEndianInput;

public class BinaryRC4EncryptionInfoBuilder implements EncryptionInfoBuilder {
    /**
     * These fields stay null until one of the initialize methods runs.
     */
    EncryptionInfo info;
    BinaryRC4EncryptionHeader header;
    BinaryRC4EncryptionVerifier verifier;
    BinaryRC4Decryptor decryptor;

    public BinaryRC4EncryptionInfoBuilder() {

    }

	@Override
    public void initialize (EncryptionInfo info, LittleEndianInput dis) throws IOException	{
		this.info = info;
        info.getVersionMajor();
        info.getVersionMinor();

        header = new BinaryRC4EncryptionHeader();
        verifier = new BinaryRC4EncryptionVerifier(dis);

        decryptor = new BinaryRC4Decryptor(this);
	}

    @Override
    public void initialize (
            EncryptionInfo info, CipherAlgorithm cipherAlgorithm, HashAlgorithm hashAlgorithm, int keyBits, int blockSize, ChainingMode chainingMode
    ) {
            this.info = info;
            header = new BinaryRC4EncryptionHeader();
            verifier = new BinaryRC4EncryptionVerifier();
        decryptor = new BinaryRC4Decryptor(this);
    }

    @Override
    public BinaryRC4EncryptionHeader getHeader() {
        return header;
    }

    @Override
    public BinaryRC4EncryptionVerifier getVerifier() {
        return verifier;
    }

    @Override
    public BinaryRC4Decryptor getDecryptor() {
        return decryptor;
    }

    public EncryptionInfo getEncryptionInfo() {
        return info;
    }
}
