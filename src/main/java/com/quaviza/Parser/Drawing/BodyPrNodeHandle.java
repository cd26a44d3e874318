/*
 * Builds a BodyPrNode from a text body properties element. onStartRootElement copies the rotation,
 * anchor, inset, wrap, vert and upright attributes when present. onStartElement then flattens the
 * autofit children into attributes of that same node, so rootNode must already exist. onEndElement
 * is empty, so nodes from children passed to the generic handler are not attached.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BodyPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class BodyPrNodeHandle extends BaseNodeHandle {

	public BodyPrNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		// The autofit choice is stored as a flag: noAutofit or spAutoFit adds its attribute with
		// the value "1", e.g. <noAutofit/> yields noAutofit="1".
		if (localName.equalsIgnoreCase("noAutofit")) {
			rootNode.addAttr("noAutofit", "1");
		} else if (localName.equalsIgnoreCase("normAutofit")) {
			// normAutofit adds no flag of its own; only its fontScale and lnSpcReduction values
			// are copied, each only if present.
			String fontScale = atts.getValue("fontScale");
			String lnSpcReduction = atts.getValue("lnSpcReduction");
			if (fontScale != null) {
				rootNode.addAttr("fontScale", fontScale);
			}
			if (lnSpcReduction != null) {
				rootNode.addAttr("lnSpcReduction", lnSpcReduction);
			}

		} else if (localName.equalsIgnoreCase("spAutoFit")) {
			rootNode.addAttr("spAutoFit", "1");
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new BodyPrNode();
		// Each lookup returns null for a missing attribute, and only non-null values are added
		// below.
		String rot = atts.getValue("rot");
		String anchorCtr = atts.getValue("anchorCtr");
		String anchor = atts.getValue("anchor");
		String lIns = atts.getValue("lIns");
		String rIns = atts.getValue("rIns");
		String tIns = atts.getValue("tIns");
		String bIns = atts.getValue("bIns");
		String wrap = atts.getValue("wrap");
		String vert = atts.getValue("vert");
		String upright = atts.getValue("upright");

		if (anchorCtr != null) {
			rootNode.addAttr("anchorCtr", anchorCtr);
		}
		if (anchor != null) {
			rootNode.addAttr("anchor", anchor);
		}
		if (lIns != null) {
			rootNode.addAttr("lIns", lIns);
		}
		if(rIns != null) {
			rootNode.addAttr("rIns", rIns);
		}
		if (tIns != null) {
			rootNode.addAttr("tIns", tIns);
		}
		if (bIns != null) {
			rootNode.addAttr("bIns", bIns);
		}
		if (wrap != null) {
			rootNode.addAttr("wrap", wrap);
		}
		if (rot != null) {
			rootNode.addAttr("rot", rot);
		}
		if (upright != null) {
			rootNode.addAttr("upright", upright);
		}
		if (vert != null) {
			rootNode.addAttr("vert", vert);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {

	}
}
