/*
 * Builds a ConditionNode for an if or else branch of a choose block, with the else flag fixed at
 * construction. Each child element is handed to a handle chosen by its name. Nested choose and
 * layoutNode elements get their own handles, so branches can nest to any depth. When a child ends,
 * alg, constrLst and shape are stored as properties keyed by their name, while everything else is
 * appended as an ordered child.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.ConditionNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;

import org.xml.sax.Attributes;

public class ConditionNodeHandle extends BaseNodeHandle {
	boolean mIsElse = false;

	public ConditionNodeHandle(Converter local, boolean isElse) {
		super(local);
		mIsElse = isElse;
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if(localName.equalsIgnoreCase("alg")){
			// An alg element is read as a list with target alg and no item handle, so each nested
			// element becomes a DefaultNodeHandle node.
			currentHandle = new DefaultLstNodeHandle(mLocal, "alg", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);

		}else if(localName.equalsIgnoreCase("shape")){
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("layoutNode")){
			currentHandle = new LayoutNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("choose")){
			currentHandle = new ChooseNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("constrLst")){
			currentHandle = new DefaultLstNodeHandle(mLocal, "constr", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The flag comes from the constructor and is handed to ConditionNode here, so it must be
		// set before startRootElement runs.
		rootNode = new ConditionNode(mIsElse);
		rootNode.name = localName;
		
		convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			tNode.name = localName;
			if((localName.equalsIgnoreCase("alg")||localName.equalsIgnoreCase("constrLst")||localName.equalsIgnoreCase("shape"))){
				//oneOnly
				rootNode.addProperty(localName, tNode);
			}else{
				rootNode.addChild(tNode);
			}
		}
	}

}
