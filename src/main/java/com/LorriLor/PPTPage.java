/*
 * Holds one slide's pixels in two bitmaps: a working bitmap that the codec draws into and a cached
 * bitmap that drawPage shows. refresh moves the working bitmap into the cache after a full render,
 * while postUpdate copies it mid-render if no cache exists yet. mCacheBitmapLock guards each swap
 * or recycle of the cache against drawPage. The TxPage overrides return fixed defaults.
 */
package com.LorriLor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxPage;
import com.quaviza.TxShape.TxShape;
import com.quaviza.TxTextLayout.TxBaseLineRange;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PPTPage extends TxPage implements IPage {
    private final String TAG = "PPTPage";
    private Bitmap mBitmap = null;
    private Bitmap mCacheBitmap = null;
    private int mFixedWidth;
    private int mFixedHeight;
    private Paint paint;
    private IPage.RenderStatue renderStatue;
    public ICodec mCodec = null;
    public RenderService mRenderService = null;
    private int mPageIndex;


    /**
     * Held around every cache replacement, recycle and draw; getBitmap and checkUpdated read the
     * cache without it.
     */
    Lock mCacheBitmapLock = new ReentrantLock();


    public PPTPage() {
        super();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Opaque white fill used both when drawing the bitmap and for the placeholder rectangle
        // shown while no cache exists.
        paint.setColor(0xFF_FF_FF_FF);
        paint.setStyle(Paint.Style.FILL);

        mBitmap = null;
        renderStatue = IPage.RenderStatue.NONE;
    }

    /**
     * Hands ownership of the working bitmap to the cache: the old cache is recycled, and mBitmap
     * is cleared so the next render must call allocBitmap again.
     */
    public synchronized void refresh() {
        if (mBitmap == null) {
            Log.e(TAG, "changeRenderBitmap bitmap null");
        }
        mCacheBitmapLock.lock();
        if (mCacheBitmap != null) {
            mCacheBitmap.recycle();
        }
        mCacheBitmap = mBitmap;
        mCacheBitmapLock.unlock();
        mBitmap = null;
    }

    /**
     * Frees only the cached bitmap and resets the status; the working bitmap is left as it is.
     */
    public void release() {
        Log.d(TAG, "PPTView release PageId:" + mPageIndex);
        deallocBitmap();
    }


    public @Override
    RenderStatue getRenderStatue() {
        return renderStatue;
    }

    public @Override
    void setRenderStatue(RenderStatue rs) {
        renderStatue = rs;
    }

    /**
     * Allocates an ARGB_8888 bitmap at the fixed size and fills it with white; at 1000x750 that is
     * 4 bytes per pixel, so 3,000,000 bytes. An OutOfMemoryError yields false and a null bitmap.
     */
    private boolean createBitmap() {
        Log.d(TAG, "creatBitmap page:" + mPageIndex);
        try {
            mBitmap = Bitmap.createBitmap(mFixedWidth, mFixedHeight, Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(0xff_ff_ff_ff);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "allocBitmap failed");
            mBitmap = null;
            return false;
        }
        if (mBitmap != null) {
            return true;
        }
        return false;
    }

    /**
     * Refuses, returning false, while a working bitmap still exists, so it cannot be called twice
     * without a refresh in between. setFixedPageSize must come first.
     */
    public boolean allocBitmap() {
        if (mBitmap != null) {

            Log.e(TAG, "renderbitmap is not null");
            return false;
        }
        createBitmap();
        if (mBitmap != null) {
            return true;
        }
        return false;
    }

    /**
     * Recycles the cache under the lock and sets the status back to NONE, so the page will be
     * rendered again.
     */
    public void deallocBitmap() {
        Log.d(TAG, "deallocBitmap page:" + mPageIndex);
        mCacheBitmapLock.lock();
        if (mCacheBitmap != null && !mCacheBitmap.isRecycled()) {
            mCacheBitmap.recycle();
            mCacheBitmap = null;
        }
        mCacheBitmapLock.unlock();
        renderStatue = IPage.RenderStatue.NONE;
    }

    /**
     * True only when a cache exists at the current fixed size; a cache of 800x600 after resizing
     * to 1024x768 reads as stale.
     */
    public boolean checkUpdated() {
        return mCacheBitmap != null && mCacheBitmap.getWidth() == mFixedWidth && mCacheBitmap.getHeight() == mFixedHeight;
    }

    public void setFixedPageSize(int width, int height) {
        Log.d(TAG, "setFixedPageSize page:" + mPageIndex);
        mFixedWidth  = width;
        mFixedHeight = height;
    }

    public void setRenderService(RenderService rs) {
        mRenderService = rs;
    }

    public Bitmap getBitmap() {
        if (mCacheBitmap != null && !mCacheBitmap.isRecycled()) {
            return mCacheBitmap;
        }
        return null;
    }

    /**
     * The scale is rect width / bitmap width, for example 400 / 800 = 0.5. The bitmap is drawn at
     * the canvas origin, not at the rect's corner, and the scale stays applied on the canvas after
     * return.
     */
    public void drawPage(Canvas canvas, RectF rc) {
        mCacheBitmapLock.lock();
        if (mCacheBitmap != null && !mCacheBitmap.isRecycled()) {
            float scale = rc.width() / mCacheBitmap.getWidth();
            canvas.scale(scale, scale);
            canvas.drawBitmap(mCacheBitmap, 0, 0, paint);
        } else {
            canvas.drawRect(rc, paint);
        }
        mCacheBitmapLock.unlock();
    }

    /**
     * The cached image belongs to the old index, so it is dropped here.
     */
    public void setPageIndex(int pageIndex) {
        Log.d(TAG, "setPageIndex:" + pageIndex);
        this.mPageIndex = pageIndex;
        mCacheBitmapLock.lock();
        if (mCacheBitmap != null) {
            mCacheBitmap.recycle();
            mCacheBitmap = null;
        }
        mCacheBitmapLock.unlock();
    }

    public int getPageIndex() {
        return mPageIndex;
    }
    public Bitmap getCurBitmap(){
        return mBitmap;
    }
    /**
     * Publishes a partial render only when no cache exists yet, by copying the working bitmap so
     * that drawing can continue into it. Any Throwable during the copy returns false.
     */
    public boolean copyCurBitmapAndUpdate() {
        if (null != mCacheBitmap)
            return false;
        Bitmap cur = mBitmap;
        if (null == cur)
            return false;

        try {
            cur = Bitmap.createBitmap(cur);
        } catch (Throwable error) {
            return false;
        }
        // Recycling inside the lock covers a cache set by another thread between the null check
        // above and this point.
        mCacheBitmapLock.lock();
        if (mCacheBitmap != null) {
            mCacheBitmap.recycle();
        }
        mCacheBitmap = cur;
        mCacheBitmapLock.unlock();
        return true;
    }
    /**
     * This and the remaining TxPage overrides return fixed defaults (null, false, 0, an empty
     * array) or do nothing.
     */
    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void postUpdate(Object object) {
        RenderService.RenderCallback callback = (RenderService.RenderCallback) object;
        if (copyCurBitmapAndUpdate()) {
            callback.onRenderSuccess(this);
        }
    }

    @Override
    public TxFill getBgFill() {
        return null;
    }

    @Override
    public boolean updatePosition(TxShape txShape, int i) {
        return false;
    }

    @Override
    public void fitScreen(TxShape txShape, int i) {

    }

    @Override
    public void drawFitScreen(TxCanvas txCanvas, TxShape txShape) {

    }

    public boolean isFitScreenMode() {
        return false;
    }

    @Override
    public boolean needRelayout() {
        return false;
    }

    @Override
    public Object getParentCanvas() {
        return null;
    }

    @Override
    public TxBaseLineRange[] getRanges(float v, float v1, float v2, float v3, float v4, Object o) {
        return new TxBaseLineRange[0];
    }

    @Override
    public boolean isDoNotExpandShiftReturn() {
        return false;
    }

    @Override
    public float getPageMaxWidth() {
        return 0;
    }

    @Override
    public float getPageMarginRight() {
        return 0;
    }

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void notEmpty() {

    }

}
