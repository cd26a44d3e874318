/*
 * Looks up a font by name and loads it as an Android Typeface from a font file on disk. One lazily
 * created shared instance holds a name-to-entry map. Its constructor fills that map with a single
 * entry, "Verdana", pointing at Verdana.ttf in /system/fonts/. toTypeFace finds the entry and has
 * it load the file, giving null when the name is unknown, the file is absent or loading throws.
 */
package org.apache.poi.hslf.util;

import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;

public final class TxFontTypeManager {

	final class TxFontType {
		public String mNameSet;
		public String mFileSet;
		public String mFilePath;

	    public TxFontType(String nameSet, String fileSet, String path) {
				mNameSet = nameSet;
				mFileSet = fileSet;
				mFilePath = path;
			}

			public TxFontType(String nameSet, String fileSet) {
				mNameSet = nameSet;
				mFileSet = fileSet;
				mFilePath = "/system/fonts/";
			}

			/**
			 * Each call loads the file again; nothing is cached between calls.
			 */
			public Typeface createTypeFace() {
				File fontFile = new File(mFilePath, mFileSet);

				Typeface tf = null;
				
				if (fontFile.exists()) {
					try{					
						tf = Typeface.createFromFile(fontFile.getAbsolutePath());						
					}	catch(Exception e){
						e.printStackTrace();
						tf = null;
					}
				}
				
				return tf;
			}

		}
	
	final HashMap<String, TxFontType> nameToType;	
	static TxFontTypeManager gFontManager = null;	

	TxFontTypeManager() {				
		TxFontType VerdanaFont = new TxFontType("Verdana", "Verdana.ttf");
		nameToType = new HashMap<String, TxFontType>();
	    nameToType.put(VerdanaFont.mNameSet, VerdanaFont);
	}

	public static TxFontTypeManager getInstance() {
		if (gFontManager == null)
			gFontManager = new TxFontTypeManager();
		return gFontManager;
	}

	public Typeface toTypeFace(String nameSet) {
		TxFontType type = nameToType.get(nameSet);
		Typeface tf = null;
		if (type != null) {
			tf = type.createTypeFace();
		}
		return tf;
	}
}
