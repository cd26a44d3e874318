package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

/**
 * 　SmartArt extLst-ext扩展信息
 */
public class ExtNode extends BaseNode {
}
