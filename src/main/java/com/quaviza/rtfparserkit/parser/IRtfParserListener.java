/*
 * Adds hooks before commands and group starts, a hook after group ends, and a query about string
 * events to the base listener.
 */
package com.quaviza.rtfparserkit.parser;

import com.quaviza.rtfparserkit.rtf.Command;

public interface IRtfParserListener extends IRtfListener {

     public void processCommandPre(Command command, int parameter, boolean hasParameter, boolean flag);
     public void processGroupStartPre();
     public void processGroupEndAfter();
     public boolean isStringParserEvent();

}
