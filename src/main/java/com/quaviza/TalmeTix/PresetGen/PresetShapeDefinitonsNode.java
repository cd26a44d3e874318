/*
 * Empty BaseNode subclass used as the root to which parsed preset shape geometry nodes are added
 * as children.
 */
package com.quaviza.TalmeTix.PresetGen;

import com.quaviza.Model.BaseNode;

public class PresetShapeDefinitonsNode extends BaseNode{
}
