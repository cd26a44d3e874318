/*
 * Holds one text edit, mText plus the inherited range and status, and applies it to a source
 * string.
 */
package com.quaviza.edit;

import android.text.TextUtils;

public class TextProperty extends ObjProperty {
	
	public String mText = "";
	
	public TextProperty() {
		
	}
	
	/**
	 * NEW inserts mText at mIdxStart, so "hello" with 2 and "XY" gives "heXYllo". DEL drops
	 * mIdxStart..mIdxEnd, and DEL_ALL gives "". Other statuses return mText, as do a null source
	 * with NEW and an empty source with DEL. Out-of-range indexes throw.
	 */
	public String getModifyText(String srcText) {
		String retText = mText;
		if (PROPERTY_STATUS_NEW == mStatus) {
			retText = srcText; 
			if (retText != null) {
				retText = retText.substring(0, mIdxStart);
				retText += mText;
				retText += srcText.substring(mIdxStart, srcText.length());
			} else {
				retText = mText;
			}
		} else if (PROPERTY_STATUS_DEL == mStatus) {
			if (!TextUtils.isEmpty(srcText)) {
				retText = srcText.substring(0, mIdxStart);
				retText += srcText.substring(mIdxEnd, srcText.length());
			}
		} else if (PROPERTY_STATUS_DEL_ALL == mStatus) {
			retText = "";
		}
		return retText;
	}
	
}
