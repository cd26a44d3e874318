/*
 * Parses a 2D transform (a:xfrm or p:xfrm) into an XfrmNode. onStartRootElement must run first,
 * because onStartElement writes straight into rootNode. Rotation and flip attributes come from the
 * start tag. The off, ext, chOff and chExt children are read inline from their attributes into
 * plain BaseNode properties instead of going through child handles. Values are kept as raw strings
 * with no unit conversion.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.XfrmNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * a:xfrm (2D Transform for Individual Objects)
 * 
 * 	p:xfrm (2D Transform for Slide Objects) 
 * 
 * */
public class XfrmNodeHandle extends BaseNodeHandle {

	public XfrmNodeHandle(Converter local){
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		if(name.equalsIgnoreCase("off"))
		{
			// Offset and size children are read here, without a handle, because they have no
			// content beyond their attributes; currentHandle is left unchanged for them.
			BaseNode off = new BaseNode();
			String x = atts.getValue( "x"); 
			String y = atts.getValue( "y"); 
			// Values are stored as returned by getValue, which gives null when the attribute is
			// absent.
			off.addAttr("x", x);
			off.addAttr("y", y);
			
			rootNode.addProperty("off", off);
		}
		else if(name.equalsIgnoreCase("ext"))
		{
			BaseNode ext = new BaseNode();
			String cx = atts.getValue( "cx"); 
			String cy = atts.getValue( "cy"); 
			ext.addAttr("cx", cx);
			ext.addAttr("cy", cy);
			
			rootNode.addProperty("ext", ext);
		}
		else if(name.equalsIgnoreCase("chOff"))
		{
			BaseNode choff = new BaseNode();
			String x = atts.getValue( "x"); 
			String y = atts.getValue( "y"); 
			choff.addAttr("x", x);
			choff.addAttr("y", y);
			
			rootNode.addProperty("chOff", choff);
		}
		else if(name.equalsIgnoreCase("chExt"))
		{
			BaseNode choff = new BaseNode();
			String cx = atts.getValue( "cx"); 
			String cy = atts.getValue( "cy"); 
			choff.addAttr("cx", cx);
			choff.addAttr("cy", cy);
			
			rootNode.addProperty("chExt", choff);
		}
		else
		{
			// Only unknown children go through a handle; since onEndElement below is empty, their
			// nodes are never attached to the transform.
			currentHandle = getBaseNodeHandle();  //未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}

	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new XfrmNode();
		String rot = atts.getValue("rot");
		String flipH = atts.getValue("flipH");
		String flipV = atts.getValue("flipV");
		
		// Each of rot, flipH and flipV is stored only when present, so a missing rot leaves no
		// entry rather than a zero.
		if(rot != null)
			rootNode.addAttr("rot", rot);
		
		if(flipH != null)
			rootNode.addAttr("flipH", flipH);
		
		if(flipV != null)
			rootNode.addAttr("flipV", flipV);
	}

	@Override
	public void onEndElement(String uri , String name , String qName)
	{
	}
}
