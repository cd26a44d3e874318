/*
 * Holds the attributes of one typeface element. charsetName holds the element's name, which
 * isLatin compares with "latin" ignoring case.
 */
package com.quaviza.TalmeTix.TxText;

public class TxTypeFace{

	//<a:latin typeface="Arial" panose="020B0604020202020204" pitchFamily="34" charset="0"/>

	public String charsetName = null;  //<a:latin
	
	public String name = null;         //typeface
	
	public String panose = null;
	
	public int pitchFamily = 0;

	public int charset = 1;

	public boolean isLatin() {
		if( "latin".equalsIgnoreCase(charsetName) ){
			return true;
		} else {
			return false;
		}
	}
	
}
