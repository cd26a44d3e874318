package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

/**
 * <dataModelExt relId="rId7" minVer="http://schemas.openxmlformats.org/drawingml/2006/diagram"/>
 */

public class DataModelExtNode extends BaseNode {
}
