/*
 * Hooks for line layout: creating and anchoring lines, notices for each run, each shape and each
 * finished or cancelled line, and page queries about float shapes and empty content.
 */
package com.quaviza.TxTextLayout;

import com.quaviza.TxShape.TxPage;
import com.quaviza.common.ContextWrapper;

public interface TxLayoutListener {

    public TxBaseLine createNewLine(ContextWrapper contextWrapper, TxTextRunPr lastRPr, int runIndex, int lastCursorIndex);

    public void initAnchor(TxBaseLine baseLine);

    public void afterLineLayout(int runIdx, TxBaseLine line, LayoutPara para);

    public void onCancelLineLayout(int runIdx, TxBaseLine line);

    public void onRunProcess(TxBaseRun r, TxBaseLine line);

    public boolean onShapeProcess(TxBaseRun r, TxBaseLine line);

    public boolean isSpecialShapeNeedKeepFirstLine(TxPage page, float y, int runIdx);

    public void removeFloatShape(TxPage page);

    public boolean isParentPageContentEmpty(TxPage page, int runIdx);
}
