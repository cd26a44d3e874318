/*
 * Works in two modes. Without a target tag it builds a generic tree: each element becomes a
 * BaseNode holding its attributes and accumulated text, and each child is parsed by a new
 * DefaultNodeHandle and stored as a property under its local name. With a target it searches
 * descendants for the first element whose local name matches case-insensitively, hands it to the
 * supplied handle, and the resulting node bubbles up as the rootNode of every enclosing search
 * handle.
 */
package com.quaviza.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;

import org.xml.sax.Attributes;

public class DefaultNodeHandle extends BaseNodeHandle {

	private String target;

	/**
	 * Set once the target is found at this level or below; after that, start events reaching this
	 * handler delegate nothing.
	 */
	private boolean hadTarget = false;

	private BaseNodeHandle targetHandle;

	public DefaultNodeHandle(Converter c) {
		super(c);
	}

	public DefaultNodeHandle(Converter c, String tag, BaseNodeHandle handle) {
		super(c);
		this.target = tag;
		this.targetHandle = handle;
	}

	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
		if (target != null) {
			if (!hadTarget) {
				if (localName.equalsIgnoreCase(target)) {
					hadTarget = true;
					currentHandle = targetHandle;
					currentHandle.startRootElement(uri, localName, qName, attrs);
				} else {// 递归查找
					currentHandle = new DefaultNodeHandle(mLocal, target, targetHandle);
					currentHandle.startRootElement(uri, localName, qName, attrs);
				}
			}
		} else {
			currentHandle = new DefaultNodeHandle(mLocal, target, targetHandle);
			currentHandle.startRootElement(uri, localName, qName, attrs);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
		rootNode = new BaseNode();
		convertAttr(attrs);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if (target != null) {
			// For target "chart" inside <chartSpace><c><chart>, the inner search handle adopts the
			// chart node, which is named "chart", so the outer handle matches it again and adopts
			// it too.
			if (node.name != null && node.name.equalsIgnoreCase(target)) {
				hadTarget = true;
				rootNode = node;
			}
		} else {
			if (node != null) {
				rootNode.addProperty(localName, node);
			}
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		String s = new String(ch, start, length);
		if (rootNode.value != null)
			rootNode.value = rootNode.value.concat(s);
		else
			rootNode.value = s;
	}
}
