package com.quaviza.TxShape;

public class TxTcTxStyle {
    /**
     * All three constants equal 0, so they cannot be told apart by value.
     */
    public static int TxTcTxStyle_OnOffStyle_Def		= 0;
    public static int TxTcTxStyle_OnOffStyle_On		= 0;
    public static int TxTcTxStyle_OnOffStyle_Off		= 0;

    public int			color;
    public int 		bold;
    public int 		italic;

    public TxTcTxStyle()
    {
        color = 0;
        bold = 0;
        italic = 0;
    }

}
