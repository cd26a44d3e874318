package com.quaviza.edit;

/**
 * Adds no fields or behaviour to ObjProperty beyond its own type.
 */
public class ParagraphProperty extends ObjProperty{

	public ParagraphProperty() {
		
	}
	
}
