/*
 * Callbacks for RTF parsing: document and group boundaries, commands with an optional parameter,
 * text as strings or raw bytes, and two queries that let the listener skip commands or request
 * binary events.
 */
package com.quaviza.rtfparserkit.parser;

import com.quaviza.rtfparserkit.rtf.Command;

public interface IRtfListener {

    public void processDocumentStart();

    public void processDocumentEnd();

    public void processGroupStart();

    public void processGroupEnd();

    public void processCommand(Command command, int parameter, boolean hasParameter, boolean flag);
    public void processString(String string);

    public void processCharacterBytes(byte[] data);
    public void processBinaryBytes(byte[] data);

    public boolean skipCommand(Command command, boolean hasParameter);

    public boolean isNeedBinaryEvent(Command command);
}
