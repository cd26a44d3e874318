/*
 * Parses an IRtfSource into IRtfListener callbacks and reports the current group depth.
 */
package com.quaviza.rtfparserkit.parser;

import java.io.IOException;

public interface IRtfParser {


    public void parse(IRtfSource source, IRtfListener listener) throws IOException;


    public int getGroupDepth();


}
