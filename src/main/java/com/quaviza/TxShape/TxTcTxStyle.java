package com.quaviza.TxShape;

public class TxTcTxStyle {
    /**
     * Def (0, the value a new style holds) means not set; On and Off are set explicitly.
     */
    public static int TxTcTxStyle_OnOffStyle_Def		= 0;
    public static int TxTcTxStyle_OnOffStyle_On		= 1;
    public static int TxTcTxStyle_OnOffStyle_Off		= 2;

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
