/*
 * Records selected attributes of one element into a PhNode and ignores everything nested inside
 * it, since the child, end and character callbacks are empty. Only type, sz, idx, orient and
 * hasCustomPrompt are copied, each one only when present.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.PhNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PhNodeHandle extends BaseNodeHandle {

	public PhNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {

	}

	@Override
	public void onEndElement(String uri, String localName, String name) {

	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String name, Attributes attributes) {
		rootNode = new PhNode();

		// parse attribute value for this node
		String type = attributes.getValue("type");
		String sz = attributes.getValue("sz");
		String idx = attributes.getValue("idx");
		String orient = attributes.getValue("orient");
		String hasCustomPrompt = attributes.getValue("hasCustomPrompt");

		if (type != null) {
			rootNode.addAttr("type", type);
		}

		if (sz != null) {
			rootNode.addAttr("sz", sz);
			// When type is absent but sz is quarter or half in any case, type defaults to body.
			// For example, sz="half" with no type yields sz=half and type=body, while sz="full"
			// leaves type unset.
			if (type == null
					&& (sz.equalsIgnoreCase("quarter") || sz
							.equalsIgnoreCase("half"))) {
				rootNode.addAttr("type", "body");
			}
		}

		if (idx != null) {
			rootNode.addAttr("idx", idx);
		}

		if (orient != null) {
			rootNode.addAttr("orient", orient);
		}

		if (hasCustomPrompt != null) {
			rootNode.addAttr("hasCustomPrompt", hasCustomPrompt);
		}
	}
}
