/*
 * Parser state consuming one input character per call; may throw XMLParserException.
 */
package com.quaviza.xmlworker.parser;

import com.quaviza.xmlworker.XMLParserException;

public interface State {
    void process(char ch) throws XMLParserException;
}
