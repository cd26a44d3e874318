/*
 * Reads a cell text style's "b" and "i" attributes in two forms: a three-way On, Off or Def code
 * from TxTcTxStyle, and a plain boolean.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.TxShape.TxTcTxStyle;

public class TcTxStyleNode extends BaseNode
{
	public int getBold()
	{
		
		String b = this.getAttr("b");
		// Matching ignores case, so "ON" gives On and "Off" gives Off, while a missing value or
		// other text such as "1" falls back to Def.
		if(b != null)
		{
			if(b.equalsIgnoreCase("on"))
			{
				return TxTcTxStyle.TxTcTxStyle_OnOffStyle_On;
			}
			else if(b.equalsIgnoreCase("off"))
			{
				return TxTcTxStyle.TxTcTxStyle_OnOffStyle_Off;
			}
		}
		
		return TxTcTxStyle.TxTcTxStyle_OnOffStyle_Def;
		
	}
	
	public int getItalic()
	{
		
		String i = this.getAttr("i");
		if(i != null)
		{
			if(i.equalsIgnoreCase("on"))
			{
				return TxTcTxStyle.TxTcTxStyle_OnOffStyle_On;
			}
			else if(i.equalsIgnoreCase("off"))
			{
				return TxTcTxStyle.TxTcTxStyle_OnOffStyle_Off;
			}
		}
		
		return TxTcTxStyle.TxTcTxStyle_OnOffStyle_Def;
		
	}

	public boolean getB()
	{
		// Unlike getBold, "off" and a missing attribute both give false, so only the three-way
		// form tells them apart.
		String b = this.getAttr("b");
		if(b == null)
		{
			return false;
		}
		else if(b.equalsIgnoreCase("on"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean getI()
	{
		String i = this.getAttr("i");
		if(i == null)
		{
			return false;
		}
		else if(i.equalsIgnoreCase("on"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
