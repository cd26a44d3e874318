/*
 * Shows one page of a document at a time, lets the user pinch-zoom and pan inside that page, and
 * turns pages on a fast, mostly horizontal swipe. Touch events go through onTouchEvent, which
 * feeds the scale detector and a velocity tracker and pans through scroll and smoothScrollBy. On
 * release it either calls fling, which reaches the neighbouring page through gotoPage, or reports
 * a single tap. The zoom factor scaleRatio, the scroll offset and mCurPage are shared by drawing,
 * scrolling and the page cache, and the cache is resized whenever the zoom changes. Drawing, touch
 * handling and computeScroll do nothing until the reader's openBookComplete is set.
 */
package com.LorriLor;

import android.graphics.Canvas;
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

/**
 * As the render callback, the view limits rendering to pages near the current one and redraws when
 * a render finishes.
 */
public class PPTPageView extends View implements RenderService.RenderCallback {
	private final String TAG="PPTPageView";
	VelocityTracker mVelocityTracker;
	private Scroller mScroller;
	private int mTouchSlop;
	private int mMinimumVelocity;
	private int mMaximumVelocity;
	/**
	 * Time of the last smoothScrollBy call, which decides whether the next call animates or jumps.
	 */
	private long mLastScroll;
	static final int ANIMATED_SCROLL_GAP = 250;

	private LorriLor mReader;

	private int viewHeight = 0;
	private int viewWidth = 0;
	private int mCurPage;
	private int mPageCount = 0;

	/**
	 * Set between onScaleBegin and onScaleEnd; it blocks page turns in fling and the idle cache
	 * update in computeScroll.
	 */
	private boolean isInScaleMode = false;
	/**
	 * Upper zoom limit, recomputed by setViewSize from the view size.
	 */
	private float MAX_SCALE_RATIO = 3.0f;
	private float MIN_SCALE_RATIO = 1.0f;
	private float scaleRatio = 1.0f;

	/**
	 * Letterbox margins around the page, recomputed by calcPageSpan; these starting values hold
	 * until it runs.
	 */
	private int pageSpanY = 10;
	private int pageSpanX = 0;

	private final int GOTO_NEXT_PAGE = 0;
	private final int GOTO_PRE_PAGE = 1;
	private final int FLING_VELOCITY = 300;

	private RectF mClipRect;

	private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener;
	private ScaleGestureDetector mScaleGestureDetector;

	/**
	 * Focus of the previous scale event; null means the current pinch has not reported one yet, so
	 * its first onScale only records the focus.
	 */
	private Float mLastFocusX;
	private Float mLastFocusY;

	private boolean mIsBeingDragged = false;
	private static final int INVALID_POINTER = -1;
	private int mActivePointerId = INVALID_POINTER;
	/**
	 * mLastMotionX/Y hold the ACTION_DOWN point and mLastMoveX/Y the previous move point; pan
	 * steps use the move point, while the tap and swipe-angle tests compare the two.
	 */
	private int mLastMoveX;
	private int mLastMotionX;
	private int mLastMotionY;
	private int mLastMoveY;

