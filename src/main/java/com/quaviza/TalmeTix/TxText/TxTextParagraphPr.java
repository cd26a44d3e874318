/*
 * Holds the layout settings of one text paragraph as public fields: line spacing, spacing before
 * and after, margins, indent, alignment, tab size, text direction and line-break rules, plus the
 * default run properties and an optional bullet.
 */
package com.quaviza.TalmeTix.TxText;

public class TxTextParagraphPr {
	  public int fontAlgn;
	  public TxLineSpace lnSpc = new TxLineSpace();
	  public TxLineSpace spcBef = new TxLineSpace();
	  public TxLineSpace spcAft = new TxLineSpace();
	  public float marL = 0; 
	  public float marR = 0; 
	  public float indent = 0;  
	  public int algn = 0;
	  public float defTabSz = 0;
	  public boolean rtl = false;
	  public boolean eaLnBrk = false;
	  public boolean latinLnBrk = false; 
	  public boolean hangingPunct = false;
	  public float endParaRPrSz = 0;
	  public String endParaRPrfontName = ""; 
	  public TxTextRunPr defaultRunPr = new TxTextRunPr();   //for run pro
	  /**
	   * Stays null until a bullet is assigned.
	   */
	  public TxTextBullet bullet = null;  
	  
	  /**
	   * The alignment codes start at 1, so the default algn of 0 matches none of them.
	   */
	  public static int Alignment_Left  = 1; 
	  public static int Alignment_Right  = 2;  
	  public static int Alignment_Center  = 3;  
	  public static int Alignment_Justify  = 4;  
	  public static int Alignment_Distribute  = 5;
	  
}
