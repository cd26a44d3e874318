/*
 * Shows one slide of an opened presentation at a time, centred in the view and sized to fit it
 * times a zoom ratio, and turns touch input into panning, pinch zoom, horizontal-swipe page turns
 * and single taps. pptx2Local supplies the slide count, slide size and rendered bitmaps. goToPage
 * and the idle branch of computeScroll queue renders of the current slide and its neighbours at
 * the on-screen size, and notifyDraw redraws when the current slide's render arrives. Scroll
 * offsets are kept within half the amount the scaled page overflows the view. Page size comes from
 * viewWidth/viewHeight, which only setViewSize sets, so it stays zero until that is called.
 * mReader is told about taps, zoom start and end, and page changes.
 */
package com.quaviza.proxy.PPTX;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.Scroller;

public class PPTXPageView extends View implements IPPTXView {
    //--------------------------------------
	private int viewHeight = 0;		//显示区域的高度
	private int viewWidth = 0;		//显示区域的宽度
	private int mPageCount = 0;		//页面数量
	private int pageWidth = 0;
	private int pageHeight = 0;

    private static int PAGE_BACKGROUND_COLOR = 0xFF1E1E1E;
    //--------------------------------------
	private int mTouchSlop;
	private Scroller mScroller;
	/**
	 * smoothScrollBy animates only when the previous call is more than this many milliseconds old;
	 * faster calls jump directly.
	 */
	static final int ANIMATED_SCROLL_GAP = 250;
	private long mLastScroll;	
	/**
	 * Recomputed by setViewSize from the view size.
	 */
	private float MAX_SCALE_RATIO = 3.0f;
	private float MIN_SCALE_RATIO = 1.0f;
	/**
	 * Fling threshold in px per second; the larger of this and the system minimum fling velocity
	 * is used.
	 */
	private final int FLING_VELOCITY=300; 
	private int mMinimumVelocity;
	private int mMaximumVelocity;
	private static final int INVALID_POINTER = -1;
	private int mActivePointerId = INVALID_POINTER;
    private VelocityTracker mVelocityTracker;
    private PPTX2Local pptx2Local;
    private TalmeTixImpl mReader;
    //--------------------------------------
    private int mLastMotionX;
    private int mLastMotionY;
    private int mLastMoveX;
    private int mLastMoveY;
    /**
     * Focus of the previous onScale event; null at the start of each pinch, so the first onScale
     * only records it.
     */
    private Float mLastFocusX;
    private Float mLastFocusY;
    //--------------------------------------
    private ScaleGestureDetector mScaleGestureDetector;
    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener;
    private boolean isInScaleMode = false;
    private float scaleRatio = 1.0f;
    private boolean isMultiTouch = false;    //判断是否是多点触控
    private boolean singleTapPossiable = false;
    private boolean mIsBeingDragged = false;
    /**
     * Index of the shown slide; -1 until goToPage succeeds.
     */
    public int mCurPage = -1;
    private Paint bgPaint = null;
    private Paint whitePaint = null;
    private RectF m_onDrawRect = new RectF();
    
    public PPTXPageView(Context context, PPTX2Local pptx2Local, TalmeTixImpl reader)
	{
		super(context);
		this.pptx2Local = pptx2Local;
		this.mReader = reader;

        mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is applied and clamped, then recomputed as the change actually made,
                // so at a limit it becomes 1 and no scroll correction follows. Example: scaleRatio
                // 2.8, factor 1.2 gives 3.36, clamped to 3.0, so the effective ratio is 3.0/2.8 ≈
                // 1.07.
                float ratio = detector.getScaleFactor();
                float tmpRatio = scaleRatio;
                scaleRatio = scaleRatio * ratio;
                scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(scaleRatio, MAX_SCALE_RATIO));
                ratio = scaleRatio / tmpRatio;
                updatePageSize();

                float tx = getScrollX(), ty = getScrollY();
                float fx = detector.getFocusX(), fy = detector.getFocusY();
                if (mLastFocusX != null && mLastFocusY != null) {
                    // The scroll offset grows by (previous focus + current scroll) times the
                    // relative change; e.g. focus 500, scroll 0, ratio 1.1 scrolls by 50 px, which
                    // scroll() then clamps to the page bounds.
                    tx = (mLastFocusX + tx) * (ratio - 1);
                    ty = (mLastFocusY + ty) * (ratio - 1);
                    scroll(tx, ty);
                }
                mLastFocusX = fx;
                mLastFocusY = fy;
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Clearing the focus keeps a focus left over from an earlier pinch from causing a
                // jump.
                mLastFocusX = null;
                mLastFocusY = null;
                isInScaleMode = true;
                // Stops any animated scroll so it does not move the page while zooming.
                mScroller.abortAnimation();
                mScroller.forceFinished(true);