	public PPTPageView(LorriLor reader) {
		super(reader.getActivity());
		mReader = reader;
		mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The factor is applied and clamped, then recomputed as the ratio actually
				// applied; e.g. 2.8 times 1.2 is 3.36, clamped to 3.0, so ratio becomes 3.0/2.8 =
				// 1.071.
				float ratio = detector.getScaleFactor();
				float tmpRatio = scaleRatio;
				scaleRatio *= ratio;
				scaleRatio = Math.max(MIN_SCALE_RATIO, Math.min(scaleRatio, MAX_SCALE_RATIO));

				ratio = scaleRatio/tmpRatio;

				float sX = getScrollX();
				float sY = getScrollY();
				float fX = detector.getFocusX();
				float fY = detector.getFocusY();

				// Scrolling by (previous focus + scroll) times (ratio - 1) keeps the content under
				// the focus fixed: at scroll 100, focus 200 and ratio 1.5, the point at 300 moves
				// to 450, so the view scrolls by 150. Pending renders are cancelled and the cache
				// resized before the scroll.
				if(mLastFocusX != null && mLastFocusY != null){
					final float dx = (mLastFocusX + sX) * (ratio - 1);
					final float dy = (mLastFocusY + sY)	* (ratio - 1);
					mReader.cancalRenderTask();
					mReader.getPageCacheManager().setSinglePageSize(getViewWidth() * scaleRatio, getViewHeight() * scaleRatio, pageSpanX * scaleRatio, pageSpanY * scaleRatio, mCurPage);
					scroll(dx, dy);
					invalidate();
				}
				mLastFocusX = fX;
				mLastFocusY = fY;
				return true;
			}

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				// With the focus cleared, the first onScale only sets a reference point; any
				// running fling is stopped so it does not move the page during the zoom.
				mLastFocusX = null;
				mLastFocusY = null;
				isInScaleMode = true;
				mScroller.abortAnimation();
				mScroller.forceFinished(true);
				mReader.onScaleBegin(0);
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				// When zoomed, the final scale is pushed to the page cache once more.
				if (scaleRatio != 1.0f) {
					mReader.cancalRenderTask();
					mReader.getPageCacheManager().setSinglePageSize(getViewWidth() * scaleRatio, getViewHeight() * scaleRatio, pageSpanX * scaleRatio, pageSpanY * scaleRatio, mCurPage);
					invalidate();
				}
				Log.d("PPTPageView", "Film onScaleEnd accumScale" + scaleRatio);
				isInScaleMode = false;
			}
		};
		mScaleGestureDetector = new ScaleGestureDetector(getContext(), mScaleGestureListener);
		init();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	private void init() {
		mScroller = new Scroller(getContext());
		mClipRect = new RectF();
		final ViewConfiguration configuration = ViewConfiguration.get(getContext());
		// The touch slop is a fixed 100 pixels, not the system value, so a drag starts only after
		// the finger moves that far from the down point.
		mTouchSlop = 100;
		mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}
	
	/**
	 * Calls more than ANIMATED_SCROLL_GAP ms apart start a Scroller animation that computeScroll
	 * plays out. Closer calls, as during a drag, cancel any animation and jump at once, so rapid
	 * move events do not stack animations.
	 */
	public final void smoothScrollBy(int dx, int dy) {
		Log.w("Reader smoothScrollBy", "Film smoothScrollBy dx:" + dx + "dy:" + dy);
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
	
	public void setViewSize(int width, int height) {
		float max = 1024 * 4;
		float ww = max / width;
		float wh = max / height;
		// The zoom limit keeps the scaled page within 4096 pixels on its longer side, bounded to
		// MIN_SCALE_RATIO..3.0; e.g. width 1080 gives 4096/1080 = 3.79, so the limit is 3.0,
		// while height 2000 gives 2.048, so the limit is 2.048.
		MAX_SCALE_RATIO = Math.max(Math.min(3.0f, Math.min(ww, wh)), MIN_SCALE_RATIO);
		viewWidth = width;
		viewHeight = height;
	}
	
	public int getViewHeight() {
		return viewHeight;
	}
	
	public int getViewWidth() {
		return viewWidth;
	}

	/**
	 * Because scaleRatio is reset to 1 before refresh, refresh only resizes the cache to the new
	 * view size, and the scroll offset stays as it is.
	 */
	public void RefreshViewSize(int width, int height) {
		setViewSize(width, height);
		scaleRatio = 1.0f;
		refresh();
		invalidate();
	}

	@Override
	public void computeScroll() {
		if(!mReader.openBookComplete) return;
		boolean scrolling = mScroller.computeScrollOffset();
		if (scrolling) {
			if(mScroller.getCurrY()<0||mScroller.getCurrY()+getViewHeight()>(int)(getViewHeight()*scaleRatio)){
				mScroller.abortAnimation();
				int maxY = (int)(getViewHeight()*scaleRatio) - getViewHeight();
				maxY = Math.max(Math.min(mScroller.getCurrY(), maxY), 0);
				scrollTo(mScroller.getCurrX(), maxY );
			}else{
				scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			}
			invalidate();
		}else if(!isInScaleMode){
			if(mCurPage<0||mCurPage>mPageCount-1){Log.e(TAG, "mCurPage:"+mCurPage); return ;}
			mReader.getPageCacheManager().addPage(mCurPage, true);
			mReader.setPageToast((mCurPage==-1)?mPageCount-1:mCurPage, mPageCount);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(mReader.openBookComplete == false)
			return;
		float sX = getScrollX();
		float sY = getScrollY();
		sX = sX - mReader.getPageCacheManager().getPageSpanX();
		sY = sY - mReader.getPageCacheManager().getPageSpanY();
		canvas.save();
		canvas.translate(-sX+getScrollX(), -sY+getScrollY());
		canvas.scale(scaleRatio, scaleRatio);
		mClipRect.left = 0;
		mClipRect.top = 0;
		mClipRect.right = mReader.getPageCacheManager().getFixedWidth();
		mClipRect.bottom = mReader.getPageCacheManager().getFixedHeight();
		mReader.getPageCacheManager().drawCurPage(canvas, mCurPage, mClipRect);
		canvas.restore();
		super.onDraw(canvas);
	}

	/**
	 * Releases the velocity tracker, stops any fling and drops this view's references to the
	 * reader, scroller and detectors.
	 */
	public void finish() {
		if (this.mVelocityTracker != null) {
			this.mVelocityTracker.recycle();
			this.mVelocityTracker = null;
		}
		if (this.mScroller != null) {
			this.mScroller.abortAnimation();
			this.mScroller.forceFinished(true);
		}
		mScaleGestureDetector = null;
		mScaleGestureListener = null;
		mScroller = null;
		mReader = null;
		mClipRect = null;
	}
	
	/**
	 * Reads the page count and page size from the codec, so it needs the document loaded and
	 * setViewSize already called. It resets zoom and sizes every page in the cache; if the reader
	 * is quitting, the scroll reset and redraw are skipped.
	 */
	public void initLayout() {
		mPageCount = mReader.getCodec().getPageCount();
		calcPageSpan();
		isInScaleMode = false;
		scaleRatio = 1.0f;
		mReader.getPageCacheManager().setAllPageSize(getViewWidth(), getViewHeight(), pageSpanX, pageSpanY);
		if(mReader.isQuit()) return;
		scrollTo(0, 0);
		invalidate();
	}
	
	/**
	 * Centres the page by adding margins on one axis. E.g. a 4:3 page (1.333) in a 1080x1920 view
	 * (0.5625) is relatively wider, so pageSpanY = (1920 - 1080/1.333)/2 = 555 and pageSpanX = 0.
	 */
	public void calcPageSpan() {
		int scrWidth = mReader.getCodec().getPageWidth();
		int srcHeight = mReader.getCodec().getPageHeight();

		int dstWidth = getViewWidth();
		int dstHeight = getViewHeight();

		float srcRatio = (float)scrWidth/srcHeight;
		float dstRatio;

		if( srcRatio < (dstRatio = (float)dstWidth/dstHeight) ) {
			pageSpanX = (int)((dstWidth - dstHeight*srcRatio)/2);
			pageSpanY = 0;
		} else if( srcRatio > dstRatio ) {
			pageSpanX = 0;
			pageSpanY = (int)((dstHeight - dstWidth/srcRatio)/2);
		} else {
			pageSpanX = 0;
			pageSpanY = 0;
		}
	}

	public void setCurPage(int page) {
		mCurPage = page;
	}
	
	public int getCurPage() {
		return mCurPage;
	}
	/**
	 * Moves the current zoom into the cache. The page is resized to view size times scaleRatio,
	 * the scroll moves so the old view centre maps to its scaled position, and scaleRatio drops
	 * back to 1. E.g. at scroll (0,0) in a 1000x2000 view at scale 2, the centre (500,1000)
	 * becomes (1000,2000), so the view scrolls to (500,1000).
	 */
	public void refresh()
	{
		mReader.cancalRenderTask();
		int pageW =(int) (getViewWidth() * scaleRatio);
		int pageH = (int) (getViewHeight() * scaleRatio);
		
		mReader.getPageCacheManager().setSinglePageSize(getViewWidth() * scaleRatio, getViewHeight() * scaleRatio, pageSpanX * scaleRatio, pageSpanY * scaleRatio, mCurPage);

		int preViewCenterX = getScrollX() + getViewWidth()/2;
		int preViewCenterY = getScrollY() + getViewHeight()/2;
		int curViewCenterX = (int)(preViewCenterX * scaleRatio);
		int curViewCenterY = (int)(preViewCenterY * scaleRatio);
		int curX = Math.max(0, curViewCenterX - getViewWidth()/2);
		int curY = Math.max(0, curViewCenterY - getViewHeight()/2);
		scrollTo(curX , curY);
		scaleRatio = 1.0f;
		postInvalidate();
	}

	private void initVelocityTrackerIfNotExists() {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
	}

	/**
	 * A positive velocity means next page; the caller negates the finger velocity, so a leftward
	 * swipe advances. Bounds are checked here because gotoPage does not check them. It returns
	 * false in every case, and onScrollBegin runs whenever the speed passes 550, even on the first
	 * or last page.
	 */
	public boolean fling(int velocityX) {
		Log.d(TAG, "onFling vY:" + velocityX);
		if (!isInScaleMode && Math.abs(velocityX) >= 550) {
			if (velocityX > 0
					&& mCurPage < mPageCount - 1) {
				gotoPage(GOTO_NEXT_PAGE);
			} else if (velocityX < 0 && mCurPage > 0) {
				gotoPage(GOTO_PRE_PAGE);
			}
			mReader.onScrollBegin(0);
			invalidate();
			return false;
		} else {
			return false;
		}
	}
	
	/**
	 * Drops any zoom by resizing the cache to the unscaled page, returns to the top-left, then
	 * steps mCurPage and adds it to the cache, passing true when moving forward and false when
	 * moving back.
	 */
	public void gotoPage(int gotoPageDir) {
		if(scaleRatio!= 1.0f)mReader.getPageCacheManager().setSinglePageSize(getViewWidth(), getViewHeight(), pageSpanX, pageSpanY, mCurPage);
		scaleRatio = 1.0f;
		scrollTo(0, 0);
		if (gotoPageDir == GOTO_NEXT_PAGE) {
			mCurPage++;
			mReader.getPageCacheManager().addPage(mCurPage, true);
		} else {
			mCurPage--;
			mReader.getPageCacheManager().addPage(mCurPage, false);
		}
		mReader.setPageToast((mCurPage==-1)?mPageCount-1:mCurPage, mPageCount);
	}
	
	/**
	 * Clamps the distance so the scroll stays inside the zoomed page, then passes it to
	 * smoothScrollBy. E.g. width 1000 at scale 2 allows X 0..1000, so from 900 a request of +200
	 * becomes +100. At scale 1 both ranges are 0, so nothing pans.
	 */
	public boolean scroll(float distanceX, float distanceY) {
		int minX = 0;
		int scrollX = getScrollX();
		int scrollY = getScrollY();
		int canvasW = (int) (viewWidth * scaleRatio);
		int canvasH = (int) (viewHeight * scaleRatio);
		int maxX = Math.max(canvasW - viewWidth, 0);
		int minY = 0;
		int maxY = Math.max(canvasH - viewHeight, 0);
		if (scrollX + distanceX < minX) {
			distanceX = minX - scrollX;
		}
		if (scrollX + distanceX > maxX) {
			distanceX = maxX - scrollX;
		}
		if (scrollY + distanceY < minY) {
			distanceY = minY - scrollY;
		}
		if (scrollY + distanceY > maxY) {
			distanceY = maxY - scrollY;
		}
		smoothScrollBy((int) distanceX, (int)distanceY);
		return false;
	}

	private boolean isMultiTouch = false;
	/**
	 * Posted 100 ms after a finger goes down; unless a drag or a second finger removes it first,
	 * it stops any running fling.
	 */
	private Runnable mLongPressRunnable = new Runnable() {
		public void run() {
			if (mScroller != null && !mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
		}
	};
	/**
	 * Set on a down that did not interrupt a fling and cleared once the finger moves 10 px from
	 * the down point; checked on release.
	 */
	private boolean singleTapPossiable = false;
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(mReader.openBookComplete == false)return false;
		if (mScaleGestureDetector == null) {
			return false;
		}
		// The scale detector sees every event before the drag logic, so pinches are tracked even
		// when the switch below ignores a move.
		mScaleGestureDetector.onTouchEvent(ev);
		super.onTouchEvent(ev);
		final int action = ev.getAction();
		initVelocityTrackerIfNotExists();
		mVelocityTracker.addMovement(ev);
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			// A touch that stops a running fling does not count as a tap.
			singleTapPossiable = mScroller.isFinished();
			postDelayed(mLongPressRunnable, 100);
			mLastMotionX = (int) ev.getX();
			mLastMotionY = (int) ev.getY();
			mActivePointerId = ev.getPointerId(0);
			isMultiTouch = false;
			Log.i("LorriLor", "Film ACTION_DOWN x:" + ev.getX() + ", y:" + ev.getY() + ", singleTapPossiable" + singleTapPossiable);
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN:
			removeCallbacks(mLongPressRunnable);
			isMultiTouch = true;
			break;
		case MotionEvent.ACTION_MOVE: {
			final int pointerIndex = ev.findPointerIndex(mActivePointerId);
			if (pointerIndex == -1) {
				break;
			}
			// isMultiTouch stays set until the next ACTION_DOWN, so lifting the second finger does
			// not resume panning.
			if (isMultiTouch) {// 如果有多点触摸事件，停止滑动
				break;
			}
			if (Math.abs(ev.getX() - mLastMotionX) >= 10 || Math.abs(ev.getY() - mLastMotionY) >= 10) {
				singleTapPossiable = false;
			}
			Log.i("LorriLor", "Film ACTION_MOVE x:" + ev.getX() + ", y:" + ev.getY() + ", singleTapPossiable"
					+ singleTapPossiable);
			final int y = (int) ev.getY(pointerIndex);
			final int x = (int) ev.getX(pointerIndex);
			final int deltaY = mLastMotionY - y;
			final int deltaX = mLastMotionX - x;
			// Once a drag starts, the parent is told not to intercept, and the pending fling stop
			// is cancelled.
			if (!mIsBeingDragged && (Math.abs(deltaY) > mTouchSlop || Math.abs(deltaX) > mTouchSlop)) {
				final ViewParent parent = getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				removeCallbacks(mLongPressRunnable);
				mIsBeingDragged = true;
			}
			// Each event scrolls only by its own step since the previous move point.
			int offsetY = mLastMoveY - y;
			int offsetX = mLastMoveX - x;
			mLastMoveY = y;
			mLastMoveX = x;
			if (mIsBeingDragged) {
				scroll(offsetX, offsetY);
			}

			break;
		}
		case MotionEvent.ACTION_UP: {
			if (mIsBeingDragged) {
				final VelocityTracker velocityTracker = mVelocityTracker;
				// The velocity is in pixels per second, capped at the system maximum, and only X
				// counts. It must beat max(minimum fling, 300) here and 550 inside fling, and the
				// path must be mostly horizontal.
				velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
				int initialVelocity;
				if(Build.VERSION.SDK_INT > 7)
					initialVelocity = (int) velocityTracker.getXVelocity(mActivePointerId);
				else
					initialVelocity = (int) velocityTracker.getXVelocity();
				if (Math.abs(initialVelocity) > Math.max(mMinimumVelocity, FLING_VELOCITY) && checkCanTurnPage()) {
					fling(-initialVelocity);
				}
				mActivePointerId = INVALID_POINTER;
				mIsBeingDragged = false;
			}else if(!isMultiTouch && singleTapPossiable){//单点击事件
				mReader.onSingleTap(mLastMotionX, mLastMotionY);
			}
			// The tracker is recycled on every release, so each gesture starts with a new one.
			if (mVelocityTracker != null) {
				mVelocityTracker.clear();
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
			Log.i("LorriLor", "ACTION_UP x:" + ev.getX() + ", y:" + ev.getY() + ", singleTapPossiable"
					+ singleTapPossiable);
			break;
		}
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(mLongPressRunnable);
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_POINTER_UP: {
			break;
		}
		}
		
		return true;
	}

	@Override
	public boolean checkNeedRender(int page) {
		return Math.abs(mCurPage - page) <= 1;//只渲染当前页及其相邻页
	}

	@Override
	public void onRenderSuccess(IPage page) {
		if(page.checkUpdated())
			page.setRenderStatue(IPage.RenderStatue.RENDERED);
		else
			page.setRenderStatue(IPage.RenderStatue.NONE);
		postInvalidate();
	}

	@Override
	public void onRenderFailed(IPage page) {
		// A failed render gets the same RENDERED status as a successful one, and the view redraws.
		page.setRenderStatue(IPage.RenderStatue.RENDERED);
		postInvalidate();
	}

	@Override
	public void recycle() {
		// Only asks the runtime for a garbage collection.
		System.gc();
	}

	/**
	 * Measures the angle of the line from the down point to the last move point: sinA =
	 * |dy|/length, and a turn is allowed below sin 60° = 0.866. E.g. dx 300, dy 100 gives 0.316,
	 * which is allowed; dx 100, dy 300 gives 0.949, which is refused. A path with no vertical
	 * change returns false.
	 */
	public boolean checkCanTurnPage() {
		float dy = Math.abs(mLastMotionY - mLastMoveY);
		float distance = (float) Math.sqrt((mLastMotionX - mLastMoveX)
				* (mLastMotionX - mLastMoveX) + (mLastMotionY - mLastMoveY)
				* (mLastMotionY - mLastMoveY));
		if (dy == 0 || distance == 0) {
			return false;
		}
		float sinA = dy / distance;
		if (sinA < Math.sin(Math.PI / 3))
			return true;
		else
			return false;
	}

}
