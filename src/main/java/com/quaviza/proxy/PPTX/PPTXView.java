/*
 * Lays slides out as fixed-height pages stacked one under another; every position comes from the
 * same few helpers (page width from viewWidth and scaleRatio, height from the slide's aspect, a
 * gap of pageSpanY), so zoom, scroll, drawing and hit tests agree. All scrolling goes through
 * scrollToClamped, which keeps the scroll inside the band-to-end range and feeds notifyBand, while
 * computeScroll runs flings and, on every frame, asks pptx2Local for renders around the view and
 * reports the top page. onDraw paints the pages and their bitmaps, then draws the edit text box,
 * cursor and selection in slide units under each slide's scale. mSelectPage >= 0 marks a live
 * selection, and mEditPage/mExitPage mark the slide being edited and the one waiting for its
 * redrawn picture. Nothing runs before bookOpened or after finish, because each entry point first
 * checks mOpened.
 */
package com.quaviza.proxy.PPTX;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.InputType;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Scroller;

import com.quaviza.TalmeTix.TxShape.TxSlide;
import com.quaviza.TalmeTix.TxShape.TxSlideSpShape;
import com.quaviza.TxShape.TxShape;
import com.quaviza.common.ContextWrapper;

/**
 * Continuously scrolled stack of .pptx slides, one under the other at the view's width times the
 * zoom, with a title band of mScrollInitHeight above the first slide (scrollY runs from
 * -mScrollInitHeight) and mScrollBottomHeight below the last. Slide bitmaps come from PPTX2Local's
 * render threads, which call notifyDraw when one is ready. A long press selects text between two
 * ReaderSelectBar handles; in edit mode the text box being edited is drawn live over its slide and
 * takes typed text through the view's InputConnection.
 */
public class PPTXView extends View implements IPPTXView {
    /**
     * Same value MotionEvent.findPointerIndex returns for an unknown pointer id, so one comparison
     * covers both cases in ACTION_MOVE.
     */
    private static final int INVALID_POINTER = -1;

    private PPTX2Local pptx2Local;
    private TalmeTixImpl mReader;
    /**
     * Gate for the drawing, touch, render-callback and reader entry points: set only by bookOpened
     * and cleared only by finish.
     */
    private boolean mOpened = false;
    private int mPageCount = 0;
    /**
     * Set only by setViewSize; until then the page width and height are 0, and requestRenders
     * returns without asking for anything.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Recomputed by setViewSize from the view size, so the upper zoom limit depends on the screen.
     */
    private float MAX_SCALE_RATIO = 3.0f;
    private float MIN_SCALE_RATIO = 1.0f;
    private float scaleRatio = 1.0f;
    /**
     * Gap between slides in unscaled pixels, multiplied by scaleRatio wherever it is used; it also
     * sits above slide 0.
     */
    private int pageSpanY = 10;
    /**
     * True from onScaleBegin to onScaleEnd; while set, renders are not requested, long presses are
     * ignored and finger moves do not scroll.
     */
    private boolean isInScaleMode = false;

    // title band and bottom margin, and the band offset reported through callback 50
    private int mScrollInitHeight = 0;
    private int mScrollBottomHeight = 0;
    /**
     * Kept within [-mScrollInitHeight, 0] by notifyBand; it changes independently of the scroll
     * position.
     */
    private float mBandY = 0;
    /**
     * Null means that background is not drawn; the setters null the paint so onDraw rebuilds it
     * with the new color.
     */
    private Integer mBgColor = null;
    private Integer mExtralBgColor = null;
    private Paint bgPaint = null;
    private Paint extralBgPaint = null;
    private Paint pagePaint = new Paint();
    private Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Paint selectPaint = new Paint();
    private Paint cursorPaint = new Paint();
    private RectF mRect = new RectF();

    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private int mActivePointerId = INVALID_POINTER;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Baseline for incremental drag scrolling, unlike mLastMotionX/Y, which keep the down point
     * for the slop and tap tests.
     */
    private float mLastMoveX;
    private float mLastMoveY;
    private boolean isMultiTouch = false;
    /**
     * Cleared when the press stopped a fling or the finger moved 10 px or more; a lift then does
     * not count as a tap.
     */
    private boolean singleTapPossiable = false;
    private boolean mIsBeingDragged = false;
    /**
     * Set by any long press, even one that selects nothing, and cleared on the next ACTION_DOWN;
     * while set, moves do not scroll and a lift is not a tap.
     */
    private boolean mLongPressed = false;
    /**
     * Pairs each onScrollBegin with exactly one onScrollEnd, whether the gesture ends in a slow
     * lift, a cancel or the end of a fling.
     */
    private boolean mScrollActive = false;

    // last page reported through setPageToast, and the page range last asked to render
    private int mToastPage = -1;
    /**
     * -1 matches no slide index, so the next requestRenders sees a changed range and releases
     * pictures outside it.
     */
    private int mRenderTop = -1;
    private int mRenderBottom = -1;

