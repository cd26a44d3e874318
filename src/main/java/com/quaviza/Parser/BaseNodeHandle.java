/*
 * Routes SAX-style element events down a chain of nested handlers, each building one BaseNode for
 * the element it was started on. A handler with no active child sends events to its own hooks. A
 * hook may pick a child by setting currentHandle and calling its startRootElement; later events
 * then go to that child until its endElement returns true. At that point onEndElement runs while
 * currentHandle still points at the child, so the hook can read the child's node, and only then is
 * the link cleared.
 */
package com.quaviza.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.common.OfficeException;
import com.quaviza.xmlworker.XMLAttributes;

import org.xml.sax.Attributes;

public class BaseNodeHandle {

	protected BaseNode rootNode = null;

	protected BaseNodeHandle currentHandle = null;

	/**
	 * Cached fallback child: startRootElement resets its state on each reuse, and its empty hooks
	 * leave its node null, so it swallows an unrecognised subtree and parents skip it.
	 */
	private BaseNodeHandle baseNodeHandle = null;

	public int nLevel;

	protected Converter mLocal = null;

	/**
	 * A value of zero or more overrides the offset read from the attributes and is pushed into
	 * each child handle started here; -1 means unset.
	 */
	protected int mSpecialHFOffset = -1;

	public BaseNodeHandle(Converter c) {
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
	public void onStartElement(String uri, String localName, String qName, Attributes attrs) throws OfficeException {

	}

	public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {

	}

	public void onEndElement(String uri, String localName, String qName) {

	}

	public void onCharaters(char[] ch, int start, int length) {

	}

	public void startElement(String uri, String localName, String qName, Attributes attrs) throws OfficeException {
		// Runs the converter's check before every element is dispatched, so any OfficeException it
		// throws leaves this method before depth is counted.
		mLocal.checkIsStoped();

		if (currentHandle != null) {
			currentHandle.startElement(uri, localName, qName, attrs);
		} else {
			onStartElement(uri, localName, qName, attrs);
			// The child's startRootElement has already run inside onStartElement, so this
			// overwrites the offset the child took from its attributes.
			if (currentHandle != null && mSpecialHFOffset >= 0) {
				currentHandle.mSpecialHFOffset = mSpecialHFOffset;
				if (currentHandle.rootNode != null)
					currentHandle.rootNode.setOffset(mSpecialHFOffset);
			}
		}
		nLevel++;
	}

	public void startRootElement(String uri, String localName, String qName, Attributes attrs) {
		nLevel = 1;
		currentHandle = null;
		rootNode = null;

		onStartRootElement(uri, localName, qName, attrs);
		if (rootNode != null) {
			if(mSpecialHFOffset < 0 && attrs instanceof XMLAttributes) {
				int mOffset = ((XMLAttributes)attrs).getHFOffset();
				rootNode.setOffset(mOffset);
			} else if (mSpecialHFOffset >= 0) {
				rootNode.setOffset(mSpecialHFOffset);
			}

			rootNode.name = localName;
		}
	}

	/**
	 * Returns true once this handler's own root closes: for <catAx><axId/></catAx>,
	 * startRootElement sets nLevel to 1, the axId start raises it to 2, its end lowers it to 1
	 * (false), and the catAx end lowers it to 0 (true).
	 */
	public boolean endElement(String uri, String localName, String qName) {
		nLevel--;

		if (currentHandle != null) {
			if (currentHandle.endElement(uri, localName, qName)) {
				onEndElement(uri, localName, qName);
				currentHandle = null;
			}
		}
		return nLevel == 0;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentHandle != null) {
			currentHandle.characters(ch, start, length);
		} else {
			onCharaters(ch, start, length);
		}
	}


	protected void convertAttr(Attributes attrs) {
		convertAttr(rootNode, attrs);
	}

	public static void convertAttr(BaseNode theNode, Attributes attrs) {
		if (theNode == null || attrs == null) {
			return;
		}
		int count = attrs.getLength();
		int i;
		for (i = 0; i < count; i++) {
			String name = attrs.getLocalName(i);
			String value = attrs.getValue(i);
			theNode.addAttr(name, value);
		}
	}

}
