/*
 * Checked exception thrown by parser states, optionally carrying a detail message.
 */
package com.quaviza.xmlworker;

public class XMLParserException extends Exception {
    public XMLParserException() {
        super();
    }

    public XMLParserException(String detailMessage) {
        super(detailMessage);
    }
}
