/*
 * Plain record of a row index, a row span count and a height.
 */
package com.quaviza.TxShape;

public class TxMergeHeightInfo {
    public int rowIndex = 0;
    public int rowSpan = 0;
    public float height = 0;
}
