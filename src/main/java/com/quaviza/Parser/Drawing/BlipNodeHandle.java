/*
 * Builds a BlipNode for an image reference element and the colour effects nested in it.
 * onStartRootElement creates the node and resolves its embed relationship through mLocal.
 * onStartElement records grayscl directly as an empty GraySclNode and passes duotone, lum,
 * clrChange and any other child to their own handlers. onEndElement stores those handlers' nodes
 * under the ending element's local name.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BlipNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Model.Scheme.GraySclNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;
import com.quaviza.Parser.FillColor.ClrChangeNodeHandle;
import com.quaviza.Parser.FillColor.LumNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;

import org.xml.sax.Attributes;

public class BlipNodeHandle extends BaseNodeHandle {

	public BlipNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("grayscl")) {
			GraySclNode node = new GraySclNode();
			// grayscl becomes an empty GraySclNode right away; no child handler parses it.
			rootNode.addProperty("grayscl", node);
		} else if (localName.equalsIgnoreCase("duotone")) {
			// duotone is parsed by SolidFillNodeHandle, with its second constructor argument set
			// to true.
			currentHandle = new SolidFillNodeHandle(mLocal , true);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("lum")) {
			currentHandle = new LumNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("clrChange")) {
			currentHandle = new ClrChangeNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else {
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new BlipNode();
		// embed and link are read in the namespace given by NodeUtil.getAttrUri(2), unlike cstate,
		// which is read by its unqualified name.
		String embed = atts.getValue(NodeUtil.getAttrUri(2),"embed");
		if (embed != null) {
			String imageUri = null;
			// The embed value goes through mLocal.handleImage, and the returned URI is stored
			// instead of the raw value; if mLocal is null or the call returns null, no embed
			// attribute is added.
			if (mLocal != null) {
				imageUri = mLocal.handleImage(embed , false);
			}
			if (imageUri != null) {
				rootNode.addAttr("embed", imageUri);
			}
		}
		String link = atts.getValue(NodeUtil.getAttrUri(2),"link");
		if (link != null) {
			rootNode.addAttr("link", link);
		}
		String cstate = atts.getValue("cstate");
		if (cstate != null) {
			rootNode.addAttr("cstate", cstate);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}
}
