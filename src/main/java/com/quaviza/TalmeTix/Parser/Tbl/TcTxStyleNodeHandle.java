/*
 * Builds a TcTxStyleNode for a table-cell text style, copying the b and i attributes of the
 * opening element when present. Children are routed by local name: fontRef gets a style-reference
 * handler, each of the six colour element kinds gets its own colour handler, and any other name
 * gets the handler from getBaseNodeHandle(). Each non-null node a child handler yields is stored
 * as a property keyed by that child's local name.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TcTxStyleNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.StyleRenfenceNodeHandle;
import com.quaviza.Parser.FillColor.HslClrNodeHandle;
import com.quaviza.Parser.FillColor.PrstClrNodeHandle;
import com.quaviza.Parser.FillColor.SchemeClrNodeHandle;
import com.quaviza.Parser.FillColor.ScrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SysClrNodeHandle;

import org.xml.sax.Attributes;

public class TcTxStyleNodeHandle extends BaseNodeHandle{

	public TcTxStyleNodeHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attributes) {	
		// This branch does nothing itself: control continues to the colour checks below, none of
		// which match "font", so a font element ends up with the handler from the final else.
		if(localName.equalsIgnoreCase("font")){			
		}else if(localName.equalsIgnoreCase("fontRef")){
			currentHandle = new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
			// keep the font reference handler instead of falling through to the generic one
			return;
		}
		// Colour names match case-insensitively; for example an srgbClr child goes to
		// SrgbClrNodeHandle and its node is later stored under the key "srgbClr".
		if(localName.equalsIgnoreCase("scrgbClr")){
			currentHandle = new ScrgbClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("srgbClr")){
			currentHandle = new SrgbClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("hslClr")){
			currentHandle = new HslClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("sysClr")){
			currentHandle = new SysClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("schemeClr")){
			currentHandle = new SchemeClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("prstClr")){
			currentHandle = new PrstClrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}
	
	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node =  currentHandle.getNode();
		if(node != null){
			rootNode.addProperty(localName, node);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
		rootNode = new TcTxStyleNode();		
		String b = attributes.getValue("b");
		String i = attributes.getValue("i");
		if(b != null){
			rootNode.addAttr("b", b);
		}
		if(i != null){
			rootNode.addAttr("i", i);
		}	
	}
	@Override
	public void onCharaters(char[] ch, int start, int length) {		
	}
}