    // selection: slide index, path in slide units, and the two handles (page pixels / content)
    private int mSelectPage = -1;
    /**
     * Held in slide units and drawn inside onDraw's scaled canvas, so it follows zoom without
     * being rebuilt.
     */
    private Path mSelectPath = new Path();
    private ReaderSelectBar mStartBar = new ReaderSelectBar();
    private ReaderSelectBar mEndBar = new ReaderSelectBar();
    /**
     * Non-null only while a finger that went down on a handle is dragging it.
     */
    private ReaderSelectBar mDragBar = null;

    // editing: the slide whose selected text box takes input, and the one leaving edit mode
    private boolean mEditing = false;
    private int mEditPage = -1;
    /**
     * Set by exitEditing and cleared in notifyDraw's posted runnable once the slide's new picture
     * arrives; until then onDraw keeps drawing its text box.
     */
    private int mExitPage = -1;
    private Path mCursorPath = new Path();
    /**
     * Pending composing text from the keyboard, not yet inserted into the slide.
     */
    private String mComposing = "";

    public PPTXView(ContextWrapper context, PPTX2Local pptx2Local, TalmeTixImpl reader) {
        super(context.getActivity());
        this.pptx2Local = pptx2Local;
        this.mReader = reader;

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                isInScaleMode = true;
                // A running fling is stopped so it does not keep moving the scroll while the zoom
                // rescales it.
                mScroller.forceFinished(true);
                clearSelection();
                mReader.onScaleBegin(scaleRatio);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The applied ratio is recomputed after clamping, and the content under the focus
                // stays in place: content point (focus + scroll) grows by that ratio.
                float old = scaleRatio;
                // Example: scaleRatio 2.8 and factor 1.2 give 3.36, clamped to 3.0, so ratio is
                // about 1.071; with focus y 500 and scrollY 1000 the content point 1500 becomes
                // about 1607, and the new scrollY about 1107.
                scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(scaleRatio * detector.getScaleFactor(), MAX_SCALE_RATIO));
                float ratio = scaleRatio / old;
                float fx = detector.getFocusX();
                float fy = detector.getFocusY();
                scrollToClamped((fx + getScrollX()) * ratio - fx, (fy + getScrollY()) * ratio - fy);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Renders queued at the old size are dropped; computeScroll asks again at the new one.
                pptx2Local.cancelRenderQueue();
                isInScaleMode = false;
                // Forces the next requestRenders to release the old-size pictures and ask for
                // every visible slide at the new size.
                mRenderTop = -1;
                invalidate();
                mReader.onScaleEnd(scaleRatio);
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses during a drag, a second finger, a zoom or editing do not select.
                if (mIsBeingDragged || isMultiTouch || isInScaleMode || mEditing) {
                    return;
                }
                // Set before the hit test so that a long press on empty space still keeps the lift
                // from tapping and the finger from scrolling.
                mLongPressed = true;
                if (selectAt(e.getX(), e.getY())) {
                    showSelectView();
                }
            }
        });
        mGestureDetector.setIsLongpressEnabled(true);

        mScroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Slop and fling limits come from the system, scaled for screen density.
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();

        pagePaint.setColor(Color.WHITE);
        pagePaint.setStyle(Paint.Style.FILL);
        // Translucent fill, so the selected text stays readable under it.
        selectPaint.setColor(0x5533B5E5);
        selectPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(0xFF1E88E5);
        cursorPaint.setStyle(Paint.Style.STROKE);
        // The view must take focus for requestFocus in enterEditMode to work and for the keyboard
        // to reach its InputConnection.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    //--------------------------------------------------------------------------------------------
    // geometry: page i spans [getPageTop(i), getPageTop(i) + getPageHeight()] in content pixels

    private float getPageWidth() {
        // Example: a 1080 px wide view at zoom 2 gives pages 2160 px wide, wider than the view,
        // which enables horizontal scrolling.
        return viewWidth * scaleRatio;
    }

    private float getPageHeight() {
        float w = pptx2Local.getSlideWidth();
        // Keeps the slide's aspect: a 960x540 slide in a 1080 px page is 607.5 px high; a slide
        // width of 0 gives height 0, so the step is only the gap.
        return w > 0 ? getPageWidth() * pptx2Local.getSlideHeight() / w : 0;
    }

    private float getPageStep() {
        return getPageHeight() + pageSpanY * scaleRatio;
    }

    private float getPageTop(int page) {
        // Example at zoom 1 with height 607.5 and gap 10: the step is 617.5, so slide 2 starts at
        // 1235 + 10 = 1245.
        return page * getPageStep() + pageSpanY * scaleRatio;
    }

    public float getLastPageBottom() {
        // The per-slide step already holds the gap after each slide; the gap above slide 0 and the
        // bottom margin are added once.
        return mPageCount * getPageStep() + pageSpanY * scaleRatio + mScrollBottomHeight;
    }

    private int getMaxScrollY() {
        // 0 when everything fits, so such a document cannot scroll below its top; the lower limit
        // -mScrollInitHeight is applied by the callers.
        return Math.max((int) (getLastPageBottom() - viewHeight), 0);
    }

    private int findPageByY(float y) {
        float step = getPageStep();
        if (step <= 0 || mPageCount <= 0) {
            return 0;
        }
        // A y in the gap above a slide maps to that slide: y 1240 with step 617.5 gives
        // floor(2.008) = 2; negative y (the title band) maps to 0 and y past the end to the last
        // slide.
        return Math.min(mPageCount - 1, Math.max(0, (int) Math.floor(y / step)));
    }

    private float computeScrollRatio() {
        // The scroll as a fraction of the full range, capped at 1; a document that fits in the
        // view reports 0.
        int scrollHeight = getMaxScrollY();
        if (scrollHeight == 0) {
            return 0.f;
        }
        return Math.min((float) getScrollY() / scrollHeight, 1.f);
    }

    private TxSlide getParsedSlide(int page) {
        // Slides not yet parsed give null, and callers then skip drawing the text box, selection
        // and editing for that slide.
        LocalSlide slide = pptx2Local.getSlide(page);
        return (slide != null && slide.isParsed) ? slide.slide : null;
    }

    //--------------------------------------------------------------------------------------------
    // members the reader calls

    public void setViewSize(int width, int height) {
        // A scaled page stays within the 4096 px a canvas can draw, and the cap never goes below
        // MIN_SCALE_RATIO. Example: a width of 1080 gives 3.79, so the cap stays 3.0.
        float MAX_CANVAS_SIZE = 4096f;
        float widthRatio = MAX_CANVAS_SIZE / width;
        float heightRatio = MAX_CANVAS_SIZE / height;
        MAX_SCALE_RATIO = Math.max(Math.min(3.0f, Math.min(widthRatio, heightRatio)), MIN_SCALE_RATIO);
        viewWidth = width;
        viewHeight = height;
        // The current zoom is pulled into the new range, which a smaller view can narrow.
        scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(scaleRatio, MAX_SCALE_RATIO));
        mRenderTop = -1;
    }

    /**
     * New view size at zoom 1, keeping the slide at the top of the view and the offset into it.
     */
    public void RefreshViewSize(int width, int height) {
        // Example: y 1300 at step 617.5 is slide 2 with offset (1300 - 1235) / 617.5 = 0.105; at
        // zoom 1 in a 720 px wide view the step is 415, so the new y is 2.105 * 415, about 874.
        int y = getScrollY();
        int page = findPageByY(y);
        float step = getPageStep();
        float offset = step > 0 ? (y - page * step) / step : 0;
        setViewSize(width, height);
        // The zoom is reset after setViewSize clamps it, so the getPageStep call below uses the
        // new width at zoom 1.
        scaleRatio = 1.f;
        // Renders queued at the old size are dropped before new ones are requested.
        pptx2Local.cancelRenderQueue();
        // A scroll still inside the title band is kept as it was; it is not scaled.
        scrollToClamped(0, y <= 0 ? y : (page + offset) * getPageStep());
        requestRenders();
        invalidate();
    }

    public void bookOpened(TalmeTixImpl reader) {
        mReader = reader;
        // The slide count is read here, so slides added later are not laid out until the next
        // bookOpened.
        mPageCount = (int) pptx2Local.getSlideCount();
        isInScaleMode = false;
        scaleRatio = 1.f;
        mOpened = true;
        // Starts with the band fully shown, matching the top position set below.
        mBandY = -mScrollInitHeight;
        // A position from action 7 (saved by getPosition) is applied once, at its zoom.
        if (mReader.mSetGotoPosition && mReader.mGotoPosition > 0) {
            // The zoom is set before scrolling, since the maximum scroll used to clamp the saved
            // position depends on it.
            scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(mReader.mScale, MAX_SCALE_RATIO));
            scrollToClamped(0, mReader.mGotoPosition);
            mReader.mSetGotoPosition = false;
        } else {
            // Plain scrollTo here does not pass through notifyBand; mBandY was already set above
            // to match the band.
            scrollTo(0, -mScrollInitHeight);
        }
        // Reset so reportPage below always sends the opening page.
        mToastPage = -1;
        mRenderTop = -1;
        requestRenders();
        reportPage();
        invalidate();
    }

    public boolean checkEnableSeek() {
        // Seeking is possible only when the content, bottom margin included, is taller than the
        // view.
        return getLastPageBottom() > viewHeight;
    }

    public boolean isDocumentTop() {
        // Exact match: any scroll, even a pixel into the band, no longer counts as the top.
        return getScrollY() == -mScrollInitHeight;
    }

    public void getPosition(Bundle b) {
        if (!mOpened) {
            b.putInt("Position", 0);
            return;
        }
        // The position is in content pixels at the current zoom, so bookOpened needs the Scale
        // stored next to it to restore it; an unopened view stores no Scale.
        b.putInt("Position", getScrollY());
        b.putFloat("Scale", scaleRatio);
    }

    public void setBgColor(int color) {
        mBgColor = color;
        // The cached paint is dropped so onDraw builds a new one with this color.
        bgPaint = null;
        invalidate();
    }

    public void setExtralColor(int color) {
        mExtralBgColor = color;
        extralBgPaint = null;
        invalidate();
    }

    public void setScrollInitHeight(int height) {
        // A view still at the top follows the band, so the first slide stays just under it.
        boolean top = isDocumentTop();
        mScrollInitHeight = height;
        if (top) {
            scrollTo(getScrollX(), -height);
            mBandY = -height;
        }
    }

    public void setScrollBottomHeight(int height) {
        // Takes effect through getLastPageBottom on the next scroll or draw; the current scroll is
        // not clamped again here.
        mScrollBottomHeight = height;
    }

    /**
     * 0-based page; out-of-range pages go to the first or last. Nothing moves when the whole
     * document fits in the view.
     */
    public void gotoPage(int page) {
        if (!mOpened || mPageCount <= 0) {
            return;
        }
        // Example: page 12 in a 10-slide document becomes 9, and -1 becomes 0.
        page = Math.max(0, Math.min(page, mPageCount - 1));
        if (!checkEnableSeek()) {
            return;
        }
        mScroller.forceFinished(true);
        clearSelection();
        // Slide 0 goes to the document top with the band shown; others put the gap above the slide
        // at the top of the view, capped at the end. Example: page 5 at step 617.5 gives y 3087.
        int y = page == 0 ? -mScrollInitHeight : Math.min((int) (page * getPageStep()), getMaxScrollY());
        // Plain scrollTo: the band offset is not updated for this jump.
        scrollTo(getScrollX(), y);
        requestRenders();
        // The draw pass runs computeScroll, which reports the new page to the host.
        postInvalidate();
    }

    /**
     * The slide at the top of the view, or the last one once scrolled to the end.
     */
    public int getCurrentPageToast() {
        if (mPageCount <= 0) {
            return 0;
        }
        // At the end of the scroll the last slide counts as current, even when a shorter slide
        // higher up still fills the top of the view.
        if (checkEnableSeek() && getScrollY() >= getMaxScrollY()) {
            return mPageCount - 1;
        }
        // Example: scrollY 1300 at step 617.5 gives slide 2; a scroll inside the band gives 0.
        return findPageByY(Math.max(getScrollY(), 0));
    }

    public void setSelectBarBitmap(Bitmap bitmap) {
        // Both handles share one bitmap.
        mStartBar.setBarBitmap(bitmap);
        mEndBar.setBarBitmap(bitmap);
    }

    @Override
    public void notifyDraw(final int index, Object bitmap) {
        if (!mOpened) {
            return;
        }
        if (index == mExitPage) {
            // The slide left edit mode and is drawn with its text again: the text box is no longer
            // drawn over it. It is rendered once more in case that render began before the exit.
            post(new Runnable() {
                public void run() {
                    TxSlide slide = getParsedSlide(index);
                    // Checked again on the UI thread, as another edit session may have started or
                    // ended between the post and the run.
                    if (index == mExitPage && slide != null) {
                        mExitPage = -1;
                        slide.clearRefreshStatus();
                        updateSlide(index);
                    }
                }
            });
        }
        // Only slides within one of the rendered range cause a redraw; pictures for slides out of
        // view are not drawn.
        if (index >= mRenderTop - 1 && index <= mRenderBottom + 1) {
            postInvalidate();
        }
    }

    /**
     * Draws slide idx again (after an edit or undo); the old picture stays until the new one is
     * there.
     */
    public void updateSlide(int idx) {
        if (!mOpened || idx < 0 || idx >= mPageCount) {
            return;
        }
        // The slide's picture is released; the call's last two arguments select this one slide
        // within the whole document's range.
        pptx2Local.releaseRenderSlide(0, mPageCount - 1, idx, true);
        // Queued again only when within one slide of the rendered range, at the current page size;
        // slides farther away are not queued here.
        if (idx >= mRenderTop - 1 && idx <= mRenderBottom + 1) {
            pptx2Local.addRenderSlide(idx, Math.round(getPageWidth()), Math.round(getPageHeight()));
        }
        postInvalidate();
    }

    public void toForceUpdateSpecialSlide(int idx) {
        updateSlide(idx);
    }

    /**
     * While editing, the edited slide is redrawn; otherwise the slide at the top of the view.
     */
    private Runnable mDelayUpdate = new Runnable() {
        public void run() {
            updateSlide(mEditing ? mEditPage : getCurrentPageToast());
        }
    };

    public void toDelayUpdateCurSlide() {
        // Removing the pending run first means calls less than 300 ms apart end in one update, 300
        // ms after the last call.
        removeCallbacks(mDelayUpdate);
        postDelayed(mDelayUpdate, 300);
    }

    /**
     * Puts the cursor in a text box: at the start of the selection if there is one, else at the
     * end of the topmost editable text box in view on the current slide. Then shows the keyboard
     * and reports 225.
     */
    public void enterEditMode(Bundle out) {
        // Edit mode starts only when the reader allows editing.
        if (!mOpened || !mReader.canUIEdit()) {
            return;
        }
        float pw = getPageWidth();
        float ph = getPageHeight();
        int page;
        float x = -1;
        float y = -1;
        TxSlide slide;
        if (mSelectPage >= 0) {
            page = mSelectPage;
            slide = getParsedSlide(page);
            x = mStartBar.getPageX();
            // A handle's page y is the bottom of its line, so 2 px up gives a point inside that
            // line.
            y = mStartBar.getPageY() - 2;
        } else {
            page = getCurrentPageToast();
            slide = getParsedSlide(page);
            if (slide == null) {
                return;
            }
            // Factor from slide units to page pixels at the current page width.
            float scale = slide.getScaleX(Math.round(pw));
            // The view's height and the page top's offset within the view are passed so the shape
            // is picked among those showing.
            TxShape shape = slide.getCanEditShape(0, viewHeight, scale, getPageTop(page) - getScrollY());
            if (shape == null) {
                return;
            }
            Path box = new Path();
            // The centre of the found shape, in page pixels, is probed for a text box; x and y
            // stay -1 on this path.
            slide.getTextBoxPath(box, Math.round(pw), Math.round(ph),
                    (shape.xfm.x + shape.xfm.width / 2) * scale, (shape.xfm.y + shape.xfm.height / 2) * scale);
            // No text box at the shape's centre means edit mode is not entered.
            if (box.isEmpty()) {
                return;
            }
        }
        if (slide == null) {
            return;
        }
        // A running edit session ends first, so its slide gets the exit handling before another
        // slide takes input.
        if (mEditing) {
            exitEditing();
        }
        // The selection handles were already read above; clearing hides the selection view on the
        // host.
        clearSelection();
        slide.setRefreshStatus(TxSlideSpShape.STATE_REFRESHING);
        slide.setTextInputPoint(x, y, Math.round(pw), Math.round(ph));
        // mEditing must be true before restartInput, since onCreateInputConnection returns no
        // connection otherwise.
        mEditing = true;
        mEditPage = page;
        mComposing = "";
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // restartInput makes the keyboard ask for a new InputConnection, now that editing is
            // on.
            imm.restartInput(this);
            imm.showSoftInput(this, 0);
        }
        // the slide is drawn again without the text box, which is now drawn live over it
        updateSlide(page);
        mReader.notifyEnterEditDone();
        invalidate();
    }

    public void exitEditing() {
        // Any selection is cleared even when not editing.
        clearSelection();
        if (!mEditing) {
            return;
        }
        hideInputMethod();
        mEditing = false;
        TxSlide slide = getParsedSlide(mEditPage);
        if (slide != null) {
            // mExitPage keeps onDraw drawing the text box over the slide until notifyDraw delivers
            // the picture rendered with the new text.
            slide.setRefreshStatus(TxSlideSpShape.STATE_EXITTING_REFRESH);
            slide.clearInputOffset();
            mExitPage = mEditPage;
        }
        // The index is saved because mEditPage is reset first; updateSlide ignores -1 when there
        // was no edit page.
        int page = mEditPage;
        mEditPage = -1;
        updateSlide(page);
        invalidate();
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void finish() {
        removeCallbacks(mDelayUpdate);
        if (mVelocityTracker != null) {
            // Dropped so an unfinished gesture does not keep the tracker.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mScroller.forceFinished(true);
        // After finish no entry point does anything, render callbacks included.
        mOpened = false;
        // Only the flags change; a keyboard still showing is not hidden here.
        mEditing = false;
    }

    //--------------------------------------------------------------------------------------------
    // scrolling

    private void scrollToClamped(float x, float y) {
        // Horizontal range exists only when the zoomed page is wider than the view; e.g. 2160 px
        // in a 1080 px view allows 0 to 1080.
        int maxX = Math.max((int) getPageWidth() - viewWidth, 0);
        int newX = (int) Math.max(0, Math.min(x, maxX));
        int newY = (int) Math.max(-mScrollInitHeight, Math.min(y, getMaxScrollY()));
        // Called before scrollTo, since the step given to notifyBand is measured from the old
        // scroll.
        notifyBand(newX, newY - getScrollY());
        scrollTo(newX, newY);
    }

    /**
     * The band offset follows each scroll step within [-mScrollInitHeight, 0] (-height: band shown,
     * 0: hidden) and goes to the host as callback 50 when it changes.
     */
    private void notifyBand(float x, float dy) {
        if (mScrollInitHeight == 0 || dy == 0) {
            return;
        }
        // Example: with a 150 px band shown (-150), scrolling down 40 gives -110; after 150 px it
        // is 0 and hidden; scrolling up shows it again by the same amount.
        float band = Math.max(-mScrollInitHeight, Math.min(mBandY + dy, 0));
        if (band != mBandY) {
            mBandY = band;
            Bundle touchinfo = new Bundle();
            touchinfo.putFloat("touch_x", x);
            touchinfo.putFloat("touch_y", band);
            // The host gets the x position, the band offset and the zoom.
            touchinfo.putFloat("touch_ratio", scaleRatio);
            mReader.onScrollInfo(touchinfo);
        }
    }

    private void fling(int velocityY) {
        int maxX = Math.max((int) getPageWidth() - viewWidth, 0);
        // Vertical only: the horizontal velocity is 0 while the horizontal position stays within
        // the page range; vertical limits match scrollToClamped.
        mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, maxX, -mScrollInitHeight, getMaxScrollY());
        invalidate();
    }

    private void endScroll() {
        // Ends a gesture once, however many places call this.
        if (mScrollActive) {
            mScrollActive = false;
            mReader.onScrollEnd(computeScrollRatio());
        }
    }

    private void reportPage() {
        int page = getCurrentPageToast();
        // Only changes are sent, so scrolling within one slide sends nothing.
        if (page != mToastPage) {
            mToastPage = page;
            mReader.setPageToast(page, mPageCount);
        }
    }

    /**
     * Asks for the slides in view and one on either side at the current size; the pictures of all
     * others are let go when the range changes.
     */
    private void requestRenders() {
        if (isInScaleMode || !pptx2Local.isSuccessOpened() || mPageCount <= 0) {
            return;
        }
        // The slides touching the view's top and bottom edges; the band area maps to slide 0.
        int t = findPageByY(Math.max(getScrollY(), 0));
        int b = findPageByY(getScrollY() + viewHeight);
        int w = Math.round(getPageWidth());
        int h = Math.round(getPageHeight());
        if (w <= 0 || h <= 0) {
            return;
        }
        // On a range change, every picture outside the range widened by one slide is released.
        if (t != mRenderTop || b != mRenderBottom) {
            mRenderTop = t;
            mRenderBottom = b;
            pptx2Local.releaseRenderSlide(Math.max(t - 1, 0), Math.min(b + 1, mPageCount - 1));
        }
        // The visible slides are asked for first, then the range with one neighbour on each side.
        pptx2Local.addRenderSlides(t, b, w, h);
        pptx2Local.addRenderSlides(Math.max(t - 1, 0), Math.min(b + 1, mPageCount - 1), w, h);
    }

    @Override
    public void computeScroll() {
        if (!mOpened) {
            return;
        }
        // True while a fling runs; each step goes through the clamp and band update like a drag.
        if (mScroller.computeScrollOffset()) {
            scrollToClamped(mScroller.getCurrX(), mScroller.getCurrY());
            mReader.onScroll(computeScrollRatio());
            if (mScroller.isFinished()) {
                endScroll();
            } else {
                // Keeps frames coming until the fling finishes.
                postInvalidate();
            }
        }
        // Runs on every draw pass, so any scroll change (fling, drag, gotoPage) leads to render
        // requests and a page report on the next frame.
        requestRenders();
        reportPage();
    }

    //--------------------------------------------------------------------------------------------
    // drawing

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mOpened) {
            return;
        }
        // Backgrounds reach the zoomed page width so horizontal scrolling shows no bare strip.
        float right = Math.max(getWidth(), getPageWidth());
        if (mBgColor != null) {
            if (bgPaint == null) {
                bgPaint = new Paint();
                bgPaint.setColor(mBgColor);
            }
            // The page background starts at y 0; the band above it gets the extra color below.
            mRect.set(0, 0, right, getLastPageBottom());
            canvas.drawRect(mRect, bgPaint);
        }
        if (mExtralBgColor != null && mScrollInitHeight != 0) {
            if (extralBgPaint == null) {
                extralBgPaint = new Paint();
                extralBgPaint.setColor(mExtralBgColor);
            }
            mRect.set(0, -mScrollInitHeight, right, 0);
            canvas.drawRect(mRect, extralBgPaint);
        }
        float pw = getPageWidth();
        float ph = getPageHeight();
        int t = findPageByY(Math.max(getScrollY(), 0));
        int b = findPageByY(getScrollY() + viewHeight);
        for (int i = t; i <= b; i++) {
            float top = getPageTop(i);
            mRect.set(0, top, pw, top + ph);
            // A white page goes under the picture, so a slide still rendering shows white.
            canvas.drawRect(mRect, pagePaint);
            Bitmap image = pptx2Local.getSlideBitmap(i);
            if (image != null) {
                // A picture of another size (during a zoom) is stretched over the page.
                canvas.drawBitmap(image, null, mRect, bitmapPaint);
            }
            TxSlide slide = getParsedSlide(i);
            if (slide == null) {
                continue;
            }
            // Slide-unit to pixel factors for this page size; the canvas below draws in slide
            // units.
            float sx = slide.getScaleX(Math.round(pw));
            float sy = slide.getScaleY(Math.round(ph));
            canvas.save();
            canvas.translate(0, top);
            canvas.scale(sx, sy);
            // The text box is drawn live for the edited slide and for the one leaving edit mode
            // until its new picture arrives.
            if (i == mEditPage || i == mExitPage) {
                slide.drawTextBox(canvas);
            }
            if (i == mEditPage) {
                mCursorPath.reset();
                slide.getCursorPath(mCursorPath, Math.round(pw), Math.round(ph));
                // Divided by sx so the cursor stays 2 px wide on screen after the canvas scale.
                cursorPaint.setStrokeWidth(2 / sx);
                canvas.drawPath(mCursorPath, cursorPaint);
            }
            if (i == mSelectPage) {
                canvas.drawPath(mSelectPath, selectPaint);
            }
            canvas.restore();
        }
        // The handles are placed on each draw because the selected slide's top moves with zoom.
        if (mSelectPage >= 0) {
            placeBar(mStartBar);
            placeBar(mEndBar);
            mStartBar.draw(canvas);
            mEndBar.draw(canvas);
        }
    }

    //--------------------------------------------------------------------------------------------
    // selection

    /**
     * Selects the character under a view point if a text box is there; the handles sit at the
     * bottom of the selection's first and last lines.
     */
    private boolean selectAt(float vx, float vy) {
        // View point to content point, then to page pixels on the slide under it.
        float cy = vy + getScrollY();
        int page = findPageByY(cy);
        float px = vx + getScrollX();
        float py = cy - getPageTop(page);
        TxSlide slide = getParsedSlide(page);
        // A point in the gap above the slide gives a negative py and selects nothing.
        if (slide == null || py < 0 || py > getPageHeight()) {
            return false;
        }
        Path box = new Path();
        // An empty path means the point is not inside any text box.
        slide.getTextBoxPath(box, Math.round(getPageWidth()), Math.round(getPageHeight()), px, py);
        if (box.isEmpty()) {
            return false;
        }
        mSelectPage = page;
        // Both ends are at the touched point; the handles are set from what the slide selects.
        selectText(slide, px, py, px, py);
        // False when the text box yields no selected text, so no selection view is shown.
        return !mSelectPath.isEmpty();
    }

    private void selectText(TxSlide slide, float x1, float y1, float x2, float y2) {
        int pw = Math.round(getPageWidth());
        int ph = Math.round(getPageHeight());
        mSelectPath.reset();
        // The path comes back in slide units; the handles below are stored in page pixels.
        slide.getTextPath(mSelectPath, pw, ph, x1, y1, x2, y2);
        float sy = slide.getScaleY(ph);
        PointF pt = new PointF();
        slide.getSelectStart(pt, pw, ph);
        // x comes from the slide in page pixels; y is the line bottom converted with the vertical
        // scale.
        mStartBar.setPagePos(pt.x, slide.getStartBottom() * sy);
        pt.set(0, 0);
        slide.getSelectEnd(pt, pw, ph);
        mEndBar.setPagePos(pt.x, slide.getEndBottom() * sy);
        invalidate();
    }

    private void placeBar(ReaderSelectBar bar) {
        // Page pixels to content pixels by adding the selected slide's top.
        float y = getPageTop(mSelectPage) + bar.getPageY();
        bar.setPos(bar.getPageX(), y);
        bar.setBelowY(y);
    }

    /**
     * Moves the dragged handle to a content point and selects again between the two handles,
     * each taken just above the bottom of its line.
     */
    private void moveBar(float cx, float cy) {
        TxSlide slide = getParsedSlide(mSelectPage);
        if (slide == null) {
            return;
        }
        // The finger's content y plus the handle's own y offset, minus the page top, gives the
        // handle's page y.
        mDragBar.setPagePos(cx, cy + mDragBar.getYOffset() - getPageTop(mSelectPage));
        // The same 2 px lift as in enterEditMode puts each end inside its line.
        selectText(slide, mStartBar.getPageX(), mStartBar.getPageY() - 2, mEndBar.getPageX(), mEndBar.getPageY() - 2);
    }

    private void showSelectView() {
        TxSlide slide = getParsedSlide(mSelectPage);
        if (slide == null) {
            return;
        }
        RectF rect = new RectF();
        mSelectPath.computeBounds(rect, true);
        float sx = slide.getScaleX(Math.round(getPageWidth()));
        float sy = slide.getScaleY(Math.round(getPageHeight()));
        // Path bounds go from slide units to view coordinates, for the host to place its selection
        // view.
        rect.set(rect.left * sx - getScrollX(), rect.top * sy + getPageTop(mSelectPage) - getScrollY(),
                rect.right * sx - getScrollX(), rect.bottom * sy + getPageTop(mSelectPage) - getScrollY());
        boolean edit = mReader.canUIEdit();
        mReader.notifyShowSelectView(rect, slide.getSelectContent(), edit, !edit);
    }

    private void clearSelection() {
        // A pending handle drag ends even when no selection exists; the host is told only when a
        // selection was showing.
        mDragBar = null;
        if (mSelectPage >= 0) {
            mSelectPage = -1;
            mSelectPath.reset();
            mReader.notifyHideSelectView();
            invalidate();
        }
    }

    //--------------------------------------------------------------------------------------------
    // touch

    private void onTap(float x, float y) {
        // With a selection showing, a tap only clears it.
        if (mSelectPage >= 0) {
            clearSelection();
            return;
        }
        // While editing, a tap on the edited slide moves the cursor; a tap elsewhere falls through
        // to the normal handling.
        if (mEditing) {
            float cy = y + getScrollY();
            if (findPageByY(cy) == mEditPage) {
                TxSlide slide = getParsedSlide(mEditPage);
                if (slide != null) {
                    slide.setTextInputPoint(x + getScrollX(), cy - getPageTop(mEditPage),
                            Math.round(getPageWidth()), Math.round(getPageHeight()));
                    invalidate();
                }
                return;
            }
        }
        // Inside the slides a tap shows or hides the title band.
        if (mScrollInitHeight != 0 && getScrollY() > 0) {
            // Band hidden (0) shows it by -height; any other offset hides it. Only the band offset
            // and the callback change; the scroll stays.
            notifyBand(0, mBandY == 0 ? -mScrollInitHeight : mScrollInitHeight);
        }
        // Reported in view coordinates.
        mReader.onSingleTab((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mOpened) {
            return false;
        }
        // Both detectors see every event before the scroll handling below.
        mScaleGestureDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A press during a fling only stops it.
                singleTapPossiable = mScroller.isFinished();
                mScroller.forceFinished(true);
                mLastMotionX = x;
                mLastMotionY = y;
                // Only the first finger drives scrolling.
                mActivePointerId = ev.getPointerId(0);
                isMultiTouch = false;
                mLongPressed = false;
                mDragBar = null;
                // A press on a handle, tested in content coordinates, starts a handle drag instead
                // of a scroll.
                if (mSelectPage >= 0) {
                    float cx = x + getScrollX();
                    float cy = y + getScrollY();
                    if (mStartBar.isInBarRect(cx, cy)) {
                        mDragBar = mStartBar;
                    } else if (mEndBar.isInBarRect(cx, cy)) {
                        mDragBar = mEndBar;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isMultiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // Moves are ignored during zoom or after a second finger; isMultiTouch stays set
                // until the next down.
                if (index == INVALID_POINTER || isMultiTouch || isInScaleMode) {
                    break;
                }
                x = ev.getX(index);
                y = ev.getY(index);
                // A fixed 10 px limit for taps, separate from the system slop used to start a
                // drag.
                if (Math.abs(x - mLastMotionX) >= 10 || Math.abs(y - mLastMotionY) >= 10) {
                    singleTapPossiable = false;
                }
                // Dragging a handle takes precedence and never scrolls.
                if (mDragBar != null) {
                    moveBar(x + getScrollX(), y + getScrollY());
                    break;
                }
                if (mLongPressed) {
                    break;
                }
                // Crossing the slop starts the drag and stops the parent from taking the rest of
                // the gesture.
                if (!mIsBeingDragged && (Math.abs(y - mLastMotionY) > mTouchSlop || Math.abs(x - mLastMotionX) > mTouchSlop)) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mIsBeingDragged = true;
                    // The move baseline starts where the slop was crossed, so the slop is not scrolled.
                    mLastMoveX = x;
                    mLastMoveY = y;
                    clearSelection();
                    mScrollActive = true;
                    mReader.onScrollBegin(computeScrollRatio());
                }
                if (mIsBeingDragged) {
                    float dx = mLastMoveX - x;
                    float dy = mLastMoveY - y;
                    mLastMoveX = x;
                    mLastMoveY = y;
                    // mostly vertical movement scrolls vertically only
                    if (Math.abs(dy) > Math.abs(dx)) {
                        dx = 0;
                    }
                    // Deltas are finger movement reversed, so content follows the finger.
                    scrollToClamped(getScrollX() + dx, getScrollY() + dy);
                    mReader.onScroll(computeScrollRatio());
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mDragBar != null) {
                    mDragBar = null;
                    showSelectView();
                } else if (mIsBeingDragged) {
                    // Velocity in pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity(mActivePointerId);
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        // scroll offsets grow opposite to the finger
                        fling(-velocity);
                    } else {
                        endScroll();
                    }
                } else if (!isMultiTouch && singleTapPossiable && !mLongPressed) {
                    // Taken only for one finger that stayed within 10 px, did not stop a fling and
                    // did not long-press.
                    onTap(x, y);
                }
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                // Recycled on each lift; the next event obtains a new tracker.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends any drag and scroll without a fling or tap.
                mIsBeingDragged = false;
                mDragBar = null;
                endScroll();
                break;
        }
        return true;
    }

    //--------------------------------------------------------------------------------------------
    // typing

    /**
     * Text goes into the text box being edited at its cursor (del: one character before the
     * cursor is deleted); each change is reported to the host as 104.
     */
    private void editText(String text, boolean del) {
        // Text arriving after editing ended is dropped.
        TxSlide slide = getParsedSlide(mEditPage);
        if (!mEditing || slide == null) {
            return;
        }
        slide.setText(text, del);
        // Each change is reported to the host as a modification.
        mReader.onNotifyFileModified(true, true);
        invalidate();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // The keyboard treats the view as a text editor only while editing.
        return mEditing;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // No connection while not editing, so the keyboard cannot send text.
        if (!mEditing) {
            return null;
        }
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN;
        // Text is not kept in the connection; every change goes straight to the slide through
        // editText.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // A commit replaces pending composing text: composing "ni" followed by a commit of
                // another string inserts only the committed one.
                mComposing = "";
                editText(text.toString(), false);
                return true;
            }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                // Composing text goes in once the keyboard commits or finishes it.
                mComposing = text.toString();
                return true;
            }

            @Override
            public boolean finishComposingText() {
                if (mComposing.length() > 0) {
                    editText(mComposing, false);
                    mComposing = "";
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each of the beforeLength characters is one backward delete.
                for (int i = 0; i < beforeLength; i++) {
                    editText("", true);
                }
                return true;
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only key-down events count: delete removes one character, a key with a character
                // inserts it, and other keys do nothing.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        editText("", true);
                    } else if (event.getUnicodeChar() != 0) {
                        editText(String.valueOf((char) event.getUnicodeChar()), false);
                    }
                }
                return true;
            }
        };
    }
}
