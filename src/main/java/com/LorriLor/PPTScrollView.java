/*
 * Shows a document's pages stacked vertically in one custom Android view, drawing each visible
 * page from the reader's page cache and handling drag, fling, pinch zoom and taps. Touch events go
 * first to a scale detector and a gesture detector, then to a drag state machine in onTouchEvent:
 * drags call scroll, which clamps the deltas and moves the view, and releases start the Scroller,
 * which computeScroll advances on each frame. The vertical range begins at -mScrollInitHeight, a
 * band above the first page, and the band offset is reported to the reader as Bundles built by
 * notifyScroll. Drawing, touch and seeking do nothing until initLayout sets openBookComplete, and
 * page sizes come from setViewSize, not from layout. The render callbacks mark pages as rendered
 * and request a redraw.
 */
package com.LorriLor;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.Scroller;

/**
 * Scroll state is kept in the View's own scrollX and scrollY; scrollY runs from -mScrollInitHeight
 * up to getLastPageBottom() minus the view height, and the negative part is the band above page 0.
 */
public class PPTScrollView extends View implements RenderService.RenderCallback {
    private final String TAG = "PPTScrollView";
    private LorriLor mReader;
    private ScaleGestureDetector mScaleGestureDetector = null;
    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener = null;
    private GestureDetector mGestureDetector = null;
    private GestureDetector.SimpleOnGestureListener mOnGestureListener = null;
    private int viewHeight = 0;
    private int viewWidth = 0;
    private int mPageCount = 0;

    private boolean isInScaleMode = false;
    /**
     * Not final: setViewSize recomputes it, and scaleRatio is kept between MIN_SCALE_RATIO and
     * this value.
     */
    private float MAX_SCALE_RATIO = 3.0f;
    private float MIN_SCALE_RATIO = 1.f;
    private float scaleRatio = 1.f;
    /**
     * resumeLayout copies this back into pageSpanY.
     */
    private int origSpan = 10;
    /**
     * Gaps between pages passed to the page cache manager; they are multiplied by scaleRatio
     * whenever pages are resized for zoom.
     */
    private int pageSpanX = 0;
    private int pageSpanY = 10;

    /**
     * Boxed so that null can mean "no previous focus": onScaleBegin clears both, so the first
     * onScale of a pinch only records the focus and does not scroll.
     */
    private Float mLastFocusX;
    private Float mLastFocusY;
    /**
     * Set once a move passes mTouchSlop; while true, ACTION_UP flings instead of tapping and
     * scrollYEnd waits.
     */
    private boolean mIsBeingDragged = false;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private Scroller mScroller;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Pointer position at the previous move, used for per-event scroll deltas; mLastMotionX/Y keep
     * the ACTION_DOWN position.
     */
    private float mLastMoveX;
    private float mLastMoveY;
    private int mActivePointerId = INVALID_POINTER;
    private static final int INVALID_POINTER = -1;
    private boolean isMultiTouch = false;
    /**
     * True at ACTION_DOWN only if no fling was running, and cleared once the pointer has moved 10
     * px from the down point.
     */
    private boolean singleTapPossiable = false;

    // for document background
    private int mScrollInitHeight = 0;
    /**
     * Created lazily from the color fields; a null color means that area is not filled.
     */
    private Paint bgPaint = null;
    private Paint extralBgPaint = null;
    private Integer mBgColor = null;
    private Integer mExtralBgColor = null;
    private RectF mClipRect;
    //PPTX position bottom
    int mScrollBottomHeight = 0;

    /**
     * Last band offset sent to the reader, kept in [-mScrollInitHeight, 0]; single taps switch it
     * between those two ends.
     */
    float mDefaultScrollY = 0;

    /**
     * Sum of the y values given to notifyScroll since scrollYBegin; it is an int, so each float
     * added is truncated by the compound assignment.
     */
    int mScrollYDelta = 0;
    /**
     * mDefaultScrollY captured when the drag started; notifyScroll adds mScrollYDelta to it.
     */
    float mScrollYBegin = 0;
    /**
     * Scroller y from the previous computeScroll frame, so each frame can report only its own
     * change.
     */
    float mLastScrollY = 0;


    RectF mBgDrawRect = new RectF();
    /**
     * True from scrollYBegin until scrollYEnd completes; notifyScroll ignores calls while it is
     * false.
     */
    boolean mScrollYDrag = false;
    /**
     * In milliseconds: a smoothScrollBy call within this time of the previous one jumps instead of
     * animating.
     */
    static final int ANIMATED_SCROLL_GAP = 250;
    private long mLastScroll;

    /**
     * The Context comes from reader.getActivity(); both detectors are built here and init then
     * creates the Scroller, which the listeners use only once events arrive.
     */
    public PPTScrollView(LorriLor reader) {
        super(reader.getActivity());
        this.mReader = reader;

        mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is applied and clamped, then recomputed as new over old scale, so a
                // pinch past a limit scrolls only by the part that took effect. Example:
                // scaleRatio 2.8 and factor 1.2 give 3.36, clamped to 3.0, so ratio becomes 3.0 /
                // 2.8 ≈ 1.071.
                float ratio = detector.getScaleFactor();

                /* Scale the scene */
                float tmpRatio = scaleRatio;
                scaleRatio *= ratio;
                scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(scaleRatio, MAX_SCALE_RATIO));
                ratio = scaleRatio / tmpRatio;

