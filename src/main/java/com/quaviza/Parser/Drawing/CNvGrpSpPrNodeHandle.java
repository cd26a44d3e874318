/*
 * Adds no parsing of its own; it only passes the converter on to BaseNodeHandle.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

public class CNvGrpSpPrNodeHandle extends BaseNodeHandle {

	public CNvGrpSpPrNodeHandle(Converter converter) {
		super(converter);
	}

}
