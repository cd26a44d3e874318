/*
 * Builds a GraphicNode named "graphicData" by routing each child element, matched
 * case-insensitively on its local name, to either a child handler or inline handling. tbl,
 * AlternateContent, oleObj, pic, wsp, the wgp/wpc/lockedCanvas group forms and any unrecognised
 * element are each parsed by a child handler. onEndElement then appends that handler's finished
 * node as a child. relIds and chart are different: they are resolved on the spot through the
 * Converter's handleDiagram and handleChart and appended straight away, without setting
 * currentHandle.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartSpaceNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.GraphicNode;
import com.quaviza.Model.Drawing.RelIdsNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 图形数据
 */
public class GraphicDataNodeHandle extends BaseNodeHandle {
	
	public GraphicDataNodeHandle(Converter local){
		super(local);
	}
		
	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
	 // The name is set explicitly because parents match on node.name; GraphicFrameNodeHandle, for
	 // one, files a node named "graphicData" under its "graphic" property.
	 rootNode = new GraphicNode();
	 rootNode.name = "graphicData";
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("tbl")){
			// Unlike the other branches, tbl uses a handler obtained from the Converter rather
			// than one constructed here.
			currentHandle = mLocal.getTblNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("relIds")){
			RelIdsNode relIds = new RelIdsNode();
			// Each of the four relationship attributes is looked up in the namespace returned by
			// NodeUtil.getAttrUri(2) and copied only when present, so an absent one leaves no
			// attribute at all.
			String dm = attributes.getValue(NodeUtil.getAttrUri(2), "dm");
			if(dm!=null){
				relIds.addAttr("dm", dm);
			}
			String cs = attributes.getValue(NodeUtil.getAttrUri(2), "cs");
			if(cs!=null){
				relIds.addAttr("cs", cs);
			}
			String qs = attributes.getValue(NodeUtil.getAttrUri(2), "qs");
			if(qs!=null){
				relIds.addAttr("qs", qs);
			}
			String lo = attributes.getValue(NodeUtil.getAttrUri(2), "lo");
			if(lo!=null){
				relIds.addAttr("lo", lo);
			}
			
			BaseNode diagramNode = null;
			//解析图示
			if(mLocal!=null){
				// All four values, null ones included, are passed to handleDiagram; without a
				// Converter, diagramNode stays null and is still stored as the diagram_node
				// property.
				diagramNode = mLocal.handleDiagram(dm,cs,qs,lo);
			}
			relIds.name = "relIds";
			relIds.addProperty("diagram_node", diagramNode);
			// relIds is appended when the element starts, not in onEndElement.
			rootNode.addChild(relIds);
		}else if(localName.equalsIgnoreCase("AlternateContent")){
			currentHandle = new AlternateContentNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("chart")){
			BaseNode chartNode1 = new BaseNode();
			chartNode1.name = "chart";
			// The chart id is read from the same namespace as the relIds attributes; when mLocal
			// is null or no chart comes back, nothing at all is added for this element.
			String rId = attributes.getValue(NodeUtil.getAttrUri(2),"id");
			ChartSpaceNode chart = null;
			if(mLocal!=null){
				chart = mLocal.handleChart(rId);
			}
			if(chart!=null){
				chartNode1.addProperty("chart", chart);
				rootNode.addChild(chartNode1);
			}
		}else if(localName.equalsIgnoreCase("oleObj")){
			currentHandle = new OleObjNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("pic")){
			currentHandle = new PicNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("wsp")){
			currentHandle = new SpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("wgp")||localName.equalsIgnoreCase("wpc")||localName.equalsIgnoreCase("lockedCanvas")){
			currentHandle = new GrpSpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			// Unrecognised elements go to the generic handler from getBaseNodeHandle, so their
			// content is still kept as a child.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Any non-null node from the current child handler is appended as a child, so children
		// keep document order.
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			rootNode.addChild(node);
		}
		
	}

	
	
}
