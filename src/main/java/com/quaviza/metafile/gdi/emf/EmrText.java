/*
 * Parses an extended text-out record into GdiText fields, with isAsc choosing one-byte or two-byte
 * characters. The variable pos follows the read position on the record's offset scale, so the gaps
 * before the string and before the advance array can be skipped. Advance arrays of stringLength
 * entries let draw place characters one by one.
 */
package com.quaviza.metafile.gdi.emf;

import android.util.Log;

import com.quaviza.metafile.gdi.GdiText;
import com.quaviza.metafile.util.CharsetUtils;
import com.quaviza.metafile.util.DataInput;

import java.io.IOException;

/**
 * 字符串
 */
public class EmrText extends GdiText {
    /**
     * beginPos must be the position of the first field read here, on the same scale as offString
     * and offDx; pos starts 48 bytes past it, after the fixed fields.
     */
    public EmrText(DataInput dis, int beginPos, boolean isAsc)
            throws IOException {
        dis.readRect();

        gxmode = dis.readInt32();
        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW gxmode:" + gxmode);
        float xScale = dis.readFloat();
        float yScale = dis.readFloat();
        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW xScale:" + xScale + "\tyScale:" + yScale);

        x = dis.readInt32();
        y = dis.readInt32();
        int stringLength = dis.readInt32();
        int offString = dis.readInt32();
        options = dis.readInt32();
        processOptions();
        int pos = beginPos + 48;

        boolean haveRect = (options & ETO_NO_RECT) == 0;
        if (haveRect) {
            textRect = dis.readRect();
            pos += 16;
        }
        int offDx = dis.readInt32();
        pos += 4;

        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW x:" + x + "\ty:" + y);
        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW sLen:" + stringLength + "\toffStr:" + offString);
        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW options:" + Integer.toHexString(options) + "\ttextRect:" + textRect);
        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW offDx:" + offDx);

        // strEnd is computed as a long so the end offset cannot overflow. Example: offString 76
        // and 5 wide characters give strEnd 86, so an offDx of 84 is rejected.
        long strEnd = offString + (long) stringLength * (isAsc ? 1 : 2);
        if (stringLength < 0 || offString < pos || offDx < strEnd) {
            throw new IOException("Invalid EMR_EXTTEXTOUTW record");
        }

        // Skips any padding between the fields read so far and the string.
        int tmp = offString - pos;
        dis.readBytes(tmp);

        if (isAsc) {
            byte[] s = dis.readBytes(stringLength);
            this.txt = CharsetUtils.ConvertString(s, 1024);//兼容
            tmp = offString + stringLength;
        } else {
            byte[] s = dis.readBytes(stringLength * 2);
            this.txt = CharsetUtils.ConvertString(s, 1025);
            tmp = offString + stringLength * 2;
        }

        Log.d("WMF2BMP", "EMR_EXTTEXTOUTW txt:" + txt);

        // Skips the bytes between the end of the string and the advance array.
        dis.readBytes(offDx - tmp);

        // With ETO_PDY, each character has an interleaved x,y advance pair; otherwise only x
        // advances are stored.
        if (!haveYdx) {
            xdx = new int[stringLength];
            for (int i = 0; i < stringLength; i++) {
                xdx[i] = dis.readInt32();
            }
        } else {
            xdx = new int[stringLength];
            ydx = new int[stringLength];
            for (int i = 0; i < stringLength; i++) {
                xdx[i] = dis.readInt32();
                ydx[i] = dis.readInt32();
            }
        }
    }
}
