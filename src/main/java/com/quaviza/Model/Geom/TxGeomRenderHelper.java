/*
 * Declares an empty helper class in the geometry package.
 */
package com.quaviza.Model.Geom;

public class TxGeomRenderHelper {
}
