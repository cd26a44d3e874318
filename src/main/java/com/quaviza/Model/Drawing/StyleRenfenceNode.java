/*
 * Wraps one style reference: an integer idx attribute plus a single colour child of one of six
 * colour node kinds. getPhColor returns whichever colour is present, checked in a fixed order.
 * Each typed getter reads one kind and casts it.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.HslClrNode;
import com.quaviza.Model.Scheme.PrstClrNode;
import com.quaviza.Model.Scheme.SchemeClrNode;
import com.quaviza.Model.Scheme.ScrgbClrNode;
import com.quaviza.Model.Scheme.SrgbClrNode;
import com.quaviza.Model.Scheme.SysClrNode;

public class StyleRenfenceNode  extends BaseNode
{
	public int getIdx()
	{
		String str=getAttr("idx");
		
		// 缺省或无法解析时为0
		if (str!=null) {
			try {
				// Integer.valueOf throws for text such as "1.5" or "minor". The exception is
				// caught and 0 is returned, so a failed parse cannot be told apart from idx="0".
				// As an example, "2" gives 2.
				return Integer.valueOf(str);
			} catch (Exception e) {
			}
		}
		return 0;
	}
	/**
	 * 取得<a:schemeClr val="dk1">此类合法节点
	 * @return
	 */
	public BaseNode getPhColor()
	{
		// Checked in the order scrgbClr, srgbClr, hslClr, sysClr, schemeClr, prstClr, and the
		// first one present wins.
		BaseNode valNode =getProperty("scrgbClr");
		if (valNode !=null) {
			return valNode;
		}
		valNode =getProperty("srgbClr");
		if (valNode !=null) {
			return valNode;
		}
		valNode =getProperty("hslClr");
		if (valNode !=null) {
			return valNode;
		}
		valNode =getProperty("sysClr");
		if (valNode !=null) {
			return valNode;
		}
		valNode =getProperty("schemeClr");
		if (valNode !=null) {
			return valNode;
		}
		valNode =getProperty("prstClr");
		return valNode;
	}
	
	public ScrgbClrNode getScrgbClr()
	{
		BaseNode valNode =getProperty("scrgbClr");
		if(valNode!=null)
		return (ScrgbClrNode ) valNode;
		return null;
	}
	public SrgbClrNode getSrgbClr()
	{
		BaseNode valNode =getProperty("srgbClr");
		if(valNode!=null)
		return (SrgbClrNode ) valNode;
		return null;
	}
	public HslClrNode getHslClr()
	{
		BaseNode valNode =getProperty("hslClr");
		if(valNode!=null)
		return (HslClrNode ) valNode;
		return null;
	}
	public SysClrNode getSysClr()
	{
		BaseNode valNode =getProperty("sysClr");
		if(valNode!=null)
		return (SysClrNode ) valNode;
		return null;
	}
	public SchemeClrNode getSchemeClr()
	{
		BaseNode valNode =getProperty("schemeClr");
		if(valNode!=null)
		return (SchemeClrNode ) valNode;
		return null;
	}
	public PrstClrNode getPrstClr()
	{
		BaseNode valNode =getProperty("prstClr");
		if(valNode!=null)
		return (PrstClrNode ) valNode;
		return null;
	}
	
}
