/*
 * Reads a small text-out record field by field into the inherited GdiText fields for draw. No
 * advance arrays are read, so draw measures the whole string with Paint.
 */
package com.quaviza.metafile.gdi.emf;

import com.quaviza.metafile.gdi.GdiText;
import com.quaviza.metafile.util.CharsetUtils;
import com.quaviza.metafile.util.DataInput;

import java.io.IOException;

/**
 * 字符串
 */
public class EmrSmallText extends GdiText {
    public EmrSmallText(DataInput dis)
            throws IOException {

        x = dis.readInt32();
        y = dis.readInt32();
        int stringLength = dis.readInt32();
        options = dis.readInt32();
        processOptions();
        gxmode = dis.readInt32();
        dis.readFloat();
        dis.readFloat();
        boolean haveRect = (options & ETO_NO_RECT) == 0;

        if (haveRect) {
            textRect = dis.readRect();
        }
        boolean isSmall = (options & ETO_SMALL_CHARS) > 0;
        // Two-byte text reads stringLength * 2 bytes, so lengths above Integer.MAX_VALUE / 2 are
        // rejected before that product could overflow.
        if (stringLength < 0 || (!isSmall && stringLength > Integer.MAX_VALUE / 2)) {
            throw new IOException("Invalid EMR_SMALLTEXTOUT record");
        }
        if (isSmall) {
            byte[] s = dis.readBytes(stringLength);
            this.txt = CharsetUtils.ConvertString(s, 1024);//兼容
        } else {
            byte[] s = dis.readBytes(stringLength * 2);
            this.txt = CharsetUtils.ConvertString(s, 1025);
        }
    }
}
