/*
 * Parses one style reference such as lnRef or fillRef. The result holds the idx attribute and the
 * optional colour that overrides the referenced theme entry's colour. onStartRootElement records
 * idx. onStartElement chooses a colour handle by the child's element name among the six colour
 * forms. onEndElement stores the resulting colour node under that element name, for example
 * "schemeClr" or "srgbClr", so a reader can tell which colour model was used.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.StyleRenfenceNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.HslClrNodeHandle;
import com.quaviza.Parser.FillColor.PrstClrNodeHandle;
import com.quaviza.Parser.FillColor.SchemeClrNodeHandle;
import com.quaviza.Parser.FillColor.ScrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SysClrNodeHandle;

import org.xml.sax.Attributes;

/**
 * p::style 中lnRef(线样式引用) fillRef(填充样式引用)...等
 * 
 * pptx:index是主题中的样式矩阵条目列表中的索引，用于指示当前形状应编写的样式，必需属性
 * */
public class StyleRenfenceNodeHandle extends BaseNodeHandle {

	public StyleRenfenceNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		//颜色使用
		if(name.equalsIgnoreCase("scrgbClr"))
		{
			currentHandle = new ScrgbClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("srgbClr"))
		{
			currentHandle = new SrgbClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("hslClr"))
		{
			currentHandle = new HslClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("sysClr"))
		{
			currentHandle = new SysClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("schemeClr"))
		{
			currentHandle = new SchemeClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("prstClr"))
		{
			currentHandle = new PrstClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		
		else
		{
			// Non-colour children are consumed by the fallback handle; their node, if any, is
			// still attached by onEndElement under its element name.
			currentHandle = getBaseNodeHandle(); // 未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}
	
	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new StyleRenfenceNode();
		// idx is kept as the raw string; it is not parsed or range-checked here, and an absent idx
		// simply leaves no entry.
		String attr = atts.getValue("idx");
		if(attr != null)
			rootNode.addAttr("idx", attr);
	}
	
	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		BaseNode node = currentHandle.getNode();
		if(node != null)
		{
			rootNode.addProperty(name, node);
		}
	}
}
