/*
 * Byte input for the parser, with single and bulk reads plus unread to push one character back.
 */
package com.quaviza.rtfparserkit.parser;

import java.io.IOException;

public interface IRtfSource {


    public int read() throws IOException;


    public int read(byte[] result) throws IOException;


    public void unread(int ch) throws IOException;

}
