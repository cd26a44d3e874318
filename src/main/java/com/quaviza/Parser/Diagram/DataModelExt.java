/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.quaviza.Parser.Diagram;

public class DataModelExt {
}
