/*
 * Measures a string in pixels with one shared static Paint, whose text size and anti-aliasing are
 * set again on every call.
 */
package com.quaviza.CUtils;

import android.graphics.Paint;
import android.text.TextUtils;

public class CTextUtils {
  private static Paint paint = new Paint();
  public static CSize getTextSize(String str, int nFontSize){
      CSize ret = new CSize(0,0);
      if(TextUtils.isEmpty(str)) {
          return ret; 
      }

      paint.setTextSize(nFontSize);
      paint.setAntiAlias(true);
      // The width is rounded up, so 10.2 px becomes 11. The height is the font size cast to int,
      // not a measured line height, and null or empty text gives 0x0.
      ret.mWidth = (int)Math.ceil(paint.measureText(str));
      ret.mHeight = (int)paint.getTextSize();
      return ret;
  }
}
