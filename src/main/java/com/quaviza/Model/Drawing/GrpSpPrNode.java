/*
 * Inherits every member of SpPrNode unchanged; GrpSpNode casts its "grpSpPr" child to this type.
 */
package com.quaviza.Model.Drawing;

public class GrpSpPrNode extends SpPrNode {

}
