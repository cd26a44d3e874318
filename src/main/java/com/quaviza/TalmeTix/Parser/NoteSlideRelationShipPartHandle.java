/*
 * Declares an empty class with no fields, methods or parsing logic.
 */
package com.quaviza.TalmeTix.Parser;

public class NoteSlideRelationShipPartHandle {
}
