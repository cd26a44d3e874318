/*
 * Builds a GrpSpPrNode holding a group's shape properties: the optional bwMode attribute plus a
 * transform and fill settings. Each recognised child goes to its own handler (xfrm, noFill,
 * solidFill, gradFill, blipFill, pattFill or grpFill), and anything else goes to the generic
 * handler. Every finished node is stored as a property keyed by the closing element's localName,
 * so a solid fill, for example, is found under "solidFill".
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.GrpSpPrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;

import org.xml.sax.Attributes;

/*
 * 组合属性
 */
public class GrpSpPrNodeHandle extends BaseNodeHandle {

	public GrpSpPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new GrpSpPrNode();
		// bwMode is read by name with no namespace URI and copied only when present.
		String bwMode = attributes.getValue("bwMode");
		if(bwMode!=null){
			rootNode.addAttr("bwMode", bwMode);
		}
		
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("xfrm")){
			currentHandle = new XfrmNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("noFill")){
			currentHandle = new NoFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("solidFill")){
			currentHandle = new SolidFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
		else if(localName.equalsIgnoreCase("gradFill")){
			currentHandle = new GradFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
		else if(localName.equalsIgnoreCase("blipFill")){
			currentHandle = new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("pattFill")){
			currentHandle = new PattFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("grpFill")){
			currentHandle = new GrpFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			// Keyed by localName, so unrecognised children are kept too; for example, an effectLst
			// parsed by the generic handler would be stored under "effectLst".
			rootNode.addProperty(localName, node);
		}
	}

	

}
