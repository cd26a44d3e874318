/*
 * Enumerates six command categories: symbol, flag, toggle, value, destination and encoding.
 */
package com.quaviza.rtfparserkit.rtf;

public enum CommandType {
    Symbol,
    Flag,
    Toggle,
    Value,
    Destination,
    Encoding
}
