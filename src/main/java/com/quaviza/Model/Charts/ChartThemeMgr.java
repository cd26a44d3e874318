/*
 * Abstracts theme lookups for chart nodes: the context, the colour map, the theme, and converters
 * for colours, fills and lines. Callers in these chart nodes pass the manager's own colour map and
 * theme, with a null reference node.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;
import com.quaviza.Model.Scheme.ThemeNode;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.common.ContextWrapper;

public interface ChartThemeMgr {

    ContextWrapper getContext();

    BaseNode getColorMapping();

    ThemeNode getThemeNode();

    /**
     * Returns a colour string, which ChartTitleNode hands to Color.parseColor, or null.
     */
    String getColorByNode(BaseNode colorNode, BaseNode clrMapNode, BaseNode lnRefNode, ThemeNode themeModel);

    TxFill convertFill(BaseNode fill, BaseNode clrMapNode, BaseNode fillRefNode, ThemeNode theme);

    TxLn convertLn(LinePropertiesNode ln, BaseNode clrMapNode, BaseNode lnRefNode, ThemeNode theme);

}
