/*
 * Paragraph indents, each nullable so that an unset value differs from zero. copy takes all six
 * values from another instance.
 */
package com.quaviza.TxTextLayout;

public class TxParagraphIndent {

    public Float indLeft = null;
    public Float indRight = null;
    public Float indHanging = null;
    public Float indHangingChars = null;
    public Float indFirstLine = null;
    public Float indFirstLineChars = null;

    /**
     * A null source leaves every field unchanged.
     */
    public void copy(TxParagraphIndent indent) {
        if (indent == null) {
            return;
        }

        indLeft = indent.indLeft;
        indRight = indent.indRight;
        indHanging = indent.indHanging;
        indHangingChars = indent.indHangingChars;
        indFirstLine = indent.indFirstLine;
        indFirstLineChars = indent.indFirstLineChars;
    }

    /**
     * True when left, right and both hanging values are unset, including when everything is null;
     * first-line values are not checked.
     */
    public boolean isOnlyFirstLine() {
        return (indLeft == null) && (indRight == null) && (indHanging == null) && (indHangingChars == null);
    }
}
