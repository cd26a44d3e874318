/*
 * Plain holder pairing a border line's type, width and color ints with string fields for value,
 * color, space and size.
 */
package com.quaviza.TxShape;

public class TxLnStr {
    public int borderType = 0;
    public int lineWidth = 0;
    public int color = 0;

    public String lnValueStr = null;
    public String colorStr = null;
    public String spaceStr = null;
    public String szStr = null;
}
