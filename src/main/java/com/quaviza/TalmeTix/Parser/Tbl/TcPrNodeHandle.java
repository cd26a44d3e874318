/*
 * Builds a TcPrNode from a table-cell properties element. The opening element's marL, marR, marT,
 * marB, vert, anchor, anchorCtr and horzOverflow attributes are copied onto the node. Each child
 * element is handed to a new sub-handler chosen by its local name: six line names go to
 * LinePropertiesNodeHandle, six fill names go to their fill handler, and any other name goes to
 * the handler from getBaseNodeHandle(). When a child ends, the node its handler built is stored on
 * the TcPrNode as a property keyed by the child's local name, so onStartRootElement must run first
 * to create rootNode.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TcPrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BlipFillNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;
import com.quaviza.Parser.Tbl.LinePropertiesNodeHandle;

import org.xml.sax.Attributes;

public class TcPrNodeHandle extends BaseNodeHandle{

	public TcPrNodeHandle(Converter d) {
		super(d);
	}
	
	
	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
		// Names are compared case-insensitively on the local name only, so an element named LNL
		// also takes this branch. Each branch starts the new handler on this same element so it
		// can read the child's own attributes.
		if(localName.equalsIgnoreCase("lnL")){
			// The four edge lines and the two diagonals share one handler class; which line a
			// result belongs to is kept only by the property key used in onEndElement.
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("lnR")){
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("lnT")){
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("lnB")){
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("lnTlToBr")){
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("lnBlToTr")){
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("noFill")){
			currentHandle = new NoFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("solidFill")){
			currentHandle = new SolidFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);	
		}else if(localName.equalsIgnoreCase("gradFill")){
			currentHandle = new GradFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);		
		}else if(localName.equalsIgnoreCase("blipFill")){
			currentHandle = new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);		
		}else if(localName.equalsIgnoreCase("pattFill")){
			currentHandle = new PattFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);	
		}else if(localName.equalsIgnoreCase("grpFill")){
			currentHandle = new GrpFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			// Unrecognised children still get a handler of their own, so onEndElement reads this
			// element's handler rather than one left over from an earlier child.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// A null result is dropped, so children whose handler built no node add nothing to the
		// cell properties.
		BaseNode node =  currentHandle.getNode();
		if(node != null){
			// For example, the node built for an lnB child is stored under the key "lnB".
			rootNode.addProperty(localName, node);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
		// A fresh TcPrNode replaces any node from an earlier root element handled by this
		// instance.
		rootNode = new TcPrNode();
		// Only null is skipped, so an attribute that is present with an empty value is still
		// copied.
		String marL = attributes.getValue("marL");
		if(marL != null){
			rootNode.addAttr("marL", marL);
		}
		String marR = attributes.getValue("marR");
		if(marR != null){
			rootNode.addAttr("marR", marR);
		}
		String marT = attributes.getValue("marT");
		if(marT != null){
			rootNode.addAttr("marT", marT);
		}
		
		String marB = attributes.getValue("marB");
		if(marB != null){
			rootNode.addAttr("marB", marB);
		}
		String vert = attributes.getValue("vert");
		if(vert != null){
			rootNode.addAttr("vert", vert);
		}
		String anchor = attributes.getValue("anchor");
		if(anchor != null){
			rootNode.addAttr("anchor", anchor);
		}
		String anchorCtr = attributes.getValue("anchorCtr");
		if(anchorCtr != null){
			rootNode.addAttr("anchorCtr", anchorCtr);
		}
		String horzOverflow = attributes.getValue("horzOverflow");
		if(horzOverflow != null){
			rootNode.addAttr("horzOverflow", horzOverflow);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		
	}
}
