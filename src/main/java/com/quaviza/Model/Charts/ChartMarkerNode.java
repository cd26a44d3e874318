/*
 * Exposes a marker node's symbol attribute as a raw string, null when absent.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartMarkerNode extends BaseNode{

    public String getSymbol(){
        String symbol = getAttr("symbol");
        return symbol;
    }
}
