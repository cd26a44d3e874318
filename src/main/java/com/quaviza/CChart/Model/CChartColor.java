/*
 * Supplies a fixed palette of ten legend colors, built on first request and shared statically by
 * all callers.
 */
package com.quaviza.CChart.Model;

import android.graphics.Color;

import java.util.ArrayList;

public class CChartColor {
    // 图例颜色
    private static ArrayList<Integer> g_colors = null;


    public static int getLegendColor(int index) {
        if (g_colors == null) {
            g_colors = new ArrayList<Integer>();
            g_colors.add(Color.rgb(0x45, 0x72, 0xa7));
            g_colors.add(Color.rgb(0xaa, 0x46, 0x43));
            g_colors.add(Color.rgb(0x89, 0xa5, 0x4e));
            g_colors.add(Color.rgb(0x71, 0x58, 0x8f));
            g_colors.add(Color.rgb(0x41, 0x98, 0xaf));
            g_colors.add(Color.rgb(0xdb, 0x84, 0x3d));
            g_colors.add(Color.rgb(0x93, 0xa9, 0xcf));
            g_colors.add(Color.rgb(0xd1, 0x93, 0x92));
            g_colors.add(Color.rgb(0xb9, 0xcd, 0x96));
            g_colors.add(Color.rgb(0xa9, 0x9b, 0xbd));
        }

        // An index at or past the end is clamped to the last color rather than wrapped, so index
        // 12 returns the tenth color. For non-negative input, the modulo below then changes
        // nothing.
        if (index >= g_colors.size()) {
            index = g_colors.size() - 1;
        }

        return g_colors.get(index % g_colors.size());
    }

    public static int getLegendCount() {
        // Reports 10 before the palette is built, matching the number of colors that will be
        // added.
        return g_colors == null ? 10 : g_colors.size();
    }
}
