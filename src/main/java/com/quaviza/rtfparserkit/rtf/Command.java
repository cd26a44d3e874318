package com.quaviza.rtfparserkit.rtf;

/**
 * An RTF control word as the listener interfaces receive it. No parser in this plug-in produces
 * commands, so the enum has no constants.
 */
public enum Command {
}
