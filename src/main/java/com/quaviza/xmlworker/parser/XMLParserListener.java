/*
 * Receives parse events: init and close, element starts with attribute map and depth, element
 * ends, text, unknown text, comments.
 */
package com.quaviza.xmlworker.parser;

import java.util.Map;

public interface XMLParserListener {
    void init();

    void close();

    void startElement(String uri, Map<String, String> atts, String name, int depth);

    void endElement(String uri, String name);

    void text(String ch);

    void unknownText(String ch);

    void comment(String comment);
}
