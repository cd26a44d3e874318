/*
 * Collects the text of a table style id element into the value of a TableStyleId node; nested
 * elements and end events are ignored.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TableStyleId;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TableStyleIdNodeHandle extends BaseNodeHandle {

	public TableStyleIdNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {

		
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
		rootNode=new TableStyleId();

	}

	@Override
	public void onEndElement(String uri, String localName, String name) {

	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		// SAX may split one text run over several calls, so the pieces are joined: chunks "ab"
		// then "cd" give the value "abcd". While value is still null, the first chunk is assigned
		// directly instead of concatenated.
		String text = new String(ch, start, length);	
		if (rootNode.value==null) {
			rootNode.value = text;
		} else {
			rootNode.value = rootNode.value.concat(text);
		}
	}

}
