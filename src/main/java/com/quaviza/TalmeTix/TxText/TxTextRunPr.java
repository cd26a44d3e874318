/*
 * Holds the character formatting of one run and the typefaces read for it. Each added typeface is
 * kept in a list. A typeface that FontUtils supports becomes the symbol font, and a supported
 * Latin one also sets the Latin-symbol flag. TxTextRun.setText reads that flag to decide whether
 * to shift characters.
 */
package com.quaviza.TalmeTix.TxText;

import android.graphics.Color;
import android.text.TextUtils;

import com.quaviza.Charset.FontUtils;
import com.quaviza.TxShape.TxFill;

import java.util.ArrayList;

public class TxTextRunPr {
	public boolean bold  = false;
	public boolean italics = false;
	public boolean underLine = false;
	public boolean strike = false;
	public int     color = Color.BLACK;
	public boolean bNoFill = false;
	public float  sz = 24;
	public int    cap = 0;
	public int    spacing = 0;
	public TxFill fill;
	public Integer hlinkColor = null;  //mean it had the link, it has the Hlink Color value
	
	private String symbolFontName = null;
	private ArrayList<TxTypeFace> typefaceList = null;   //there are symbol and non-symbol, so, we choice symbol first
	private boolean isLatinSymbol = false;

	public boolean isLatinSymbol(){
		return isLatinSymbol;
	}
	
	/**
	 * A later supported typeface overrides an earlier symbol font name, and an unsupported one
	 * leaves it unchanged. Once set, isLatinSymbol is never cleared.
	 */
	public void addTypeFace(TxTypeFace typeFace) {
		if(typefaceList == null) {
			typefaceList = new ArrayList<TxTypeFace>();
		}
		
		typefaceList.add(typeFace);
		if (FontUtils.isFontSupported(typeFace.name)) {
			symbolFontName = typeFace.name;
			if(typeFace.isLatin()){
				isLatinSymbol = true;
			}
			
	    }
		
	}  
	
	public String getSymbolName(){
		return symbolFontName;
	}
	
    /**
     * True only after a supported typeface with a non-empty name has been added.
     */
    public boolean isSymbol(){
		if( !TextUtils.isEmpty(symbolFontName) ){
			return true;
		} else {
			return false;
		}
	}	
	
}
