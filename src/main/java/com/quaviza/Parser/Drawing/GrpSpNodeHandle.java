/*
 * Builds a GrpSpNode for a group by routing each child element to a handler for its kind:
 * non-visual and group properties, shapes, nested groups, graphic frames, pictures, connectors and
 * alternate content. Nested grpSp elements reuse this class, so groups of any depth are parsed
 * recursively. When a child's node is ready, nvGrpSpPr, grpSpPr and cNvPr are stored as named
 * properties. All other nodes are appended as children in document order.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.GrpSpNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 组合图形
 */
public class GrpSpNodeHandle extends BaseNodeHandle {

	public GrpSpNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new GrpSpNode();
		
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("nvGrpSpPr")){
			currentHandle = new NvGrpSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("cNvPr")){
			currentHandle = new CNvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("grpSpPr")){
			currentHandle = new GrpSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("sp")||localName.equalsIgnoreCase("wsp")){
			// Both sp and wsp shape elements share SpNodeHandle.
			currentHandle = new SpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("grpSp")){//组中嵌套组
			currentHandle = new GrpSpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("graphicFrame")){
			currentHandle = new GraphicFrameNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("pic")){
			currentHandle = new PicNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("cxnSp")){
			currentHandle = new CxnSpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("AlternateContent")){
			currentHandle = new AlternateContentNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
		else{
			// Unknown elements fall back to the generic handler from getBaseNodeHandle.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Dispatch uses node.name, not localName, so a child handler that renames its node changes
		// where that node is filed.
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			
			// These two are stored as properties only.
			if(node.name.equalsIgnoreCase("nvGrpSpPr")){
				rootNode.addProperty("nvGrpSpPr", node);
			}else if(node.name.equalsIgnoreCase("grpSpPr")){
				rootNode.addProperty("grpSpPr", node);
			}
			// cNvPr is also kept as a property only; every other node, fallback ones
			// included, is added as a child.
			else if(node.name.equalsIgnoreCase("cNvPr")){
				rootNode.addProperty("cNvPr", node);
			}else{
				rootNode.addChild(node);
			}
			
		}
	}

	

}
