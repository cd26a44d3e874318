package com.quaviza.xmlworker.parser;

import android.util.Xml;

import com.quaviza.xmlworker.XMLParserException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads an XML document with the platform's pull parser, namespace processing off, and reports it
 * to the listeners: init() first, the XML declaration as a "?xml" element, then startElement
 * (local name, attributes in document order keyed by qualified name, xmlns ones included, prefix,
 * depth), text with entities decoded and whitespace kept, endElement (local name, prefix), and
 * close() once the document has ended. The document's declaration or byte order mark sets its
 * encoding (UTF-8 without either), whatever the charset given.
 */
public class XMLParser {
    /**
     * The pull parser's declaration properties are named by this prefix plus "version" or
     * "standalone".
     */
    private static final String XMLDECL = "http://xmlpull.org/v1/doc/properties.html#xmldecl-";

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and removeListener drops one occurrence.
     */
    private final List<XMLParserListener> mListeners = new ArrayList<XMLParserListener>();

    public XMLParser(boolean isHtml, Charset charset) {
    }

    public void addListener(XMLParserListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(XMLParserListener listener) {
        mListeners.remove(listener);
    }

    public void parse(InputStream in) throws IOException, XMLParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser take the encoding from the declaration or byte order
            // mark.
            parser.setInput(in, null);
            for (XMLParserListener listener : mListeners) {
                listener.init();
            }
            // The declaration is reported once, just before the root element's start tag.
            boolean declared = false;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (!declared) {
                        declared = true;
                        declaration(parser);
                    }
                    // A fresh map per element, so one element's attributes never carry into the
                    // next; LinkedHashMap keeps document order.
                    LinkedHashMap<String, String> attrs = new LinkedHashMap<String, String>();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    String name = parser.getName();
                    // With namespaces off, getName gives the qualified name: "w:p" yields prefix
                    // "w" and local name "p". Without a colon, colon is -1, so substring(0) gives
                    // the whole name.
                    int colon = name.indexOf(':');
                    String prefix = colon < 0 ? "" : name.substring(0, colon);
                    for (XMLParserListener listener : mListeners) {
                        listener.startElement(name.substring(colon + 1), attrs, prefix, parser.getDepth());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    int colon = name.indexOf(':');
                    String prefix = colon < 0 ? "" : name.substring(0, colon);
                    for (XMLParserListener listener : mListeners) {
                        listener.endElement(name.substring(colon + 1), prefix);
                    }
                } else if (event == XmlPullParser.TEXT && parser.getDepth() > 0) {
                    String text = parser.getText();
                    for (XMLParserListener listener : mListeners) {
                        listener.text(text);
                    }
                }
            }
            // Listeners are closed only after END_DOCUMENT; when parsing fails they get no
            // close().
            for (XMLParserListener listener : mListeners) {
                listener.close();
            }
        } catch (XmlPullParserException e) {
            // Only the pull parser's message carries over into the new exception.
            throw new XMLParserException(e.getMessage());
        }
    }

    /** Reports the declaration, when the document has one, as an empty "?xml" element. */
    private void declaration(XmlPullParser parser) {
        Object version = parser.getProperty(XMLDECL + "version");
        // Without a version property the document has no declaration, and nothing is reported.
        if (version == null) {
            return;
        }
        LinkedHashMap<String, String> attrs = new LinkedHashMap<String, String>();
        attrs.put("version", version.toString());
        // The encoding reported is the one the parser is reading with, not text copied from the
        // declaration.
        if (parser.getInputEncoding() != null) {
            attrs.put("encoding", parser.getInputEncoding());
        }
        Object standalone = parser.getProperty(XMLDECL + "standalone");
        if (standalone != null) {
            // The standalone property is a Boolean; anything other than TRUE is reported as "no".
            attrs.put("standalone", Boolean.TRUE.equals(standalone) ? "yes" : "no");
        }
        for (XMLParserListener listener : mListeners) {
            // Each listener gets the empty element's start and end together, at depth 0 with no
            // prefix.
            listener.startElement("?xml", attrs, "", 0);
            listener.endElement("?xml", "");
        }
    }
}
