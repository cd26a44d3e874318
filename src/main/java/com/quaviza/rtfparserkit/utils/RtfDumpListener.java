/*
 * Abstract listener that gives the document start and end callbacks empty bodies, so subclasses
 * need not implement those two.
 */
package com.quaviza.rtfparserkit.utils;

import com.quaviza.rtfparserkit.parser.IRtfListener;

public abstract class RtfDumpListener implements IRtfListener {

    @Override
    public void processDocumentStart() {

    }

    @Override
    public void processDocumentEnd() {

    }
}