                float x = getScrollX();
                float y = getScrollY();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();

                /* Scroll as the focus moves */
                if (mLastFocusX != null && mLastFocusY != null) {
                    /*
                     * Keep the focus point in place while zooming.
                     */
                    float dx = (mLastFocusX + x) * (ratio - 1);
                    // The content point under the previous focus sits at focus + scroll; scaling
                    // by ratio moves it by (focus + scroll) * (ratio - 1), so scrolling by that
                    // amount keeps it under the fingers. Example: focus y 500, scrollY 1000, ratio
                    // 1.1 give dy 150.
                    float dy = (mLastFocusY + y) * (ratio - 1);
                    // Resizes every cached page before scroll runs, because scroll reads its
                    // bottom limit through getLastPageBottom from the same cache manager.
                    mReader.getPageCacheManager().setAllPageSize((getViewWidth() * scaleRatio),
                            (getViewHeight() * scaleRatio), (pageSpanX * scaleRatio), pageSpanY * scaleRatio);

                    // With queueEvent true the move is applied at once; its notifyScroll call has
                    // no effect unless a drag has begun.
                    scroll(dx, dy, true);
                }
                mLastFocusX = focusX;
                mLastFocusY = focusY;

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Clearing the focus stops the first onScale from scrolling by a delta measured
                // from an old gesture.
                mLastFocusX = null;
                mLastFocusY = null;

                isInScaleMode = true;

                // Stops any fling so computeScroll does not move the view while the pinch changes
                // the page sizes.
                mScroller.abortAnimation();
                mScroller.forceFinished(true);

                mReader.onScaleBegin(scaleRatio);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

