/*
 * Builds a list node whose children are all parsed by one item handle: the supplied one, or a new
 * DefaultNodeHandle when none is given. Each finished item is renamed to its element name and
 * appended in document order.
 */
package com.quaviza.Parser.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;

import org.xml.sax.Attributes;

public class DefaultLstNodeHandle extends BaseNodeHandle {
	/**
	 * Only whether this is empty matters; child names are never compared to it, so any child
	 * element is treated as an item.
	 */
	private String mTarget = "";
	private BaseNodeHandle mTargetHandle = null;


	public DefaultLstNodeHandle(Converter local, String target, BaseNodeHandle targetHandle) {
		super(local);
		mTarget = target;
		mTargetHandle = targetHandle;
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (! TextUtils.isEmpty(mTarget)){
			// A supplied handle is one instance restarted for every item, whereas the fallback is
			// created afresh for each one.
			currentHandle = mTargetHandle;
			if (currentHandle == null){
				currentHandle = new DefaultNodeHandle(mLocal);
			}
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		rootNode = new BaseNode();
		rootNode.name = localName;
		
		convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			tNode.name = localName;
			rootNode.addChild(tNode);
		}
	}

}
