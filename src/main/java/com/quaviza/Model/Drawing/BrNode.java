package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

/*
 * Break line 换行
 */

public class BrNode extends BaseNode {

}
