package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

/**
 * 替代类
 */
public class FallbackNode extends BaseNode {

}
