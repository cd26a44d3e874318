/*
 * No-op layout listener: each line request gets a fresh empty line, every notification is ignored,
 * and every query answers false. Layout therefore runs with no extra anchoring, no shape handling
 * and no page checks.
 */
package com.quaviza.TxTextLayout;

import com.quaviza.TxShape.TxPage;
import com.quaviza.common.ContextWrapper;

public class DefaultLayoutListener implements TxLayoutListener {
    @Override
    public TxBaseLine createNewLine(ContextWrapper contextWrapper, TxTextRunPr rPr, int dw, int indentLeft) {
        // Every argument is ignored, and each call returns a new, separate line object.
        return new TxBaseLine();
    }

    @Override
    public void initAnchor(TxBaseLine line) {

    }

    @Override
    public void afterLineLayout(int dw, TxBaseLine line, LayoutPara para) {

    }

    @Override
    public void onCancelLineLayout(int dw, TxBaseLine line) {

    }

    @Override
    public void onRunProcess(TxBaseRun r, TxBaseLine line) {

    }

    @Override
    public boolean onShapeProcess(TxBaseRun r, TxBaseLine line) {
        return false;
    }

    @Override
    public boolean isSpecialShapeNeedKeepFirstLine(TxPage page, float top, int dw) {
        return false;
    }

    @Override
    public void removeFloatShape(TxPage page) {

    }

    @Override
    public boolean isParentPageContentEmpty(TxPage page, int dw) {
        return false;
    }
}