                mReader.onScaleBegin(scaleRatio);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                isInScaleMode = false;
                // Queued renders were sized for the old zoom; the invalidate leads to a draw pass
                // whose computeScroll queues them again at the final size.
                pptx2Local.cancelRenderQueue();
                invalidate();
                mReader.onScaleEnd(scaleRatio);
            }
        };
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), mScaleGestureListener);

        init();
    }


    /**
     * Measures the angle between the ACTION_DOWN point and the last move point. A path with no
     * vertical change gives oppo 0 and returns false. Example: dx 100, dy 50 gives hyp ≈ 111.8 and
     * sin ≈ 0.447, which is below 0.866, so true.
     */
    public boolean checkCanTurnPage(){
        float oppo = Math.abs(mLastMotionY - mLastMoveY);
        float hyp = (float)Math.sqrt((mLastMotionX - mLastMoveX) * (mLastMotionX - mLastMoveX)
                + (mLastMotionY - mLastMoveY) * (mLastMotionY - mLastMoveY));

        if(oppo==0 || hyp==0){
            return false;
        }

        float sinA = oppo / hyp;

        // only mostly horizontal swipes (under 60 degrees) turn the page
        return sinA < Math.sin(1.0471975511965976);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void bookOpened()
	{
        // goToPage does nothing unless pptx2Local reports a successful open.
        mPageCount = (int)pptx2Local.getSlideCount();
		goToPage(0);
		postInvalidate();
	}

	/**
	 * Resets zoom and scroll to the centred fit without changing the page or queueing renders.
	 */
	public void initLayout()
	{		
		mPageCount = (int)pptx2Local.getSlideCount();
        isInScaleMode = false;
        scaleRatio = 1.0f;
        updatePageSize();
        scrollTo(0, 0);
        invalidate();
	}

    private void init() {
        mScroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Fixed at 100 px rather than taken from ViewConfiguration, so a drag only starts once the
        // finger is over 100 px from the down point.
        mTouchSlop = 100;
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private Paint getBgPaint() {
        if (bgPaint == null) {
            bgPaint = new Paint();
            bgPaint.setColor(PAGE_BACKGROUND_COLOR);
            bgPaint.setAntiAlias(true);
            bgPaint.setFilterBitmap(true);
            bgPaint.setStyle(Paint.Style.FILL);
        }

        return bgPaint;
    }

    private Paint getWhitePaint() {
        if (whitePaint == null) {
            whitePaint = new Paint();
            whitePaint.setColor(Color.WHITE);
            whitePaint.setAntiAlias(true);
            whitePaint.setStyle(Paint.Style.FILL);
        }
        return whitePaint;
    }

    /**
     * 移动到一个位置
     *
     * @param dx
     * @param dy
     */
    public final void smoothScrollBy(int dx, int dy) {
        // Calls more than 250 ms apart animate through the Scroller, which computeScroll advances.
        // During a continuous drag, events arrive faster, so the content moves directly with
        // scrollBy after any running animation is aborted.
        if (AnimationUtils.currentAnimationTimeMillis() - mLastScroll > ANIMATED_SCROLL_GAP) {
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

    /**
     * 设置显示区域的尺寸
     *
     * @param w
     * @param h
     */
    public void setViewSize(int w, int h)
    {
        final float MAX_SIZE = 4096.0f;
        // The maximum zoom is set so the scaled page stays within 4096 px per side, but always
        // within MIN_SCALE_RATIO..3.0. For example, for a 1080-wide view, 4096/1080 is about
        // 3.79, then capped at 3.0.
        float maxScaleW = MAX_SIZE / w;
        float maxScaleH = MAX_SIZE / h;
        // The outer max keeps the limit at or above MIN_SCALE_RATIO for very large views; e.g.
        // 5000 px wide gives 0.82, raised to 1.0.
        MAX_SCALE_RATIO = Math.max(Math.min(3.0f, Math.min(maxScaleW, maxScaleH)), MIN_SCALE_RATIO);
        viewWidth = w;
        viewHeight = h;
        Log.d("PPTX", "setViewSize viewWidth:"+viewWidth+" viewHeight:"+viewHeight);
        updatePageSize();
        // Pending renders were sized for the previous view size.
        pptx2Local.cancelRenderQueue();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

	@Override
	protected void onDraw(Canvas canvas) {
        if (!pptx2Local.isSuccessOpened()) {
            return;
        }
        canvas.save();

        int drawW = pageWidth;
        int drawH = pageHeight;
        // The difference is divided as an int before widening. When the page is larger than the
        // view, the offset is negative, so a scroll of ±gap reaches either edge; e.g. view 1080,
        // page 3240 gives curX -1080 and gap 1080.
        float curX = (getViewWidth() - drawW) / 2;
        float curY = (getViewHeight() - drawH) / 2;

        m_onDrawRect.set(curX, curY, curX + drawW, curY + drawH);

        // The white rectangle shows the page area until a bitmap is available.
        canvas.drawRect(m_onDrawRect, getWhitePaint());

        Bitmap image = pptx2Local.getSlideBitmap(mCurPage);
        if (image != null) {
            float w = image.getWidth();
            float h = image.getHeight();
            canvas.translate(curX, curY);
            // The bitmap is stretched to the current page size whatever its resolution, so a
            // render from an older zoom is scaled until a new one arrives.
            canvas.scale(drawW/w, drawH/h);
            canvas.drawBitmap(image, 0, 0, getBgPaint());
        }

        canvas.restore();
	}
	
	@Override
	public void computeScroll() {

        if (!pptx2Local.isSuccessOpened()) {
            return;
        }

        // While the Scroller runs, only the vertical position is clamped here; horizontal targets
        // are already limited by scroll().
        boolean more = mScroller.computeScrollOffset();
        if (more) {
            int h = pageHeight;
            int top_down_gap = Math.max(h - viewHeight, 0) / 2;
            int top_down_negative_gap = -top_down_gap;

            if (mScroller.getCurrY() < top_down_negative_gap || mScroller.getCurrY() > top_down_gap) {
                mScroller.abortAnimation();
                scrollTo(mScroller.getCurrX(), Math.max(Math.min(mScroller.getCurrY(), top_down_gap), top_down_negative_gap));
            } else {
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            }

            invalidate();
        } else {
            // Rendering waits until the pinch ends.
            if (isInScaleMode) {
                return;
            }

            // queue rendering of the current slide and its neighbours at the current size
            int index = mCurPage;
            if (index < 0 || index > mPageCount - 1) {
                return;
            }
            int width, height;
            float w = pptx2Local.getSlideWidth();
            float h = pptx2Local.getSlideHeight();
            // Same size rule as updatePageSize. Example: view 1080x1920, slide 960x540, scale 1
            // gives 1080x608.
            if (getViewWidth() < getViewHeight()) {
                float dh = (getViewWidth() * h / w) * scaleRatio;
                float dw = getViewWidth() * scaleRatio;
                width = Math.round(dw);
                height = Math.round(dh);
            } else {
                float dw = (getViewHeight() * w / h) * scaleRatio;
                float dh = getViewHeight() * scaleRatio;
                width = Math.round(dw);
                height = Math.round(dh);
            }

            Log.d("PPTX", "Render slide width:"+width+" height:"+height);

            // Runs whenever computeScroll is called with no scroll in progress, so these slides
            // are queued again on each such call.
            pptx2Local.addRenderSlide(index, width, height);
            if (index-1>=0)pptx2Local.addRenderSlide(index-1, width, height);
            if (index+1<=mPageCount-1) pptx2Local.addRenderSlide(index+1, width, height);

            mReader.setPageToast(mCurPage == -1 ? mPageCount - 1 : mCurPage, mPageCount);
        }
	}

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    public void setCurPage(int curPage) {
        this.mCurPage = curPage;
    }

    public int getCurPage() {
        return this.mCurPage;
    }

    /**
     * Posted 100 ms after a touch-down; if it runs, it stops a scroll animation still in progress.
     * It is removed on a second finger and on cancel.
     */
    private Runnable mLongPressRunnable = new Runnable() {
        public void run() {
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }
    };
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pptx2Local.isSuccessOpened()) {
            return false;
        }

        // The scale detector sees every event first, so pinch zoom works while single-finger
        // panning is suppressed.
        mScaleGestureDetector.onTouchEvent(event);

        super.onTouchEvent(event);
        final int action = event.getAction();
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(event);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A touch that lands while a scroll animation is running cannot count as a tap.
                singleTapPossiable = mScroller.isFinished();
                postDelayed(mLongPressRunnable, 100);
                mLastMotionX = (int) event.getX();
                mLastMotionY = (int) event.getY();
                mActivePointerId = event.getPointerId(0);
                isMultiTouch = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                removeCallbacks(mLongPressRunnable);

                isMultiTouch = true;
                break;
            }

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(mActivePointerId);
                // After a second finger goes down, moves are ignored until the next ACTION_DOWN.
                if (activePointerIndex == -1 || isMultiTouch) {
                    break;
                }
                // Tap tolerance is a fixed 10 px, separate from the 100 px drag slop.
                if (Math.abs(event.getX()-mLastMotionX) >= 10 || Math.abs(event.getY()-mLastMotionY) >= 10) {
                    singleTapPossiable = false;
                }
                final int y = (int) event.getY(activePointerIndex);
                final int x = (int) event.getX(activePointerIndex);
                int deltaY = mLastMotionY - y;
                int deltaX = mLastMotionX - x;
                // The drag threshold is measured from the down point. Once passed, the parent is
                // asked not to intercept the rest of the gesture.
                if (!mIsBeingDragged && (Math.abs(deltaY) > mTouchSlop || Math.abs(deltaX) > mTouchSlop)) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mIsBeingDragged = true;
                }

                // Scroll deltas are taken from the previous move point, not the down point; moving
                // the finger left gives a positive deltaX.
                deltaY = mLastMoveY - y;
                deltaX = mLastMoveX - x;
                mLastMoveY = y;
                mLastMoveX = x;

                if (mIsBeingDragged) {
                    scroll(deltaX, deltaY);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity is in px per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

                    int initialVelocity;
                    if (Build.VERSION.SDK_INT > 7) {
                        initialVelocity = (int) velocityTracker.getYVelocity(mActivePointerId);
                    } else {
                        initialVelocity = (int) velocityTracker.getYVelocity();
                    }

                    if (Build.VERSION.SDK_INT > 7) {
                        initialVelocity = (int) velocityTracker.getXVelocity(mActivePointerId);
                    } else {
                        initialVelocity = (int) velocityTracker.getXVelocity();
                    }

                    // Only horizontal speed decides. It must exceed the larger of the system
                    // minimum and 300 px/s, and the path must be mostly horizontal.
                    if ((Math.abs(initialVelocity) > Math.max(mMinimumVelocity, FLING_VELOCITY)) && checkCanTurnPage()) {
                        fling(initialVelocity);
                    }

                    mActivePointerId = INVALID_POINTER;
                    mIsBeingDragged = false;//执行到这里 说明已经移动过 直接关闭移动
                } else {
                    // A tap needs no drag, no second finger, and no move of 10 px or more.
                    if (!isMultiTouch && singleTapPossiable) {
                        mReader.onSingleTab(mLastMotionX, mLastMotionY);
                    }
                }

                // The tracker is released after each gesture; initVelocityTrackerIfNotExists
                // obtains a new one on the next event.
                if (mVelocityTracker != null) {
                    mVelocityTracker.clear();
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                mIsBeingDragged = false;
                break;
        }

        return true;
    }
	
	public boolean fling(int velocityX) {

        if(isInScaleMode){
            return false;
        }

        // Positive velocity (finger moving right) goes to the previous slide and negative to the
        // next; goToPage checks bounds again. Returns false in every case.
        if(velocityX > 0 && mCurPage > 0){
            goNextPage(false);
            invalidate();
        }else if(velocityX < 0 && mCurPage < mPageCount-1){
            goNextPage(true);
            invalidate();
        }

        return false;
	}

    public boolean scroll(float distanceX, float distanceY) {
        int currX = getScrollX();
        int currY = getScrollY();

        int w = pageWidth;
        int h = pageHeight;
        // The scroll offset may range over ±half the overflow on each axis, and is 0 when the page
        // fits. Example: page 1620 wide, view 1080 gives gap 270; currX 250 with distanceX 50 is
        // clamped to 20.
        int left_right_gap = Math.max(w - viewWidth, 0) / 2;
        int left_right_negative_gap = -left_right_gap;
        int top_down_gap = Math.max(h - viewHeight, 0) / 2;
        int top_down_negative_gap = -top_down_gap;
        if (currX + distanceX < left_right_negative_gap) {
            distanceX = left_right_negative_gap - currX;
        }
        if (currX + distanceX > left_right_gap) {
            distanceX = left_right_gap - currX;
        }
        if (currY + distanceY < top_down_negative_gap) {
            distanceY = top_down_negative_gap - currY;
        }
        if (currY + distanceY > top_down_gap) {
            distanceY = top_down_gap - currY;
        }
        // Casting to int drops fractional distances.
        smoothScrollBy((int) distanceX, (int) distanceY);

        return false;
    }

    /**
     * 转到下一页面
     *
     * @param next
     */
    public void goNextPage(boolean next) {
        if (next) {
            goToPage(mCurPage + 1);
        } else {
            goToPage(mCurPage - 1);
        }
    }

    /**
     * 转到指定页面
     *
     * @param index
     */
    public void goToPage(int index) {
        if (!pptx2Local.isSuccessOpened()) {
            return;
        }

		if(index < 0 || index > pptx2Local.getSlideCount()-1){
			return;
		}

        mCurPage = index;
        // Every page change resets zoom to 1 and recentres.
        this.scaleRatio = 1;
        updatePageSize();
        scrollTo(0, 0);

        int width, height;
        // A window of two slides on each side, clipped to valid indices; e.g. index 0 of 10 slides
        // gives 0..2.
        int minIndex = Math.max(index - 2, 0);
        int maxIndex = (int) Math.min(index + 2, pptx2Local.getSlideCount() - 1);

        float w = pptx2Local.getSlideWidth();
        float h = pptx2Local.getSlideHeight();
        // With scaleRatio reset to 1, this gives the fitted page size.
        if (getViewWidth() < getViewHeight()) {
            float dh = (getViewWidth() * h / w) * scaleRatio;
            float dw = getViewWidth() * scaleRatio;
            width = Math.round(dw);
            height = Math.round(dh);
        } else {
            float dw = (getViewHeight() * w / h) * scaleRatio;
            float dh = getViewHeight() * scaleRatio;
            width = Math.round(dw);
            height = Math.round(dh);
        }

        pptx2Local.releaseRenderSlide(minIndex, maxIndex);
        pptx2Local.addRenderSlide(index, width, height);
        if (index-1>=0)pptx2Local.addRenderSlide(index-1, width, height);
        if (index+1<=mPageCount-1) pptx2Local.addRenderSlide(index+1, width, height);

        mReader.setPageToast(mCurPage == -1 ? mPageCount - 1 : mCurPage, mPageCount);
    }

	private void updatePageSize() {
        float w = pptx2Local.getSlideWidth();
        float h = pptx2Local.getSlideHeight();
		// Fits the slide to the view width when the view is taller than wide, and otherwise to its
		// height, keeping the aspect ratio before applying zoom. Example: view 1920x1080, slide
		// 960x540 gives 1920x1080 at ratio 1.
		if(getViewWidth() < getViewHeight()){
            float dh = (getViewWidth()*h / w)*scaleRatio;
            float dw = getViewWidth()*scaleRatio;
            pageWidth = Math.round(dw);
            pageHeight = Math.round(dh);
		}else{
            float dw = (getViewHeight()*w / h)*scaleRatio;
            float dh = getViewHeight()*scaleRatio;
            pageWidth = Math.round(dw);
            pageHeight = Math.round(dh);
		}

        Log.d("PPTX", "updatePageSize pageWidth:"+pageWidth+" pageHeight:"+pageHeight);
	}

    @Override
    public void notifyDraw(final int index, final Object userdata) {
        if (!pptx2Local.isSuccessOpened()) {
            return;
        }

        if (isInScaleMode) {
            return;
        }

        if (index == mCurPage) postInvalidate();
    }

    /**
     * Releases the tracker, stops the Scroller and drops the detector, Scroller and pptx2Local.
     * Most methods dereference these, so the view cannot be used afterwards.
     */
    public void finish() {
        if (null != mVelocityTracker) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        if (null != mScroller) {
            mScroller.abortAnimation();
            mScroller.forceFinished(true);
        }
        mScaleGestureDetector = null;
        mScaleGestureListener = null;
        mScroller = null;
        pptx2Local = null;
    }
}
