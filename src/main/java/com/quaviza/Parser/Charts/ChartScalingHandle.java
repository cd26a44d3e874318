/*
 * Builds a ChartScalingNode from an axis scaling element, copying the val attribute of its max and
 * min children onto the node as the "max" and "min" attributes.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Charts.ChartScalingNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartScalingHandle extends BaseNodeHandle {

	public ChartScalingHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		
		if( name.equalsIgnoreCase("max") )
		{
			String maxValue = atts.getValue("val");
			
			// A max element without val leaves the "max" attribute off the node; min is handled
			// the same way below.
			if( maxValue != null )
				rootNode.addAttr("max", maxValue);
		}
		
		if( name.equalsIgnoreCase("min") )
		{
			String minValue = atts.getValue("val");
			
			if( minValue != null )
				rootNode.addAttr("min", minValue);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		
	}

	@Override
	public void onStartRootElement(String uri, String name, String qName,
			Attributes atts) {
		rootNode = new ChartScalingNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	/**
	 * Nothing is collected when children end, so only the max and min values survive on the node.
	 */
	@Override
	public void onEndElement(String uri, String name, String qName) {
	}

}
