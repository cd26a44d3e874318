/*
 * Collects the text of an a:t run into a TNode named "t", keeping the xml:space attribute when
 * present. Nested elements are ignored, so only the character data inside the element ends up in
 * the node's value.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.TNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * a:t (Text String)
 * */
public class TNodeHandle extends BaseNodeHandle {

	public TNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		
	}

	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new TNode();
		// The name is set explicitly, so parents that match on node.name see "t".
		rootNode.name = "t";
		
		// The attribute is looked up by its qualified name "xml:space", so the lookup depends on
		// the parser reporting that qualified name.
		String attr = atts.getValue("xml:space");
		if(attr != null)
			rootNode.addAttr("xml:space", attr);
	}

	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		
	}

	@Override
	public void onCharaters(char[] ch , int start , int length)
	{
		// A SAX parser may split one text string across several calls, so the pieces are appended
		// in order: "Hello" delivered as "Hel" then "lo" becomes "Hello". The first piece replaces
		// the initial null.
		String txt_value = new String(ch, start, length);
		if(rootNode.value == null)
			rootNode.value = txt_value;
		else
			rootNode.value = rootNode.value.concat(txt_value);
	}
}
