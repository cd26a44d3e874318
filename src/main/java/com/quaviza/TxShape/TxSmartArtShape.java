/*
 * A group shape that adds nothing to TxGroupShape; its constructor only calls the parent
 * constructor.
 */
package com.quaviza.TxShape;

public class TxSmartArtShape extends TxGroupShape {
    public TxSmartArtShape()
    {
        super();
    }
}