                // Drops pending render work sized for an earlier scale, then applies the final
                // page sizes; isInScaleMode is cleared afterwards, which lets computeScroll resume
                // adding visible pages.
                mReader.cancalRenderTask();
                {
                    mReader.getPageCacheManager().setAllPageSize((getViewWidth() * scaleRatio),
                            (getViewHeight() * scaleRatio), (pageSpanX * scaleRatio), pageSpanY * scaleRatio);
                    invalidate();
                }
                Log.d(TAG, "onScaleEnd accumScale" + scaleRatio);
                isInScaleMode = false;
                mReader.onScaleEnd(scaleRatio);
            }

        };
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), mScaleGestureListener);

        // Only onSingleTapUp and onDoubleTap do anything here; drags and flings are handled
        // directly in onTouchEvent, so onScroll and onFling return false.
        mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Acts only when scrolled past the top of page 0: it reports -mScrollInitHeight if
                // the last band offset was 0, otherwise 0, and stores that in mDefaultScrollY. The
                // view's own scroll position is left unchanged.
                float scrolly;
                if (getScrollY() > 0) {
                    if (Float.compare(mDefaultScrollY, 0.0f) == 0) {
                        scrolly = -mScrollInitHeight;
                    } else {
                        scrolly = 0;
                    }
                    Bundle touchinfo = new Bundle();
                    touchinfo.putFloat("touch_x", 0);
                    touchinfo.putFloat("touch_y", scrolly);
                    touchinfo.putFloat("touch_ratio", 0);
                    Log.d(TAG, "onSingleTapUp,touch_y:" + scrolly);
                    mReader.onScrollInfo(touchinfo);
                    mDefaultScrollY = scrolly;
                } else {
                    Log.d(TAG, "onSingleTapUp, scrolly:" + getScrollY());

                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.d(TAG, "on double tap ...");
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }
        };
        mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The touch slop is a fixed 100 px; only the fling velocity limits come from
     * ViewConfiguration.
     */
    private void init() {
        mClipRect = new RectF();
        mScroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = 100;
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Animates only if the previous call was more than ANIMATED_SCROLL_GAP ms ago; otherwise it
     * stops any animation and jumps. mLastScroll is updated in both cases, so a steady stream of
     * calls keeps jumping.
     */
    public final void smoothScrollBy(int dx, int dy) {
        Log.d(TAG, "smoothScrollBy dx:" + dx + "dy:" + dy);
        if (AnimationUtils.currentAnimationTimeMillis() - mLastScroll > ANIMATED_SCROLL_GAP) {
            Log.d(TAG, "smoothScrollBy startScroll");
            mScroller.startScroll(getScrollX(), getScrollY(), dx, dy);
            invalidate();
        } else {
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            scrollBy(dx, dy);
        }

        mLastScroll = AnimationUtils.currentAnimationTimeMillis();
        invalidate();
    }

    public void setViewSize(int width, int height) {
        //The max width and height for android canvas render are 4096.
        float MAX_CANVAS_WIDTH = 4096f;
        // Caps zoom so that a scaled page stays within 4096 px. Example: a width of 1080 gives
        // 3.79, so the cap stays 3.0. A width of 2000 gives 2.048. The cap never goes below
        // MIN_SCALE_RATIO.
        float widthRatio = (MAX_CANVAS_WIDTH / width);
        float heightRatio = (MAX_CANVAS_WIDTH / height);
        MAX_SCALE_RATIO = Math.max(Math.min(3.0f, Math.min(widthRatio, heightRatio)), MIN_SCALE_RATIO);

        viewWidth = width;
        viewHeight = height;

        // Keeps the current zoom inside the new limits. Example: scaleRatio 3.0 with a new width
        // of 2000 drops to 2.048. Page sizes are not changed here; callers run refresh or
        // setAllPageSize afterwards.
        scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(scaleRatio, MAX_SCALE_RATIO));
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Height of the band above page 0; the scroll range starts at its negative.
     */
    public void setScrollInitHeight(int height) {
        Log.d("pptx", "height:" + height);
        mScrollInitHeight = height;
    }

    public void setBgColor(int BgColor) {
        mBgColor = BgColor;
    }

    public void setExtralColor(int extralBgColor) {
        mExtralBgColor = extralBgColor;
    }

    /**
     * Zoom is reset to 1 before refresh, so the pages are resized to exactly the new view size.
     */
    public void RefreshViewSize(int width, int height) {
        setViewSize(width, height);
        scaleRatio = 1.f;
        refresh();
        invalidate();
    }

    /**
     * True only at exactly -mScrollInitHeight, the top of the band, not anywhere inside it.
     */
    public boolean isDocumentTop() {
        boolean ret = false;
        if (getScrollY() == -mScrollInitHeight) {
            ret = true;
        }
        return ret;
    }

    /**
     * Called when a drag first passes the slop; it snapshots the band offset that later
     * notifyScroll calls build on.
     */
    void scrollYBegin() {
        mScrollYDelta = 0;
        mScrollYBegin = mDefaultScrollY;
        mScrollYDrag = true;
    }

    /**
     * Adds y to the running delta, clamps mScrollYBegin + mScrollYDelta to [-mScrollInitHeight, 0]
     * and reports it as touch_y with x and the current zoom. Example: band 200, begin -200, deltas
     * 50 then 80 report -150 and then -70; once the sum reaches 0 the value stays at 0.
     */
    void notifyScroll(float x, float y) {
        if (!mScrollYDrag) {
            return;
        }

        Log.d("TalmeTix", "notifyScroll mScrollYBegin:" + mScrollYBegin + ",mScrollYDelta:" + mScrollYDelta +
                ",mDefaultScrollY:" + mDefaultScrollY + "y:" + y);
        mScrollYDelta += y;
        float scrollY = mScrollYBegin + mScrollYDelta;
        scrollY = Math.min(Math.max(scrollY, -mScrollInitHeight), 0);
        Log.d("pptx", "notifyScroll,scrollY:" + scrollY);
        Bundle touchinfo = new Bundle();
        touchinfo.putFloat("touch_x", x);
        touchinfo.putFloat("touch_y", scrollY);
        touchinfo.putFloat("touch_ratio", scaleRatio);
        mReader.onScrollInfo(touchinfo);
        mDefaultScrollY = scrollY;
    }

    /**
     * Clamps mDefaultScrollY back into [-mScrollInitHeight, 0].
     */
    void resetDefaultScroll() {
        if (mDefaultScrollY >= 0.0f) {
            mDefaultScrollY = 0.0f;
        }

        if (mDefaultScrollY <= -mScrollInitHeight) {
            mDefaultScrollY = -mScrollInitHeight;
        }
    }

    /**
     * Runs only after a drag, and only once the finger is up and no fling is animating;
     * computeScroll calls it on every frame, so a drag that ends in a fling completes here after
     * the Scroller has finished.
     */
    void scrollYEnd() {
        if (!mScrollYDrag) {
            return;
        }
        boolean finished = mScroller.isFinished();
        float absY = 0;
        // Integer half of the band, the threshold that decides which branch computes absY.
        float delta = mScrollInitHeight / 2;

        if (!mIsBeingDragged && finished) {
            {
                float y = getScrollY();
                // Example with band 300 and begin -300: a delta of 200 passes the 150 threshold
                // and gives |-300 + 200| = 100; a delta of -200 gives -300 - 200 = -500; a delta
                // of 100 stays under it and gives -300 - 100 = -400. absY is then passed to
                // notifyScroll as its y.
                if (Math.abs(mScrollYDelta) > delta) {
                    if (mScrollYDelta > 0) {
                        absY = Math.min(mScrollYDelta, mScrollInitHeight);
                        absY = Math.abs(mScrollYBegin + absY);
                    } else if (mScrollYDelta < 0) {
                        absY = Math.max(mScrollYDelta, -(mScrollInitHeight));
                        absY = mScrollYBegin + absY;
                    }
                } else {
                    absY = Math.max(Math.min(mScrollYDelta, mScrollInitHeight), -mScrollInitHeight);
                    absY = mScrollYBegin - absY;
                }
            }
            notifyScroll(0, absY);
            mScrollYDrag = false;
            resetDefaultScroll();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only logs; page layout uses viewWidth and viewHeight from setViewSize, which this
        // callback does not update.
        Log.d(TAG, "w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh" + oldh);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Returns to unzoomed pages with the original spacing and no horizontal gap, then positions on
     * page; when the content fits in the view, or page is 0 or less, it scrolls to 0, the top of
     * page 0 rather than the top of the band.
     */
    public void resumeLayout(int page) {
        isInScaleMode = false;
        scaleRatio = 1.f;
        pageSpanY = origSpan;
        mReader.getPageCacheManager().setAllPageSize(
                getViewWidth(), getViewHeight(), 0, pageSpanY);


        if (page > 0) {
            if (getViewHeight() >= getLastPageBottom()) {
                scrollTo(0, 0);
            } else {
                scrollTo(0, computePageScroll(page));
            }
        } else {
            scrollTo(0, 0);
        }

        // A page of -1 is shown as the last page.
        mReader.setPageToast(page == -1 ? mPageCount - 1 : page, mPageCount);
        invalidate();
    }

    /**
     * Returns -1 until the book is open. Otherwise it is floor(y / page height), clamped into [0,
     * mPageCount - 1]. Example: page height 1000 and y 2500 give page 2; a negative y inside the
     * band gives 0. With zero pages the clamp yields -1.
     */
    private int findPageByY(int y) {
        if (!mReader.openBookComplete) {
            return -1;
        }
        float pageSize = mReader.mPageCacheManager.getPageHeight();
        int pageIndex = (int) Math.floor(y / pageSize);
        return Math.min(mPageCount - 1, Math.max(0, pageIndex));
    }

    /**
     * Clamps the request into [0, mPageCount - 1]; it does nothing when the content fits in the
     * view, and it keeps the current horizontal scroll.
     */
    public void gotoPage(int pageNuminit) {
        if (!mReader.openBookComplete) {
            return;
        }

        int pageNum = pageNuminit;
        if (pageNuminit <= 0) {
            pageNum = 0;
        } else if (pageNuminit >= mPageCount - 1) {
            pageNum = mPageCount - 1;
        }


        if (!checkEnableSeek()) return;

        scrollTo(getScrollX(), computePageScroll(pageNum));
        postInvalidate();
    }

    /**
     * True only when the last page bottom, including the extra bottom height, lies below the
     * view's bottom edge, that is, when there is something to scroll.
     */
    public boolean checkEnableSeek() {
        return !(getLastPageBottom() <= getViewHeight());
    }

    public void setScrollBottomHeight(int height) {
        Log.d("pptx", "height:" + height);
        mScrollBottomHeight = height;
    }

    /**
     * Adds the extra height from setScrollBottomHeight, so the bottom scroll limit leaves that
     * much room below the last page.
     */
    public float getLastPageBottom() {
        return mReader.getPageCacheManager().getLastPageBottom(mPageCount) + mScrollBottomHeight;
    }

    /**
     * The View framework calls this while drawing, so both branches run on every redraw. While the
     * Scroller runs, the view follows it inside the allowed range; when the Scroller leaves that
     * range, the animation stops and the view is clamped. When idle, the cache is told which pages
     * are visible.
     */
    @Override
    public void computeScroll() {
        if (!mReader.openBookComplete) {
            return;
        }
        boolean scrolling = mScroller.computeScrollOffset();
        Log.d(TAG, "computeScroll,scrolling:" + scrolling);
        if (scrolling) {
            int scrollY = 0;
            float dy = 0.f;
            int mInitHeight = mScrollInitHeight;

            // The in-range test uses the top of the band as the lower limit and last page bottom
            // minus view height as the upper limit; dy here is the change since the previous
            // frame.
            if (mScroller.getCurrY() >= -mInitHeight &&
                    !(mScroller.getCurrY() + getViewHeight() > getLastPageBottom())) {
                scrollY = mScroller.getCurrY();
                dy = scrollY - mLastScrollY;
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            } else {
                mScroller.abortAnimation();
                // When the content is shorter than the view and the fling went down, the lower
                // limit becomes 0 instead of the band top, so the clamp below lands on 0.
                if (getViewHeight() > getLastPageBottom() && mScroller.getCurrY() > 0) {
                    mInitHeight = 0;
                }
                scrollY = Math.max(Math.min(mScroller.getCurrY(), (int) (getLastPageBottom() - getViewHeight())), -mInitHeight);
                // In this branch the clamped position itself, not a difference, is passed to
                // notifyScroll.
                dy = scrollY;
                scrollTo(mScroller.getCurrX(), scrollY);
            }
            Log.d(TAG, "computeScroll,scrollY:" + scrollY + ",dy=" + dy + ",startY:" + mScroller.getStartY() + ",mLastScrollY=" + mLastScrollY);

            invalidate();
            notifyScroll(mScroller.getCurrX(), dy);
            mLastScrollY = scrollY;
            mReader.onScroll(computeScrollRatio());
        } else {
            if (!isInScaleMode) {
                int t = getScrollY();
                // The bottom probe is capped at the last page bottom, so it never names a page
                // past the content; an early return while not ready also skips scrollYEnd and the
                // page toast.
                int b = (int) Math.min(getViewHeight() + t, getLastPageBottom());
                t = findPageByY(t);
                b = findPageByY(b);
                if (t == -1 || b == -1) {
                    Log.d(TAG, "computeScroll t:" + t + ", b:" + b);
                    return;
                }
                Log.d(TAG, "computeScroll t:" + t + ",b:" + b);
                mReader.getPageCacheManager().addPages(t, b);
                mReader.onScrollEnd(computeScrollRatio());
            }
        }
        scrollYEnd();
        int page = getCurPage();
        mReader.setPageToast(page == -1 ? mPageCount - 1 : page, mPageCount);

    }

    /**
     * Created on first use and cached, so the color set before the first draw is the one that
     * stays.
     */
    private Paint getBgPaint() {
        if (bgPaint == null && mBgColor != null) {
            bgPaint = new Paint();
            bgPaint.setColor(mBgColor);
            bgPaint.setAntiAlias(true);
            bgPaint.setFilterBitmap(true);
            bgPaint.setStyle(Paint.Style.FILL);
        }
        return bgPaint;
    }

    private Paint getBgTitlePaint() {
        if (extralBgPaint == null && mExtralBgColor != null) {
            extralBgPaint = new Paint();
            extralBgPaint.setColor(mExtralBgColor);
            extralBgPaint.setAntiAlias(true);
            extralBgPaint.setFilterBitmap(true);
            extralBgPaint.setStyle(Paint.Style.FILL);
        }
        return extralBgPaint;
    }

    /**
     * The View framework has already translated the canvas by the scroll offset, so these
     * rectangles are in content coordinates: the page background from 0 to the last page bottom,
     * and the extra color over the band from -mScrollInitHeight to 0.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.d(TAG, "on draw start!");
        if (!mReader.openBookComplete) {
            return;
        }
        long mDrawStartTime = System.currentTimeMillis();

        int x = getScrollX();
        int y = getScrollY();
        Log.d(TAG, "on draw x:" + x + ",y:" + y);
        int t = findPageByY(y);
        int b = findPageByY(getViewHeight() + y);
        Log.d(TAG, "ondraw top:" + t + " bottom:" + b);
        canvas.save();
        Paint bgPaint = getBgPaint();

        if (bgPaint != null) {
            mBgDrawRect.top = 0;
            mBgDrawRect.left = 0;
            mBgDrawRect.right = getWidth() * scaleRatio;
            mBgDrawRect.bottom = getLastPageBottom();
            canvas.drawRect(mBgDrawRect, bgPaint);
        }
        bgPaint = getBgTitlePaint();
        if (mScrollInitHeight != 0 && bgPaint != null) {
            mBgDrawRect.left = 0;
            mBgDrawRect.top = -mScrollInitHeight;
            mBgDrawRect.right = getWidth() * scaleRatio;
            mBgDrawRect.bottom = 0;
            canvas.drawRect(mBgDrawRect, bgPaint);
        }
        // Because x equals getScrollX(), this only shifts by +scrollY, cancelling the framework's
        // vertical scroll while keeping the horizontal one; each page's own translation then
        // subtracts y again.
        canvas.translate(-x + getScrollX(), getScrollY());

        for (int i = t; i <= b; i++) {
            canvas.save();
            // Puts page i at i * pageHeight + spanY in content coordinates. Example: page height
            // 1000, span 10, y 1500: page 1 is shifted by -490, so its lower part fills the top of
            // the view.
            canvas.translate(
                    0, -(y - (i * mReader.getPageCacheManager().getPageHeight()
                            + mReader.getPageCacheManager().getPageSpanY())));
            mClipRect.left = 0;
            mClipRect.top = 0;
            mClipRect.right = mReader.getPageCacheManager().getFixedWidth();
            mClipRect.bottom = mReader.getPageCacheManager().getFixedHeight();
            mReader.getPageCacheManager().drawCurPage(canvas, i, mClipRect);
            canvas.restore();
        }
        canvas.restore();
        Log.d(TAG, "draw cost time:" + (System.currentTimeMillis() - mDrawStartTime));
        super.onDraw(canvas);
    }

    /**
     * Removes the pending long-press runnable, releases the velocity tracker and stops the
     * Scroller, then drops the reader; it must be the last call, because any later method that
     * reaches mReader throws NullPointerException.
     */
    public void finish() {
        removeCallbacks(mLongPressRunnable);

        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }

        if (mScroller != null) {
            mScroller.abortAnimation();
            mScroller.forceFinished(true);
        }

        mScaleGestureDetector = null;
        mScaleGestureListener = null;
        mReader = null;
        mClipRect = null;
    }

    /**
     * Reads the page count, resets zoom and sizes the cache pages to the view. If the reader is
     * quitting, it returns with openBookComplete still false, so the view stays inert. Otherwise
     * it restores a saved position or starts at the top of the band.
     */
    public void initLayout() {
        mPageCount = mReader.getCodec().getPageCount();
        isInScaleMode = false;
        scaleRatio = 1.f;
        Log.d(TAG, "viewHeight:" + viewHeight + ",viewWidth:" + viewWidth);
        mReader.getPageCacheManager().init();
        mReader.getPageCacheManager().setAllPageSize((getViewWidth()), (getViewHeight()), pageSpanX, pageSpanY);

        if (mReader.isQuit()) {
            return;
        }
        mReader.openBookComplete = true;
        if (mReader.mSetGotoPosition && mReader.mGotoPosition > 0) {
            scaleRatio = mReader.mScale;
            if (getViewWidth() > getViewHeight()) {
                //apply the position with width and height swapped, then swap them back
                setViewSize(getViewHeight(), getViewWidth());
                refresh();
                scrollTo(0, mReader.mGotoPosition);
                setViewSize(getViewHeight(), getViewWidth());
                refresh();
            } else {
                refresh();
                int currY = getScrollY();
                // The saved position is offset by the band height, then limited so the view's
                // bottom does not pass the last page bottom and its top does not go above the
                // band.
                int distanceY = mReader.mGotoPosition - mScrollInitHeight;
                if ((currY + distanceY + getViewHeight()) > getLastPageBottom()) {
                    distanceY = (int) (getLastPageBottom() - getViewHeight() - currY);
                }
                int targetY = currY + distanceY;
                if (targetY < -mScrollInitHeight) {
                    distanceY = -mScrollInitHeight - currY;
                }
                scrollTo(0, distanceY);
            }
            mReader.mSetGotoPosition = false;
        } else {
            scrollTo(0, -mScrollInitHeight);
        }

        // After any path, the band offset that notifyScroll builds on starts fully expanded.
        mDefaultScrollY = -mScrollInitHeight;
        invalidate();
        int page = getCurPage();
        mReader.setPageToast(page == -1 ? mPageCount - 1 : page, mPageCount);
    }

    /**
     * Keeps the view on the same spot after a change of zoom or size: it records the current page
     * index and the offset within that page, resizes the pages, then rebuilds y from the new page
     * height plus offset * scaleRatio. x keeps the view's center: center * scaleRatio minus half
     * the width, clamped to the zoomed overflow. Example: width 1000, scrollX 0, scale 2 give 500.
     */
    public void refresh() {
        int oldY = getScrollY();
        int pageWidth = (int) (getViewWidth() * scaleRatio);

        mReader.cancalRenderTask();

        int pageIndex = findPageByY(oldY);
        int offsetY = (int) (oldY - mReader.getPageCacheManager().getPageHeight() * pageIndex);
        mReader.getPageCacheManager().setAllPageSize(getViewWidth() * scaleRatio,
                getViewHeight() * scaleRatio, pageSpanX * scaleRatio, pageSpanY * scaleRatio);
        int centerX = getScrollX() + getViewWidth() / 2;
        int newX = Math.max(0,
                Math.min(pageWidth - getViewWidth(), (int) (centerX * scaleRatio) - getViewWidth() / 2));
        int newY = (int) (mReader.getPageCacheManager().getPageHeight() * pageIndex + offsetY * scaleRatio);
        // The lower clamp is 0, so refresh always leaves the view at or below the top of page 0,
        // never inside the band.
        newY = (int) Math.max(0, Math.min(newY, getLastPageBottom() - getViewHeight()));

        Log.d(TAG, "refresh,newX:" + getScrollX() + ",newY:" + getScrollY() + ",scaleRatio:" + scaleRatio);

        scrollTo(newX, newY);
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Needs at least 550 px/s and no pinch in progress. Vertically the fling has no bounds,
     * because computeScroll clamps it frame by frame; horizontally it has zero velocity and is
     * bounded to the zoomed overflow. mLastScrollY is seeded so that the first frame's dy is
     * measured from the start. Returns false in every case.
     */
    public boolean fling(int velocityY) {
        Log.i(TAG, "onFling vY:" + velocityY);
        if (!isInScaleMode && Math.abs(velocityY) >= 550) {
            int velocityX = 0;
            int minY = Integer.MIN_VALUE;
            int maxY = Integer.MAX_VALUE;

            int pageWidth = (int) (getViewWidth() * scaleRatio);
            int minX = 0;
            int maxX = Math.max(pageWidth - viewWidth, 0);
            mScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY,
                    minX, maxX, minY, maxY);
            mLastScrollY = mScroller.getStartY();
            invalidate();
            return false;
        }
        return false;
    }

    /**
     * scrollY divided by the scrollable height, capped at 1 but not at 0, so inside the band the
     * value is negative. Example: last bottom 5000, view 1000, scrollY 2000 give 0.5; scrollY -100
     * gives -0.025. It returns 0 when nothing scrolls.
     */
    private float computeScrollRatio() {
        float scrollY = getScrollY();
        float scrollHeight = Math.max(0,
                getLastPageBottom() - getViewHeight());
        if (scrollHeight == 0) return 0.f;

        return Math.min(scrollY / scrollHeight, 1.f);
    }

    /**
     * Page 0, or content that fits in the view, maps to the top of the band, and the last page
     * maps to scrollHeight - mScrollInitHeight. Other pages use their proportional position plus
     * half a page, clamped to [0, scrollHeight]. Example: scrollHeight 9000, 10 pages, page height
     * 1000, page 3 give 2700 + 500 = 3200.
     */
    private int computePageScroll(int page) {
        int scrollHeight = (int) Math.max(0,
                getLastPageBottom() - getViewHeight());
        if (scrollHeight == 0 || page == 0) {
            return -mScrollInitHeight;
        }
        if (page == mPageCount - 1) {
            return scrollHeight - mScrollInitHeight;
        }

        float y = scrollHeight * (((float) page) / mPageCount)
                + mReader.getPageCacheManager().getPageHeight() / 2;
        return Math.max(0, Math.min((int) y, scrollHeight));
    }

    /**
     * Cancels pending renders, then clamps the deltas so that x stays in [0, zoomed width - view
     * width] and y in [band top, max(last bottom - view height, 0)]; the lower y limit is checked
     * last, so it wins when the two conflict. Example: band 100, startY -50, distanceY -80 becomes
     * -50. The int casts drop fractions of a pixel. Returns false in every case.
     */
    public boolean scroll(float distanceX, float distanceY, boolean queueEvent) {
        Log.i(TAG, "scroll distanceX:" + distanceX + ",distanceY:" + distanceY);
        /* Cancel any outstanding render requests */
        mReader.cancalRenderTask();
        int startX = getScrollX();
        int startY = getScrollY();
        int pageWidth = (int) (viewWidth * scaleRatio);
        int minX = 0;
        int maxX = Math.max(pageWidth - viewWidth, 0);
        int extminY = -mScrollInitHeight;
        int extmaxY = Math.max((int) (getLastPageBottom() - getViewHeight()), 0);

        /* Check against scrolling over */
        if (startX + distanceX < minX) distanceX = minX - startX;
        if (startX + distanceX > maxX) distanceX = maxX - startX;
        if (startY + distanceY > extmaxY) {
            distanceY = extmaxY - startY;
        }
        if (startY + distanceY < extminY) {
            distanceY = extminY - startY;
        }
        // true moves at once and reports to notifyScroll; false goes through smoothScrollBy, which
        // does not report.
        if (queueEvent) {
            notifyScroll(startX + distanceX, distanceY);
            scrollBy((int) distanceX, (int) distanceY);
            invalidate();
        } else {
            smoothScrollBy((int) distanceX, (int) distanceY);
        }
        return false;
    }

    /**
     * Posted 100 ms after ACTION_DOWN and removed when a drag starts, a second pointer goes down,
     * the gesture is cancelled or finish runs; if it runs, it stops any Scroller animation still
     * in progress.
     */
    private Runnable mLongPressRunnable = new Runnable() {

        @Override
        public void run() {
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }
    };

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once the book is open, every event is fed to both detectors and the velocity tracker
        // before the state machine below, and the method returns true so the view keeps receiving
        // the rest of the gesture.
        if(!mReader.openBookComplete) {
            return false;
        }
        mScaleGestureDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        super.onTouchEvent(ev);
        final int action = ev.getAction();
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(ev);
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A touch that stops a running fling is not counted as a tap.
                singleTapPossiable = mScroller.isFinished();
                postDelayed(mLongPressRunnable, 100);
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
                isMultiTouch = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    mScroller.forceFinished(true);
                }

                Log.d(TAG, "ACTION_DOWN x:" + ev.getX() + ", y:" + ev.getY() + ", singleTapPossiable:" + singleTapPossiable);
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mIsBeingDragged) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity in px per second, capped at the system maximum; below the minimum,
                    // the drag just reports scroll end.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int initialVelocity;
                    // Above API 7 the velocity of the tracked pointer is read; otherwise the
                    // velocity of the first pointer.
                    if (Build.VERSION.SDK_INT > 7) {
                        initialVelocity = (int) velocityTracker.getYVelocity(mActivePointerId);
                    } else {
                        initialVelocity = (int) velocityTracker.getYVelocity();
                    }
                    if ((Math.abs(initialVelocity)) > mMinimumVelocity) {
                        // Negated because moving the finger up gives a negative velocity while
                        // scrollY must increase.
                        fling(-initialVelocity);
                    } else {
                        mReader.onScrollEnd(computeScrollRatio());
                    }
                    mActivePointerId = INVALID_POINTER;
                    mIsBeingDragged = false;
                } else {
                    // A tap is reported at the ACTION_DOWN position, only for a single pointer
                    // that never moved 10 px and did not stop a fling.
                    if (!isMultiTouch && singleTapPossiable) {
                        mReader.onSingleTap((int) mLastMotionX, (int) mLastMotionY);
                    }
                }

                if (mVelocityTracker != null) {
                    mVelocityTracker.clear();
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                // Runs after the tracker is released; when a fling has just started, the Scroller
                // is busy, so scrollYEnd waits for computeScroll.
                scrollYEnd();
                Log.i("LorriLor", "ACTION_UP x:" + ev.getX() + ", y:" + ev.getY() + ", singleTapPossiable" + singleTapPossiable);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                // Moves are ignored once a second pointer has gone down; isMultiTouch stays set
                // until the next ACTION_DOWN.
                if (activePointerIndex != INVALID_POINTER && !isMultiTouch) {
                    // The tap-cancel test uses a 10 px threshold measured with the first pointer,
                    // separate from the 100 px drag slop.
                    if (Math.abs(ev.getX() - mLastMotionX) >= 10 ||
                            Math.abs(ev.getY() - mLastMotionY) >= 10) {
                        singleTapPossiable = false;
                    }
                    Log.d(TAG, "ACTION_MOVE x:" + ev.getX() + ", y:" + ev.getY() + ", singleTapPossiable:" + singleTapPossiable);
                    final float y = ev.getY(activePointerIndex);
                    final float x = ev.getX(activePointerIndex);
                    final float deltaY = mLastMotionY - y;
                    final float deltaX = mLastMotionX - x;

                    if (!mIsBeingDragged) {
                        // A drag starts 100 px from the down point; the parent may no longer
                        // intercept the gesture, and mLastMove is reset to the current position,
                        // so the first scroll step is 0 instead of the whole slop distance.
                        if (Math.abs(deltaY) > mTouchSlop || Math.abs(deltaX) > mTouchSlop) {
                            final ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            removeCallbacks(mLongPressRunnable);
                            mIsBeingDragged = true;
                            scrollYBegin();
                            mLastMoveY = y;
                            mLastMoveX = x;
                        }
                    }
                    // Deltas since the previous move; mLastMove is updated on every move, even
                    // before a drag starts.
                    final float mLastDelatY = mLastMoveY - y;
                    final float mLastDeltaX = mLastMoveX - x;

                    mLastMoveY = y;
                    mLastMoveX = x;

                    if (mIsBeingDragged) {
                        mReader.onScrollBegin(computeScrollRatio());
                        // mostly vertical movement scrolls vertically only
                        float mverdx = mLastDeltaX;
                        // Example: dy 12 and dx 5 scroll only vertically; dx 12 and dy 5 keep both
                        // components.
                        if (Math.abs(mLastDelatY) > Math.abs(mLastDeltaX)) {
                            mverdx = 0.f;
                        }

                        scroll(mverdx, mLastDelatY, true);
                    }
                }
                break;
            }

            // A second pointer rules out a tap and stops drag moves; the pinch itself is handled
            // by the scale detector.
            case MotionEvent.ACTION_POINTER_DOWN: {
                removeCallbacks(mLongPressRunnable);
                isMultiTouch = true;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                removeCallbacks(mLongPressRunnable);
                mIsBeingDragged = false;
                break;
            }
        }

        return true;
    }

    /**
     * A page that reports itself updated is marked RENDERED, otherwise reset to NONE;
     * postInvalidate can be called from any thread.
     */
    @Override
    public void onRenderSuccess(IPage v) {
        Log.i(TAG, "onRenderSuccess page:" + v.getPageIndex());
        if (v.checkUpdated()) {
            v.setRenderStatue(IPage.RenderStatue.RENDERED);
        } else {
            v.setRenderStatue(IPage.RenderStatue.NONE);
        }
        postInvalidate();
    }

    /**
     * Uses the same visible range as onDraw: pages from the one at scrollY to the one at scrollY
     * plus the view height.
     */
    @Override
    public boolean checkNeedRender(int page) {
        Log.i(TAG, "ondraw checkNeedRender page::" + page);

        int x = getScrollX();
        int y = getScrollY();
        int t = findPageByY(y);
        int b = findPageByY(getViewHeight() + y);
        boolean ret = (page >= t && page <= b);
        return ret;
    }

    /**
     * Failed pages are marked RENDERED, as on success, and a redraw is requested.
     */
    @Override
    public void onRenderFailed(IPage v) {
        Log.i(TAG, "onRenderFailed page:" + v.getPageIndex());
        v.setRenderStatue(IPage.RenderStatue.RENDERED);
        postInvalidate();
    }

    /**
     * Only asks the runtime to run a garbage collection.
     */
    @Override
    public void recycle() {
        System.gc();
    }

    /**
     * Reports 0 before the book is open. Otherwise refresh clamps the scroll first, so the stored
     * Position is never inside the band; in landscape the size is swapped for the reading and
     * swapped back afterwards.
     */
    public void getPosition(Bundle b) {
        if (!mReader.openBookComplete) {
            b.putInt("Position", 0);
            return;
        }
        // Reports the position in portrait coordinates. In landscape, this method swaps the view
        // size while reading the position and then swaps it back.
        boolean swapped = getViewWidth() > getViewHeight();
        if (swapped) {
            setViewSize(getViewHeight(), getViewWidth());
            refresh();
        }
        refresh();
        Log.d("PPTScrollView", "ppt position:" + getScrollY());
        b.putInt("Position", getScrollY());
        b.putFloat("Scale", scaleRatio);
        if (swapped) {
            setViewSize(getViewHeight(), getViewWidth());
            refresh();
        }
    }

    /**
     * Truncates pageCount * ratio and clamps it into [0, pageCount - 1]. Example: 10 pages at
     * ratio 0.55 give page 5; ratio 1 gives 10, clamped to 9; a negative ratio inside the band
     * gives 0.
     */
    public int getCurPage() {
        float ratio = computeScrollRatio();
        return Math.max(0, Math.min((int) (mPageCount * ratio), mPageCount - 1));
    }
}
