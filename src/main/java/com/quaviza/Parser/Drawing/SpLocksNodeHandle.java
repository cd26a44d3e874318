/*
 * Builds the shape-locks node for an a:spLocks element by copying its lock flags. For each of the
 * eleven lock attributes present on the start tag, the raw string is stored under the same
 * attribute name. Absent attributes are skipped, so the node only holds the flags the document
 * actually set.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.SpLocksNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 *
 * a:spLocks (Shape Locks (Non-Visual Drawing Properties))
 * 
 * */
public class SpLocksNodeHandle extends BaseNodeHandle{

	public SpLocksNodeHandle(Converter local)
	{
		super(local);
	}
	
	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new SpLocksNode();
		// Each test assigns and checks in one step; values are kept as the original strings (for
		// example "1" or "true") and are not converted to booleans here.
		String attr = null; 
		
		if((attr = atts.getValue("noGrp")) != null )
			rootNode.addAttr("noGrp", attr);
		
		if((attr = atts.getValue("noSelect")) != null )
			rootNode.addAttr("noSelect", attr);
		
		if((attr = atts.getValue("noRot")) != null )
			rootNode.addAttr("noRot", attr);
		
		if((attr = atts.getValue("noChangeAspect")) != null )
			rootNode.addAttr("noChangeAspect", attr);
		
		if((attr = atts.getValue("noMove")) != null )
			rootNode.addAttr("noMove", attr);
		
		if((attr = atts.getValue("noResize")) != null )
			rootNode.addAttr("noResize", attr);
		
		if((attr = atts.getValue("noEditPoints")) != null )
			rootNode.addAttr("noEditPoints", attr);
		
		if((attr = atts.getValue("noAdjustHandles")) != null )
			rootNode.addAttr("noAdjustHandles", attr);
		
		if((attr = atts.getValue("noChangeArrowHeads")) != null )
			rootNode.addAttr("noChangeArrowHeads", attr);
		
		if((attr = atts.getValue("noChangeShapeType")) != null )
			rootNode.addAttr("noChangeShapeType", attr);
		
		if((attr = atts.getValue("noTextEdit")) != null )
			rootNode.addAttr("noTextEdit", attr);
	}
}
