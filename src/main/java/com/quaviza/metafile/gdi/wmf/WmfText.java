/*
 * Reads one text-out record, which holds a byte length, the string bytes, an optional pad byte,
 * then y and x. The bytes are decoded with the given charset.
 */
package com.quaviza.metafile.gdi.wmf;

import android.util.Log;

import com.quaviza.metafile.gdi.GdiText;
import com.quaviza.metafile.util.CharsetUtils;
import com.quaviza.metafile.util.DataInput;

import java.io.IOException;

public class WmfText extends GdiText {

	public WmfText(DataInput di, int charset) throws IOException{
		int l = di.readInt16();
		byte[] str = di.readBytes(l);
        // An odd length is followed by one pad byte, which is skipped so the coordinates are read
        // from the right offset.
        if (l%2 == 1) di.readByte();
		y = di.readInt16();
		x = di.readInt16();
		
        Log.d("WMF2BMP", "charset:" + charset);
        this.txt = CharsetUtils.ConvertString(str, charset);

        Log.d("WMF2BMP", "RECORD_TEXT_OUT:" + this.txt);
	}

}
