/*
 * A BaseNode subclass adding no members; all behaviour comes from BaseNode.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class CNvGraphicFramePrNode extends BaseNode {
}
