/*
 * Recognises three symbol fonts by name, ignoring case, and loads the matching TrueType file from
 * the app's assets. It also turns a hex code into a one-character string. isFontSupported and
 * GetTypeface accept the same three names, so any name that passes the check maps to an asset
 * path.
 */
package com.quaviza.Charset;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;

public final class FontUtils {
    public static final String FONT_SYMBOL = "Symbol";
    public static final String FONT_MTEXTRA = "MT Extra";
    public static final String FONT_WENDINGS = "Wingdings";
    
    public static boolean isFontSupported(String font)
    {
        // Null and empty names are unsupported.
        if (TextUtils.isEmpty(font))
        {
            return false;
        }

        if (font.equalsIgnoreCase(FONT_SYMBOL))
        {
            return true;
        }

        if (font.equalsIgnoreCase(FONT_MTEXTRA)){
            return true;
        }

        if (font.equalsIgnoreCase(FONT_WENDINGS))
        {
            return true;
        }

        return false;
    }

    public static Typeface GetTypeface(AssetManager am,String font)
    {
        // Without an AssetManager nothing can be loaded, so null is returned. Any name other than
        // the three also falls through and returns null.
        if (am == null)
        {
            return null;
        }

        Typeface temp = null;
        try {
            if (FONT_SYMBOL.equalsIgnoreCase(font))
            {
                temp = Typeface.createFromAsset(am, "dex/symbol.ttf");
            }
            else if (FONT_MTEXTRA.equalsIgnoreCase(font))
            {
                temp = Typeface.createFromAsset(am, "dex/mtextra.ttf");
            }
            else if (FONT_WENDINGS.equalsIgnoreCase(font))
            {
                temp = Typeface.createFromAsset(am, "dex/wingding.ttf");
            }
        } catch (Exception e) {
            // A missing or unreadable asset is printed and the method returns null instead of
            // throwing.
            e.printStackTrace();
		}
        return temp;
    }
    
    public static String HexString2UnicodeString(String hex){
    	
    	try {
    		int codeForChar = Integer.parseInt(hex, 16);
    		
        	char[] chars = new char[1];
        	// The cast keeps only the low 16 bits: "41" parses to 65 and gives "A", while "1F600"
        	// keeps only 0xF600.
        	chars[0] = (char) codeForChar;
            String uniStr = new String(chars);
            
            return uniStr;
            
		} catch (NumberFormatException e) {
			// Input that is not hex returns null.
			e.printStackTrace();
			return null;
		}
    }
}
