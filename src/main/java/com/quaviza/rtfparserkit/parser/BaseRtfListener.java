/*
 * Default listener that lets every command through and asks for no binary events; subclasses
 * supply the remaining IRtfListener callbacks.
 */
package com.quaviza.rtfparserkit.parser;

import com.quaviza.rtfparserkit.rtf.Command;

public abstract class BaseRtfListener implements IRtfListener {

    @Override
    public boolean skipCommand(Command command, boolean hasParameter){
        return false;
    }


    @Override
    public boolean isNeedBinaryEvent(Command command) {
        return false;
    }
}
