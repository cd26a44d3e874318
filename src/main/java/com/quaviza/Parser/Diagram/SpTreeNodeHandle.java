/*
 * Builds an SpTreeNode from a shape-tree element by handing each nested element to a handler
 * chosen by its local name, ignoring case. Shapes, pictures, graphic frames, connectors, groups,
 * the two group-property elements and AlternateContent each get a dedicated handler, and others
 * get the base handler. Finished sub-nodes are added as children, except the two group-property
 * results, which become properties. Text directly inside the tree is not used.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.AlternateContentNodeHandle;
import com.quaviza.Parser.Drawing.CxnSpNodeHandle;
import com.quaviza.Parser.Drawing.GraphicFrameNodeHandle;
import com.quaviza.Parser.Drawing.GrpSpNodeHandle;
import com.quaviza.Parser.Drawing.GrpSpPrNodeHandle;
import com.quaviza.Parser.Drawing.NvGrpSpPrNodeHandle;
import com.quaviza.Parser.Drawing.PicNodeHandle;
import com.quaviza.Parser.Drawing.SpNodeHandle;

import org.xml.sax.Attributes;

public class SpTreeNodeHandle extends BaseNodeHandle {

	public SpTreeNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("sp")) {
			currentHandle = new SpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("pic"))
		{
			currentHandle = new PicNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("graphicFrame"))
		{
			currentHandle = new GraphicFrameNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("cxnSp"))
		{
			currentHandle = new CxnSpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("grpSp"))
		{
			currentHandle = new GrpSpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("nvGrpSpPr"))
		{
			currentHandle = new NvGrpSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("grpSpPr"))
		{
			currentHandle = new GrpSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("AlternateContent"))
		{
			currentHandle = new AlternateContentNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
			// The tree node gets neither a name nor attributes here.
			rootNode = new SpTreeNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Results are classified by the name the sub-handler already gave them, not by the closing
		// element's local name, and that name is left unchanged. This relies on every sub-handler
		// naming its node.
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			// A result named "GRPSPPR" or "grpSpPr" is stored under the fixed key "grpSpPr", so
			// the property key does not depend on the case of the name.
			if (child.name.equalsIgnoreCase("nvGrpSpPr")) {
				rootNode.addProperty("nvGrpSpPr", child);
			}
			else if(child.name.equalsIgnoreCase("grpSpPr"))
			{
				rootNode.addProperty("grpSpPr", child);
			}
			else
			{
				rootNode.addChild(child);
			}
		}
	}

	/**
	 * The override has an empty body, so character data between child elements is not passed
	 * anywhere.
	 */
	@Override
	public void onCharaters(char ch[], int start, int length) {
		
	}

}
