package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

/*
 * 字体样式
 * (Item is not Suportted)
 */

public class LstStyleNode extends BaseNode {

}
