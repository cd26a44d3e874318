package com.quaviza.TalmeTix.TxText;

public class TxTextBullet {
	/**
	 * A null or empty string means there is no text bullet.
	 */
	public String bulletString = null; //字符串多字符项目符号
	
	//buClrTx: bullet color taken from the text
	public boolean isClrTx = true;
	//buSzTx: bullet size taken from the text
	public boolean isSzTx = true;
	public boolean isSzPct = false;
	public boolean isSzPts = false;
	
	//Bullet Size
	public int buSz = 24;
	
	//Bullet color
	public int buClr = 0;
	/**
	 * Bullet font, always present; its fields start unset.
	 */
	public TxTextFont buFont = new TxTextFont();
	
	public TxTextBlip bulletBlip = null;

	public TxTextBullet() {

	}
	public boolean hasBulletText() {
		return (bulletString != null) && (bulletString.length() > 0);
	}
}
