/*
 * BaseNode subclass that adds no members, so all of its behaviour is inherited.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class SpLocksNode extends BaseNode{

}
