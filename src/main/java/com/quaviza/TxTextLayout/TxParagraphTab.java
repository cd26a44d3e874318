/*
 * Public fields of one tab stop; tabAlign starts at -1 and tabPos at 0.
 */
package com.quaviza.TxTextLayout;

import com.quaviza.TxShape.TxLn;

public class TxParagraphTab {

    public String tabJc = null;
    public String tabLc = null;
    public float tabPos = 0.0F;
    public int tabAlign = -1;
    public TxLn tabLeaderLn = null;

}
