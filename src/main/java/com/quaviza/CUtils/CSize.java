/*
 * A mutable width and height in ints, which is 0x0 by default.
 */
package com.quaviza.CUtils;

public class CSize {
    public int   mWidth;
    public int   mHeight;
    
    public CSize() {
        mWidth  = 0;
        mHeight = 0;
    }
    public CSize(int width, int height) {
        mWidth  = width;
        mHeight = height;
    }
    
    /**
     * Two sizes are equal when both width and height match; null is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null) return false;
        
        CSize s = (CSize)obj;
        return ((s.mHeight == mHeight) && (s.mWidth == mWidth));
    }
}
