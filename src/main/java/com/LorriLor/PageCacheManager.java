/*
 * Keeps one PPTPage per page index in a fixed array, decides which pages keep bitmaps around the
 * position being viewed, and queues pages that need drawing on the RenderService. The constructor
 * registers this manager with the service. init() must run before the other calls, because it
 * fills the array and reads the page size from the codec, and updatePageWH divides by that width.
 * The size setters work out a fixed page width and height, push them to the pages and reset them
 * to NONE so they are drawn again. One lock guards the array, which the render thread sets to null
 * through finish(true) when it exits.
 */
package com.LorriLor;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PageCacheManager {
    private final String TAG = "PageCacheManager";
    /**
     * One slot per page index; the slots are null until init() and the whole array becomes null
     * after finish(true).
     */
    private PPTPage[] mPagePool;
    private Lock mLock = new ReentrantLock();

    /**
     * Size of the source page from the codec; only its ratio is used, to turn a fixed width into a
     * height.
     */
    private float mPageWidth;
    private float mPageHeight;
    private int mPageCount;
    private float mFixedWidth;
    private float mFixedHeight;
    /**
     * Horizontal margin on each side of a page; it is subtracted twice from the available width.
     */
    private float mPageSpanX;
    private float mPageSpanY;
    private RenderService mRenderService;

    PageCacheManager(RenderService renderService, int pageCounts) {
        mRenderService = renderService;
        mPageCount = pageCounts;
        // Registering here lets the render thread call finish(true) on this manager when it stops.
        mRenderService.setPageCacheManager(this);
        mPagePool = new PPTPage[mPageCount];
    }

    public void init() {
        for (int i = 0; i < mPageCount; i++) {
            PPTPage page = generatePage();
            page.setRenderService(mRenderService);
            page.setPageIndex(i);
            mPagePool[i] = page;
        }

        // Read after the pages exist; until this runs mPageWidth is 0 and any size setter would
        // divide by it.
        mPageWidth = mRenderService.codec.getPageWidth();
        mPageHeight = mRenderService.codec.getPageHeight();

    }

    private PPTPage generatePage() {
        PPTPage page = new PPTPage();
        return page;
    }

    /**
     * Keeps bitmaps only for pages renderStart-1 through renderEnd+1. For example, with
     * renderStart 5, renderEnd 7 and 12 pages, pages 0–3 and 9–11 are released, and 4 and 8 keep
     * any bitmap they already have. Pages 5–7 are queued only if they are NONE, so INQUEUE or
     * RENDERED pages are never queued twice. Both indices must lie within the array.
     */
    public void addPages(int renderStart, int renderEnd) {

        mLock.lock();
        if(mPagePool != null) {
            Log.d(TAG, "mPagePool renderStart:" + renderStart + " renderEnd:"+ renderEnd);

            //释放不在渲染范围的page的bitmap
            for (int i = 0; i < renderStart - 1; i++) {
                if (mPagePool[i].getRenderStatue() == IPage.RenderStatue.RENDERED) {
                    mPagePool[i].release();
                }
            }
            for (int i = renderEnd + 2; i < mPageCount; i++) {
                if (mPagePool[i].getRenderStatue() == IPage.RenderStatue.RENDERED) {
                    mPagePool[i].release();
                }
            }


            //将当前需要显示和缓存的页压入渲染队列
            for (int i = renderStart; i <= renderEnd; i++) {
                PPTPage v = mPagePool[i];
                if(v.getRenderStatue() == IPage.RenderStatue.NONE) {
                    mRenderService.addTask(v);
                }
            }
        }
        mLock.unlock();
    }

    /**
     * Uses the same window as addPages, but around one page, and preloads one neighbour, chosen by
     * next. With renderPage 3 and next true, pages 0, 1 and 5 onward are released, then 3 is
     * queued before 4, so the FIFO queue draws the visible page first.
     */
    public void addPage(int renderPage, boolean next) {
        Log.d(TAG, "mPagePool renderPage:" + renderPage);

        mLock.lock();
        if(mPagePool != null) {

            //释放不在渲染范围的page的bitmap
            for (int i = 0; i < renderPage - 1; i++) {
                if (mPagePool[i].getRenderStatue() == IPage.RenderStatue.RENDERED) {
                    mPagePool[i].release();
                }
            }
            for (int i = renderPage + 2; i < mPageCount; i++) {
                if (mPagePool[i].getRenderStatue() == IPage.RenderStatue.RENDERED) {
                    mPagePool[i].release();
                }
            }

            //将当前需要显示和缓存的页压入渲染队列
            if (mPagePool[renderPage].getRenderStatue() == IPage.RenderStatue.NONE) {
                mRenderService.addTask(mPagePool[renderPage]);
            }

            if (next) {
                // The bounds checks keep the neighbour index inside the array at the first and
                // last page.
                if (renderPage < mPageCount-1 && mPagePool[renderPage + 1].getRenderStatue() == IPage.RenderStatue.NONE)
                    mRenderService.addTask(mPagePool[renderPage + 1]);
            } else {
                if (renderPage > 0 && mPagePool[renderPage - 1].getRenderStatue() == IPage.RenderStatue.NONE)
                    mRenderService.addTask(mPagePool[renderPage - 1]);
            }

        }
        mLock.unlock();
    }

    /**
     * Out-of-range indices return silently. The lock is held only to fetch the page, and drawPage
     * then runs outside it.
     */
    public void drawCurPage(Canvas canvas, int nPage, RectF rectF) {
        if(nPage < 0 || nPage > mPageCount-1){
            return;
        }
        IPage page = null;
        mLock.lock();
        if(mPagePool != null) {
            page = mPagePool[nPage];
        }
        mLock.unlock();

        if(page != null) {
            page.drawPage(canvas, rectF);
        }
    }


    public float getFixedWidth() {
        return mFixedWidth;
    }

    public float getFixedHeight() {
        return mFixedHeight;
    }

    /**
     * Returns the vertical stride of one page plus one gap, not the source page height in
     * mPageHeight.
     */
    public float getPageHeight() {
        return mFixedHeight + mPageSpanY;
    }

    /**
     * With a fixed height of 100 and a span of 10, the stride is 110. Page 2 then runs from
     * 10+220=230 down to 330, so every page has its gap above it.
     */
    public float getPageTopY(int page) {
        return mPageSpanY + getPageHeight() * page;
    }

    public float getPageBottomY(int page) {
        return getPageHeight() * (page + 1);
    }

    public float getLastPageBottom(int pageCounts) {
        return getPageHeight() * pageCounts;
    }

    public float getPageSpanX() {
        return mPageSpanX;
    }

    public float getPageSpanY() {
        return mPageSpanY;
    }

    /**
     * The height argument is not used; the height is derived from the width and the source aspect
     * ratio.
     */
    public void setAllPageSize(float width, float height, float spanX, float spanY) {

        updatePageWH(width, spanX, spanY);

        mLock.lock();
        for (int i = 0; mPagePool != null && i < mPageCount; i++) {
            IPage v = mPagePool[i];
            if (v != null) {
                v.setFixedPageSize(Math.round(mFixedWidth), Math.round(mFixedHeight));
                // Resetting the status to NONE lets the next addPages/addPage call queue the page
                // again at the new size.
                v.setRenderStatue(IPage.RenderStatue.NONE);
            }
        }
        mLock.unlock();

    }

    /**
     * Updates only the layout numbers; no page is resized or reset.
     */
    public void setUpdatePageSize(float width, float height, float spanX, float spanY) {

        updatePageWH(width, spanX, spanY);
    }

    /**
     * Resizes and resets only the given page, but the shared layout numbers change for all pages.
     */
    public void setSinglePageSize(float width, float height, float spanX, float spanY, int page) {

        if(page<0 || page > mPageCount-1) {
            return;
        }

        updatePageWH(width, spanX, spanY);

        mLock.lock();
        IPage v = mPagePool == null ? null : mPagePool[page];
        if (v != null) {
            v.setFixedPageSize(Math.round(mFixedWidth), Math.round(mFixedHeight));
            v.setRenderStatue(IPage.RenderStatue.NONE);
        }
        mLock.unlock();
    }

    private void updatePageWH(float width, float spanX, float spanY) {
        mPageSpanX = spanX;
        mPageSpanY = spanY;
        // Example: width 1080, spanX 20 and a 960×540 source give a fixed width of 1040 and a
        // height of 540*1040/960 = 585.
        mFixedWidth = width - mPageSpanX * 2;
        mFixedHeight = mPageHeight * mFixedWidth / mPageWidth;
    }

    /**
     * Reads the array directly, without the lock or a range check.
     */
    public IPage getCurPage(int page) {
        return mPagePool[page];
    }

    /**
     * Setting mPageCount to 0 makes every later loop bounded by it empty, and makes the range
     * checks reject every index.
     */
    private void clear() {
        if (mPagePool != null) {
            for (int i = 0; i < mPageCount; i++) {
                IPage page = mPagePool[i];
                if (page != null) {
                    page.release();
                }
            }
        }
        mPageCount = 0;
    }

    /**
     * With b true, the array and the service reference are dropped too, so the other methods find
     * no pages afterwards.
     */
    public void finish(boolean b) {
        mLock.lock();

        clear();

        if (b) {
            mPagePool = null;
            mRenderService = null;
        }

        mLock.unlock();
    }

}
