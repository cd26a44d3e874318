/*
 * Holds a key and a verifier, each read from the stream in that order as an unsigned little-endian
 * 16-bit value; getDataSize returns a fixed 6.
 */
package org.apache.poi.poifs.crypt.XOR;

import org.apache.poi.util.LittleEndianInputStream;

public class XorKeyData
{
	private int _key;
	private int _verifier;
	
	public XorKeyData()
	{
		
	}
	
	public void read(LittleEndianInputStream is)
	{
		_key = is.readUShort();
		_verifier = is.readUShort();
	}
	
	public int getDataSize()
	{
		return 6;
	}	
	
	public int getKey()
	{
		return _key;
	}
	
	public int getVerifier()
	{
		return _verifier;
	}
	
	public void setKey(int key)
	{
		_key = key;
	}
	
	public void setVerifier(int verifier)
	{
		_verifier = verifier;
	}	
}
