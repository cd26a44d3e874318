/*
 * Writes XML to an output stream through StringObjWriter, driven by SAX-style callbacks. The
 * constructor writes the XML declaration first. startElement writes a node's start and its
 * attributes, characters writes text, and endElement closes the node. Elements whose name is empty
 * or "?xml" are skipped on both start and end, so the declaration is never written twice. close
 * closes the writer.
 */
package com.quaviza.out;

import android.text.TextUtils;

import com.quaviza.CUtils.StringObjWriter;

import java.io.OutputStream;

import org.xml.sax.Attributes;

/**
 * xml writer
 */
public class XmlWriterHandler {
	StringObjWriter mDataWriter = null;
	/**
	 * Name of the element whose start tag was last written; any endElement resets it to empty.
	 */
	String curQname = "";
	/**
	 * init with OutputStream param
	 * @param outStream
	 */
	public XmlWriterHandler(OutputStream outStream) {
		mDataWriter = new StringObjWriter(outStream);
		String xmlHead = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		mDataWriter.WriteXml(xmlHead);
	}

	public void startDocument() throws Exception {
	}

	public void endDocument() throws Exception {
	}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws Exception {
		if (!"?xml".equals(qName) && !TextUtils.isEmpty(qName)) {
			mDataWriter.StartNode(uri, qName);
			mDataWriter.StartAttributes();
			int len = atts.getLength();
			for (int i = 0; i < len; i++) {
				atts.getLocalName(i);
				mDataWriter.WriteAttribute(atts.getQName(i), atts.getValue(i));
			}
			// 元素结束
			curQname = qName;
			mDataWriter.EndAttributes(false);
		}
	}

	public void endElement(String uri, String localName, String qName)
			throws Exception {

		if (!"?xml".equals(qName) && !TextUtils.isEmpty(qName)) {
			mDataWriter.EndNode(qName);
			curQname = "";
		}

	}

	public void characters(char[] ch, int start, int length) throws Exception {

		// <Bool ...>False</Bool>元素,内部有值
		mDataWriter.writeCharacters(ch, start, length);
	}

	public void close() throws Exception {
		if (mDataWriter != null) {
			mDataWriter.close();
		}
	}
}
