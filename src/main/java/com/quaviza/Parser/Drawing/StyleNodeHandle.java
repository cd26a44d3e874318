/*
 * Parses a p:style element into a StyleNode that holds the shape's line, fill, effect and font
 * style references. All four reference kinds are parsed by the same reference handle. Each one is
 * attached under the name of its element, and that name is the only thing that tells the
 * references apart afterwards.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.StyleNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * p:style (Shape Style)
 * 样式引用
 * */
public class StyleNodeHandle extends BaseNodeHandle {

	public StyleNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		if(name.equalsIgnoreCase("lnRef"))
		{
			currentHandle = new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("fillRef"))
		{
			currentHandle = new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("effectRef"))
		{
			currentHandle = new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("fontRef"))
		{
			currentHandle = new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else
		{
			currentHandle = getBaseNodeHandle(); // 未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}

	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		// p:style carries no attributes of interest, so only the empty node is created.
		rootNode = new StyleNode();
	}

	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		BaseNode node = currentHandle.getNode();
		if(node != null)
		{
			// Because all references share one node type, the key (lnRef, fillRef, effectRef or
			// fontRef) is what identifies which reference a stored node is.
			rootNode.addProperty(name, node);
		}
	}
}
