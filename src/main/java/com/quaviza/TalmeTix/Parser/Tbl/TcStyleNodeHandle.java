/*
 * Builds a TcStyleNode for a table-cell style element; the opening element's attributes are not
 * read. Children named fill, fillRef and tcBdr each get a dedicated handler, any other name gets
 * the handler from getBaseNodeHandle(), and each non-null child node is stored as a property under
 * the child's local name.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TcStyleNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.StyleRenfenceNodeHandle;
import com.quaviza.Parser.FillColor.FillStyleNodeHandle;

import org.xml.sax.Attributes;

public class TcStyleNodeHandle extends BaseNodeHandle{

	public TcStyleNodeHandle(Converter d) {
		super(d);	
	}
	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
		if(localName.equalsIgnoreCase("fill")){
			currentHandle = new FillStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("fillRef")){
			currentHandle = new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("tcBdr")){
			// TcBdrNodeHandle comes from this same package, so border definitions are parsed by a
			// further level of table handlers below the cell style.
			currentHandle = new TcBdrNodeHandle(mLocal);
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
		rootNode = new TcStyleNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		
	}

}
