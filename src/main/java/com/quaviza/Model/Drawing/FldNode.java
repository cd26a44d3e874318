/*
 * Produces the display text of a field node. getText first tries to format the field from its
 * "type" attribute and a language taken from the rPr or pPr child. When the type is empty or
 * "fld", or when formatting throws, it falls back to joining the values of its "t" children.
 */
package com.quaviza.Model.Drawing;

import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CFormatter.FLDFormatter;
import com.quaviza.Model.BaseNode;

import java.util.Iterator;

/*
 * field
 */

public class FldNode extends BaseNode {
	
	/**
	 * The language comes from the rPr child, else the pPr child; it is null when neither carries it.
	 */
	private String getLang(){
		BaseNode prpNode = getProperty("rPr");
		if(prpNode != null && prpNode.getAttr("lang") != null){
			return prpNode.getAttr("lang");
		}
		prpNode = getProperty("pPr");
		if(prpNode != null){
			return prpNode.getAttr("lang");
		}
		return null;
	}

	public String getText(){
		String formatType = getAttr("type");
		String lang = getLang();
		// Any type other than "fld" is passed to FLDFormatter together with the language, which
		// may be null.
		if(!TextUtils.isEmpty(formatType) && !formatType.equalsIgnoreCase("fld")){
			try {
				return FLDFormatter.Formatter(formatType,lang);
			} catch (Throwable e) {
				// Throwable is caught, so even Errors raised by the formatter are logged and
				// control falls through to the literal text.
				Log.d("FldNode","FLDFormatter.Formatter" + " exception",e);
			}
		}
		// Concatenates the value of every child named "t", ignoring case, in child order and
		// skipping null values; for example children t="Page " and t="3" give "Page 3", and no
		// such children give "".
		String tx = "";
		Iterator<BaseNode> itr = childs.iterator();
		while (itr.hasNext()) {
			BaseNode child = itr.next();
			if(child != null && child.name.equalsIgnoreCase("t") && child.value != null){
				tx = tx + child.value;
			}
		}
		
		return tx;
	}
	
}
