/*
 * Adapts the XML parser's listener callbacks to the SAX-style calls of the handler chain for one
 * document part. Each element start is wrapped in XMLAttributes carrying the parser's offset and
 * given a prefixed qualified name. It is then either forwarded to the active child BaseNodeHandle
 * or offered to onStartElement, so a subclass can choose a handler for a top-level element. Unlike
 * BaseNodeHandle it keeps no depth count; it relies on the child's endElement result to run
 * onEndElement and drop the child. init and close map to the document start and end hooks.
 */
package com.quaviza.Parser;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.common.OfficeException;
import com.quaviza.xmlworker.XMLAttributes;
import com.quaviza.xmlworker.parser.XMLParserListener;

import java.util.Map;

import org.xml.sax.Attributes;

public class BasePartHandle implements XMLParserListener {

	protected BaseNode rootNode = null;

	protected BaseNodeHandle currentHandle = null;

	private BaseNodeHandle baseNodeHandle = null;

	protected Converter mLocal = null;

	public BasePartHandle(Converter c) {
		mLocal = c;
	}

	public BaseNodeHandle getBaseNodeHandle() {
		if (baseNodeHandle == null) {
			baseNodeHandle = new BaseNodeHandle(mLocal);
		}
		return baseNodeHandle;
	}

	public BaseNode getNode() {
		return rootNode;
	}
	public void onStartElement(String uri, String localName, String qName, Attributes attrs) {

	}

	public void onEndElement(String uri, String localName, String qName) {

	}

	public void onCharaters(char[] ch, int start, int length) {

	}

	public void onStartDocument() {

	}

	public void onEndDocument() {

	}

	public void startDocument() {
		onStartDocument();
	}

	public void startElement(String uri, String localName, String qName, Attributes attrs) throws OfficeException {
		mLocal.checkIsStoped();

		if (currentHandle != null) {
			try {
				currentHandle.startElement(uri, localName, qName, attrs);
			} catch (OfficeException oe) {
				throw oe;
			}
		} else {
			onStartElement(uri, localName, qName, attrs);
		}
	}

	public void endDocument() {
		onEndDocument();
	}

	public void endElement(String uri, String localName, String qName) {

		// While no child is active, element ends are ignored here; onEndElement runs only when the
		// child reports that its root closed, and before the reference is cleared so the hook can
		// read the child's node.
		if (currentHandle != null) {
			if (currentHandle.endElement(uri, localName, qName)) {
				onEndElement(uri, localName, qName);
				currentHandle = null;
			}
		}
	}

	public void characters(char[] ch, int start, int length) {
		if (currentHandle != null) {
			currentHandle.characters(ch, start, length);
		} else {
			onCharaters(ch, start, length);
		}
	}

	@Override
	public void startElement(String tag, Map<String, String> attributes, String ns, int offset) {
		Attributes attrs;
		try {
			// The offset is stored on the attributes so BaseNodeHandle.startRootElement can read
			// it back through getHFOffset.
			attrs = new XMLAttributes(attributes, ns);
			((XMLAttributes) attrs).setHFOffset(offset);

			String qName;
			// With ns "c" and tag "chart" the qualified name becomes "c:chart"; an empty or null
			// namespace leaves the bare tag, and the namespace URI is always passed as null.
			if (TextUtils.isEmpty(ns)) {
				qName = tag;
			} else {
				qName = ns + ":" + tag;
			}
			startElement(null, tag, qName, attrs);
		} catch (OfficeException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void endElement(String tag, String ns) {
		String qName;
		if (TextUtils.isEmpty(ns)) {
			qName = tag;
		} else {
			qName = ns + ":" + tag;
		}
		endElement(null, tag, qName);
	}

	@Override
	public void unknownText(String text) {

	}

	@Override
	public void comment(String text) {

	}

	@Override
	public void init() {
		startDocument();
	}

	@Override
	public void close() {
		endDocument();
	}

	@Override
	public void text(String text) {
		// The whole text string is delivered as a single characters call.
		characters(text.toCharArray(), 0, text.length());
	}
}
