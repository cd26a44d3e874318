package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

/**
 * 　SmartArt extLst扩展信息
 */
public class ExtLstNode extends BaseNode {
}
