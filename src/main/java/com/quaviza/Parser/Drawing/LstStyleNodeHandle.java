/*
 * Parses list style elements with exactly the logic of DefaultTextStyleNodeHandle, adding nothing
 * of its own.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.Converter;
import com.quaviza.Parser.TextStyle.DefaultTextStyleNodeHandle;

/*
 * 默认文本样式
 */
public class LstStyleNodeHandle extends DefaultTextStyleNodeHandle {

	public LstStyleNodeHandle(Converter local) {
		super(local);
	}

}
