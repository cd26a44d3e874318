/*
 * Picks out the theme element of a part, parses it with ThemeNodeHandle and keeps the resulting
 * node as the part's root; other top-level elements start no handler and are ignored.
 */
package com.quaviza.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.Scheme.ThemeNodeHandle;

import org.xml.sax.Attributes;

public class ThemePartHandle extends BasePartHandle {
	public ThemePartHandle(Converter c) {
		super(c);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
		if (localName.equalsIgnoreCase("theme")) {
			currentHandle = new ThemeNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attrs);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Runs only after the theme handle reports that its element closed, so currentHandle is
		// set here.
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode = node;
		}
	}
}
