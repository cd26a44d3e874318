/*
 * Parses a shape-properties element (p:spPr or a:spPr) into an SpPrNode holding its transform,
 * fill, geometry, outline and effects. Each child element is given a dedicated handle in
 * onStartElement, and onEndElement stores that handle's node under the ending element's name. The
 * fill kind is recorded implicitly: a solidFill child ends up under the key "solidFill", a
 * gradFill child under "gradFill", and so on.
 */
package com.quaviza.Parser.Drawing;

import android.util.Log;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;
import com.quaviza.Parser.Geom.BaseGeomNodeHandle;
import com.quaviza.Parser.Tbl.LinePropertiesNodeHandle;

import org.xml.sax.Attributes;

/**
 * p:spPr（Shape Properties）
 * a:spPr (Shape Properties) 共同
 * 类似p:bg
 * */
public class SpPrNodeHandle extends BaseNodeHandle {

	public SpPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		if(name.equalsIgnoreCase("xfrm"))
		{
			// The same transform handle used for a:xfrm elsewhere parses the shape's offset, size,
			// rotation and flips.
			currentHandle = new XfrmNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("noFill"))
		{
			currentHandle = new NoFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("solidFill"))
		{
			currentHandle = new SolidFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("gradFill"))
		{
			currentHandle = new GradFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("blipFill"))
		{
			currentHandle = new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("pattFill"))   // pattFill(Pattern Fill) 
		{
			currentHandle = new PattFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("grpFill"))   // grpFill(Group Fill)
		{
			currentHandle = new GrpFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("prstGeom"))  // prstGeom(Preset geometry)	
		{
			// Preset geometry gets its own handle; custom geometry below goes to the generic
			// geometry handle and writes a debug log line each time one is met.
			currentHandle = new PrstGeomNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("custGeom"))  // custGeom(Custom Geometry)
		{
			Log.d("pptx2Html", "converter: processSpPr custGeom onStartElement");
			currentHandle = new BaseGeomNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("ln"))
		{
			// Outline properties reuse the table-line handle, so a change there affects both shape
			// outlines and table borders.
			currentHandle = new LinePropertiesNodeHandle(mLocal);  // a:spPr (Shape Properties)下面(线条格式) 与 a:tblPr(Table Properties) 下面的Line(表格线条格式)公用
			currentHandle.startRootElement(uri, name, qName, atts); 
		}
		else if(name.equalsIgnoreCase("effectLst")) // effectLst (Effect Container)
		{
			// Effects are only captured by the default handle and are not interpreted further.
			currentHandle = new DefaultNodeHandle(mLocal); // todo :特效解析
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else
		{
			// The fallback handle's node is still stored by onEndElement below under its element
			// name whenever it is non-null.
			currentHandle = this.getBaseNodeHandle();   //未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}
	
	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new SpPrNode();
		String attr = null;
		// bwMode is stored as the raw string only; nothing here applies it.
		if((attr = atts.getValue("bwMode")) != null)
			rootNode.addAttr("bwMode", attr);   //暂不处理 a:bwMode
	}
	
	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		BaseNode node = currentHandle.getNode();
		if(node != null)
		{
			// Every non-null child node is stored under its element name, so for example a
			// prstGeom child is found later under the key "prstGeom".
			rootNode.addProperty(name, node);
		}
	}
}
