/*
 * Collects the text content of a t element into the value of a ChartTNode.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Charts.ChartTNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartTHandle extends BaseNodeHandle {

	public ChartTHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		
	}
	
	@Override
	public void onStartRootElement(String uri, String name, String qName,
			Attributes atts) {
		rootNode = new ChartTNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		// SAX may deliver one run of text in several calls, so each chunk is appended to the
		// value; for example, the chunks "Sal" and "es" give "Sales".
		String value = new String(ch,start, length);
		
		if( rootNode.value == null  )
		{
			rootNode.value = value;
		}
		else
		{
			rootNode.value = rootNode.value.concat(value);
		}
	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		
	}

}
