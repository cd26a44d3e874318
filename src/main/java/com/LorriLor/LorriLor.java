/*
 * Opens a presentation document through PPTCodec on a background AsyncTask and shows its pages in
 * a host-supplied FrameLayout, either in a scrolling view or, on request, in a full-page view. The
 * host calls setActivity, then setRootView (which builds the codec and scroll view), then
 * openBook. TaskWorker opens the file, builds RenderService and PageCacheManager, and then hands
 * off to the UI thread, which lays out the scroll view and sets openBookComplete. Host commands
 * arrive as numbered actions through doAction. Results, errors and page events go back through the
 * one IReaderCallbackListener as numbered callbackAction calls carrying Bundles, and toFinish
 * tears the whole chain down.
 */
package com.LorriLor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.quaviza.FileFormat.FileType;
import com.quaviza.common.ContextWrapper;
import com.quaviza.common.ISwitchReader;
import com.quaviza.common.OfficeErrorCode;
import com.tencent.mtt.external.reader.IReader;
import com.tencent.mtt.external.reader.IReaderCallbackListener;

import dalvik.system.DexClassLoader;

public class LorriLor implements IReader {
	private final String TAG = "LorriLor";
	private IReaderCallbackListener myListener = null;
	private ContextWrapper mContext;

	private FrameLayout mRootView = null;
	private PPTScrollView mScrollView = null;
	private PPTPageView mPageView = null;
	private Activity mActivity = null;

	public PPTCodec mCodec;
	PageCacheManager mPageCacheManager = null;

	private RenderService mRenderService = null;
	private PPTBmpRenderService mBmpRenderService = null;

	/**
	 * Set true only on the UI thread in onProgressUpdate, after the scroll view is laid out;
	 * enterPageMode and the view-size action do nothing to the views until then.
	 */
	boolean openBookComplete = false;
	/**
	 * Cleared by openBook, set by toFinish, and readable through isQuit.
	 */
	private boolean forceQuit = false;

	private boolean isNightMode = false;

	private Thread mThread = null;
	/**
	 * These three are written only by action 7, where a position of -1 becomes 0 and a
	 * non-positive scale becomes 1.
	 */
	int mGotoPosition = 0;
	float mScale = 1.f;
	boolean mSetGotoPosition = false;

	private static final int FILM_BACKGROUND_COLOR = 0xff1e1e1e;
	/**
	 * Sentinel meaning enterPageMode did not change the requested orientation, so exitPageMode and
	 * toFinish leave it as it is.
	 */
	private static final int ORIENTATION_NO_CHANGED = -2;
	private int oldOrientation = ORIENTATION_NO_CHANGED;
	/**
	 * Start as the display size in setActivity, are overwritten by action 3, and are reordered
	 * into landscape or portrait order on page-mode entry and exit.
	 */
	private int mDefaultWidth = 0;
	private int mDefaultHeight = 0;
	ISwitchReader mSwitchReader = null;
	/**
	 * Starts at 1 and becomes 3 when the file is encrypted; handleErrorCode turns it into the
	 * "realtype" string sent with every error.
	 */
	public int checkFileType = 1;

	private static final int SCROLL_MODE = 0;
	private static final int PAGE_MODE = 1;
	private int displayMode; // 0.scrollMode, 1.pageMode

	/**
	 * At most one worker is kept; startTask cancels the previous one before creating another.
	 */
	TaskWorker mPPTTaskWorker = null;

	/**
	 * With no switch reader, a zip-format file is reported as an error instead of being handed
	 * over.
	 */
	public LorriLor() {
		Log.d(TAG, "new LorriLor");
		mContext = new ContextWrapper();
	}

	/**
	 * The switch reader gets onSwitch(0) when the opened file turns out to be zip-format.
	 */
	public LorriLor(ISwitchReader sw) {
		Log.d(TAG, "new intenal LorriLor");
		mSwitchReader = sw;
		mContext = new ContextWrapper();
	}

	@Override
	public void setActivity(Activity activity) {
		mActivity = activity;
		mContext.setActivity(activity);
		mDefaultWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		mDefaultHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	public synchronized void setRootView(View view) {
		if (mCodec == null) {
			mCodec = new PPTCodec(mContext,this);
		}

		// first enter scroll mode
		displayMode = SCROLL_MODE;
		mRootView = (FrameLayout) view;
		mScrollView = new PPTScrollView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL);
		mScrollView.setLayoutParams(params);
		
		mScrollView.setViewSize(mDefaultWidth, mDefaultHeight);
		mRootView.addView(mScrollView);
	}

	public synchronized void enterPageMode() {
		if (!openBookComplete || mCodec == null) {
			return;
		}

		if(mCodec != null && mCodec.IsRelease()){
			return;
		}
		displayMode = PAGE_MODE;
		mPageView = new PPTPageView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL);
		mPageView.setLayoutParams(params);

		// If the page shape disagrees with the requested orientation, the orientation is switched
		// and the old value is kept for exitPageMode. Example: a 1024x768 page with portrait
		// requested switches to landscape and keeps portrait to restore.
		oldOrientation = mActivity.getRequestedOrientation();
		if (mCodec != null) {
			if (mCodec.getPageWidth() > mCodec.getPageHeight() && oldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (mCodec.getPageWidth() <= mCodec.getPageHeight() && oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				// The request already matches the page shape, so there is nothing to restore
				// later.
				oldOrientation = ORIENTATION_NO_CHANGED;
			}
		}
		int windowW = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int windowH = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		// isLandscape reads the orientation just requested, since the window may not have turned
		// yet. Example: 1080x1920 with landscape requested becomes width 1920, height 1080.
		int maxXY = Math.max(mDefaultWidth, mDefaultHeight);
		int minXY = Math.min(mDefaultWidth, mDefaultHeight);
		if (isLandscape(windowW, windowH)) {
			mDefaultWidth = maxXY;
			mDefaultHeight = minXY;
		} else {
			mDefaultHeight = maxXY;
			mDefaultWidth = minXY;
		}

		mPageView.setViewSize(mDefaultWidth, mDefaultHeight);
		// Index 0 places the page view beneath the scroll view in the FrameLayout, and the scroll
		// view is then hidden.
		mRootView.addView(mPageView, 0);
		
		// Queued scroll-view renders are dropped before that view's resources are recycled and
		// render results are pointed at the page view; the render service exists whenever
		// openBookComplete is true.
		cancalRenderTask();
		mScrollView.recycle();
		
		mRenderService.setRenderCallback(mPageView);
		mScrollView.setVisibility(View.GONE);
		// The page view opens on the page the scroll view was showing.
		mPageView.setCurPage(mScrollView.getCurPage());
		mPageView.initLayout();
	}

	public synchronized void exitPageMode() {
		// Reverses enterPageMode; reached from action 22 and from the back-press action while in
		// page mode.
		displayMode = SCROLL_MODE;

		if (oldOrientation != ORIENTATION_NO_CHANGED) {
			mActivity.setRequestedOrientation(oldOrientation);
		}

		// The page is read before the page view is removed and finished, so the scroll view can
		// resume there.
		int curPage = mPageView.getCurPage();
		mRootView.removeView(mPageView);

		cancalRenderTask();
		mPageView.recycle();
		mPageView.finish();
		mPageView = null;

		mRenderService.setRenderCallback(mScrollView);

		int windowW = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int windowH = mActivity.getWindowManager().getDefaultDisplay().getHeight();
		int maxXY = Math.max(mDefaultWidth, mDefaultHeight);
		int minXY = Math.min(mDefaultWidth, mDefaultHeight);
		if (isLandscape(windowW, windowH)) {
			mDefaultWidth = maxXY;
			mDefaultHeight = minXY;
		} else {
			mDefaultHeight = maxXY;
			mDefaultWidth = minXY;
		}
		mScrollView.setViewSize(mDefaultWidth, mDefaultHeight);
		mScrollView.setVisibility(View.VISIBLE);
		mScrollView.resumeLayout(curPage);
	}

	/**
	 * A requested orientation decides, since the window may not have turned yet; with none, the
	 * window's own shape does.
	 */
	private boolean isLandscape(int windowW, int windowH) {
		int requested = mActivity.getRequestedOrientation();
		return requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| (requested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && windowW > windowH);
	}

	/**
	 * currentPage is zero-based and is sent one-based. Example: index 4 of 5 sends cur_page 5,
	 * which equals pageCount, so action 14 also fires. A one-page document never fires 14.
	 */
	public void setPageToast(final int currentPage, final int pageCount) {
		if (mActivity != null) {
			// The listener and the scroll view are reached on the UI thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Bundle page = new Bundle();
					int cur_page = currentPage + 1;
					page.putInt("cur_page", cur_page);
					page.putInt("page_count", pageCount);
					if (mScrollView != null) {
						boolean enableSeek = mScrollView.checkEnableSeek();
						page.putBoolean("enable_seek", enableSeek);
					}
					if (myListener != null) {
						myListener.callbackAction(1, page, null);
						// 当前页等于最大页时滚动到底部时才回调通知
						if ((cur_page) == pageCount) {
							// 回调通知上层已经滚动到底部
							if (pageCount > 1) {
								myListener.callbackAction(14, null, null);
							}
						}
					}
				}
			});
		}
	}

	@Override
	public synchronized void openBook(String filename, String fileType) {
		Log.i(TAG, "LorriLor openBook start time:" + System.currentTimeMillis());
		// Resources load before the worker starts, and both flags are reset so a reopen after
		// toFinish starts from a clean state.
		mContext.loadPPTRes();
		Log.i(TAG, "LorriLor openBook start time2:" + System.currentTimeMillis());

		openBookComplete = false;
		forceQuit = false;
		startTask(filename, true);
	}

	// 页视图
	public PPTScrollView getMainView() {
		return mScrollView;
	}

	// 对外接口,收到事件通知回调
	@Override
	public void setListener(IReaderCallbackListener impl) {
		myListener = impl;

	}

	public void notifyCanDisplay() {
		if (myListener != null) {
			// Sent once, from onProgressUpdate, after the first layout of the scroll view.
			myListener.callbackAction(12, null, null);
		}

	}

	public void onSingleTap(int w, int h) {
		if (myListener != null) {
			myListener.onSingleTap(w, h);
		}
	}

	public void onScrollBegin(float orgY) {
		if (myListener != null) {
			myListener.onScrollBegin(orgY);
		}
	}

	public void onScroll(float curY) {
		if (myListener != null) {
			myListener.onScroll(curY);
		}
	}

	public void onScrollEnd(float curY) {
		if (myListener != null) {
			myListener.onScrollEnd(curY);
		}
	}

	public void onScaleBegin(float orgY) {
		if (myListener != null) {
			myListener.onScaleBegin(orgY);
		}
	}

	public void onScaleEnd(float curY) {
		if (myListener != null) {
			myListener.onScaleEnd(curY);
		}
	}

	public void onScrollInfo(Bundle info) {
		if (myListener != null) {
			// Forwarded unchanged to the listener as action 50.
			myListener.callbackAction(50, info, null);
		}
	}

	@Override
	public synchronized void toFinish() {
		{
			Log.d(TAG, "LorriLor toFinish start");
			// The codec is interrupted before services stop and the task is cancelled, so work in
			// progress can end. mCodec is cleared last; TaskWorker reads it into a local for that
			// reason.
			if (oldOrientation != ORIENTATION_NO_CHANGED) {
				mActivity.setRequestedOrientation(oldOrientation);
			}
			openBookComplete = false;
			forceQuit = true;
			mSwitchReader = null;
			if (mCodec != null) {
				mCodec.interrupt();
			}
			if (mBmpRenderService != null) {
				mBmpRenderService.stop();
				mBmpRenderService = null;
			}
			cancelTask();
			mThread = null;
			if (mRenderService != null) {
				mRenderService.stop();
				mRenderService = null;
			}
			if (mPageCacheManager != null) {
				// After this, getPageCacheManager returns null.
				mPageCacheManager.finish(false);
				mPageCacheManager = null;
			}

			if (mRootView != null) {
				mRootView.removeView(mScrollView);
				if (mPageView != null) {
					mRootView.removeView(mPageView);
				}
			}
			if (mScrollView != null) {
				mScrollView.finish();
			}			
			if (mPageView != null) {
				mPageView.recycle();
				mPageView.finish();
			}
			mRootView = null;
			mScrollView = null;
			mPageView = null;
			mActivity = null;
			myListener = null;
			mCodec = null;
			Log.d(TAG, "LorriLor toFinish end");
		}
	}

	/**
	 * doInBackground always returns null; results reach the UI thread only through publishProgress
	 * and onProgressUpdate. With toOpen true it opens the file, and with toOpen false it reloads
	 * records after a verified password.
	 */
	class TaskWorker extends AsyncTask<Object, Object, Object[]> {
		boolean toOpen = true;

		@Override
		protected Object[] doInBackground(Object... params) {
			OfficeErrorCode errCode = OfficeErrorCode.ErrorCode_NO_ERROR;
			// the codec may be cleared by toFinish while this runs
			PPTCodec codec = mCodec;
			if (codec == null) {
				return null;
			}

			if (toOpen) {
				// params[0] is the filename passed to execute by startTask.
				String file = (String) params[0];
				errCode = codec.OpenDocument(file);

				// For an encrypted file the host is asked, through action 312 and
				// "encrypt_support" written into rt, whether it can take a password. If it can, a
				// need-password error is sent, and action 309 later verifies the password and
				// restarts with toOpen false. With no listener nothing is reported.
				if (errCode == OfficeErrorCode.ErrorCode_PPT_File_Encrypt) {
					checkFileType = 3;
					if (myListener != null) {
						Bundle rt = new Bundle();
						myListener.callbackAction(312, null, rt);
						boolean support = rt.getBoolean("encrypt_support", false);
						
						if (support) {
							handleErrorCode(OfficeErrorCode.ERR_CODE_NEED_PASSWORD);
						} else {
							reportErr(OfficeErrorCode.ErrorCode_PPT_File_Encrypt, "ui unsupported to input pwd");
							handleErrorCode(OfficeErrorCode.ErrorCode_PPT_File_Encrypt);
						}
					}

					return null;
				} else if (errCode == OfficeErrorCode.ErrorCode_PPT_File_Format_Zip) {
					codec.release();
					this.publishProgress(errCode);
					return null;
				}
			} else {
				if (codec != null) {
					codec.loadRecords(); // 重入
				}

			}

			// A cancelled task releases the codec and publishes nothing.
			if (!this.isCancelled()) {
				if (mActivity != null) {
					int count = codec.getPageCount();
					// A codec error, zero pages or a missing scroll view all release the codec and
					// send a diagnostic through reportErr (action 210). The codec's own error is
					// reported when there is one, otherwise a generic unknown error.
					if (errCode.IsErr() || count <= 0 || mScrollView == null) {
						codec.release();
						
						String err = "err:" + errCode + ",count:" + count + ",viewNull:" + (mScrollView == null);
						err += "，lastMsg:" + codec.mLastErrMsg;
						reportErr(OfficeErrorCode.ErrorCode_PPT_File_Release, err);

						if (errCode.IsErr()) {
							handleErrorCode(errCode);
						}
						else
						{
							handleErrorCode(OfficeErrorCode.ErrorCode_PPT_UnUnknow);
						}

						return null;
					}

					// The render and cache services are created here, off the UI thread, and
					// render to the scroll view until page mode redirects them.
					mRenderService = new RenderService(codec);

					int pageCount = codec.getPageCount();
					mPageCacheManager = new PageCacheManager(mRenderService, pageCount);

					mScrollView.setViewSize(mDefaultWidth, mDefaultHeight);
					mRenderService.setRenderCallback(mScrollView);
					mRenderService.start();
					this.publishProgress(errCode);
				} else {
					// Without an activity the codec is released but progress is still published;
					// onProgressUpdate then reports a release error if mActivity is still null.
					codec.release();
					this.publishProgress(errCode);
				}

			} else {
				codec.release();
				return null;
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			// Runs on the UI thread. The zip case switches readers or reports an error, a missing
			// codec or activity reports a release error, and otherwise the document is marked open
			// and NO_ERROR is sent as action 19.
			OfficeErrorCode err = (OfficeErrorCode) values[0];
			if (err == OfficeErrorCode.ErrorCode_PPT_File_Format_Zip) {
				if (mSwitchReader != null) {
					mSwitchReader.onSwitch(0);
				} else {
					handleErrorCode(err);
					reportErr(err, "unsupported to try to 07Format file");
				}
			} else {
				if (mCodec == null || mActivity == null) {
					String err2 = "codeNull:" + (mCodec == null) + ",activityNull:" + (mActivity == null);
					reportErr(OfficeErrorCode.ErrorCode_PPT_File_Release, err2);
					handleErrorCode(OfficeErrorCode.ErrorCode_PPT_File_Release);
				} else {
					if (mScrollView != null) {
						mScrollView.initLayout();// 必须放在setOpenComplete前面，否则低一页
						openBookComplete = true;
						notifyCanDisplay();
					}

					handleErrorCode(OfficeErrorCode.ErrorCode_NO_ERROR);
				}
			}

			// 通知总页数
			notifyTotalPageCount();

		}
	}

	@Override
	public void setLibsPath(String rootPath, String exPath) {
		mContext.setJarPath(rootPath);
		mContext.setTempPath(exPath);
	}

	public void setMainView(View mainView) {

	}

	public void addPlugin(DexClassLoader loader, String antName) {

	}

	@Override
	public boolean isDocumentTop() {
		// True when there is no scroll view; in page mode it is always false.
		boolean ret = true;
		if (mScrollView != null) {
			Log.d(TAG, "isDocumentTop:y=" + mScrollView.getScrollY());
			ret = mScrollView.isDocumentTop();
		}

		if (displayMode == PAGE_MODE) {
			ret = false; // 页面模式默认不能调用父类的pull方法
		}

		return ret;
	}

	public void setNightMode(boolean isNight) {
		isNightMode = isNight;
	}

	@Override
	public void doAction(int actionType, Object args, Object result) {
		switch (actionType) {
		// get version
		case 10000:
			// An unreplaced placeholder (one still starting with %QUAVIZA) falls back to a
			// fixed version string.
			String VERSION = "%QUAVIZA_VERSION_STUB%";
			if (VERSION.startsWith("%QUAVIZA")) {
				VERSION = "10.3.0.0";
			}
			if (result != null && result instanceof Bundle) {
				((Bundle) result).putString("version", VERSION);
			}
			break;
		// can zoom
		case 1:
			if (result != null && result instanceof Bundle) {
				((Bundle) result).putBoolean("scale", true);
			}
			break;
		// page and extra background colors
		case 15:
			// Only the colour keys present in the Bundle are applied.
			if (args != null && args instanceof Bundle) {
				Bundle nightColor = (Bundle) args;
				if (mScrollView != null && nightColor.containsKey("page_bgColor")) {
					int pageColor = nightColor.getInt("page_bgColor");
					mScrollView.setBgColor(pageColor);
				}

				if (mScrollView != null && nightColor.containsKey("extral_bgColor")) {
					int extralColor = nightColor.getInt("extral_bgColor");
					mScrollView.setExtralColor(extralColor);
				}
			}

			break;

		// get name
		case 10001:{
			if (result != null && result instanceof Bundle) {
				((Bundle) result).putString("name", "LorriLor");
			}
		}
			break;
		// set position and scale
		case 7: {
			if (args != null && args instanceof Bundle) {
				Bundle bun = (Bundle) args;
				// Missing keys read as 0, so a missing or zero Scale becomes 1.0 and Position -1
				// becomes 0.
				mGotoPosition = bun.getInt("Position");
				mScale = bun.getFloat("Scale");
				mSetGotoPosition = true;
				if (mScale <= 0)
					mScale = 1.0f;
				if(mGotoPosition == -1)
					mGotoPosition = 0;
			}
			break;
		}

		// goto page
		case 307:
			if (args == null || !(args instanceof Bundle)) {
				break;
			}

			Bundle bun = (Bundle) args;

			int progress = bun.getInt("progress");
			if (mScrollView != null) {
				// The "progress" value is used directly as the page passed to gotoPage.
				mScrollView.gotoPage(progress);
			}

			break;

		// set view size
		case 3:
			if (!(args instanceof Bundle)) {
				break;
			}

			Bundle sizeArg = (Bundle) args;
			int w = sizeArg.getInt("view_width");
			int h = sizeArg.getInt("view_height");
			mDefaultWidth = w;
			mDefaultHeight = h;
			// Landscape puts the larger value in width and reverse portrait puts it in height; any
			// other orientation keeps the sizes as given. Example: 1080x1920 sent while landscape
			// is requested becomes 1920x1080.
			int oritation = mActivity == null ? ORIENTATION_NO_CHANGED : mActivity.getRequestedOrientation();

			if (oritation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				mDefaultWidth = Math.max(sizeArg.getInt("view_width"), sizeArg.getInt("view_height"));
				mDefaultHeight = Math.min(sizeArg.getInt("view_width"), sizeArg.getInt("view_height"));
			} else if (oritation == 9) { //ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
				mDefaultWidth = Math.min(sizeArg.getInt("view_width"), sizeArg.getInt("view_height"));
				mDefaultHeight = Math.max(sizeArg.getInt("view_width"), sizeArg.getInt("view_height"));
			}
			Log.d(TAG, "SETVIEWSIZE:w:" + mDefaultWidth + ",h:" + mDefaultHeight);

			// Before the open completes only the stored size changes; the next layout picks it up.
			if (openBookComplete) {
				if (mScrollView != null && displayMode == SCROLL_MODE) {
					mScrollView.RefreshViewSize(mDefaultWidth, mDefaultHeight);
				} else if (mPageView != null && displayMode == PAGE_MODE) {
					mPageView.RefreshViewSize(mDefaultWidth, mDefaultHeight);
				}
			}
			break;
		// extra title and bottom heights of the scroll view
		case 58: {
			if (!(args instanceof Bundle)) {
				break;
			}

			Bundle extraArg = (Bundle) args;
			if(mScrollView != null && extraArg.containsKey("extra_title_height"))
			{
				int Height = extraArg.getInt("extra_title_height");
				mScrollView.setScrollInitHeight(Height);
			}
			
			// Only the presence of the query key matters; its value is not read.
			if(extraArg.containsKey("extra_scroll_query_support"))
			{
				if(result != null && result instanceof Bundle)
				{
					((Bundle) result).putBoolean("extra_supported", true);
				}
			}

			if(mScrollView != null && extraArg.containsKey("extra_bottom_height"))
			{
				int Height = extraArg.getInt("extra_bottom_height");
				mScrollView.setScrollBottomHeight(Height);
			}

			
			break;
		}
		// back press
		case 20000: {
			if(result != null && result instanceof Bundle)
			{
				// In page mode the back press is consumed by returning to scroll mode.
				if(displayMode == PAGE_MODE)
				{
					exitPageMode();
					((Bundle) result).putBoolean("handleBack", true);
				}
				else {
					((Bundle) result).putBoolean("handleBack", false);
				}
			}
			break;
		}
		// verify password
		case 309: {
			if (!(args instanceof Bundle)) {
				break;
			}

			Bundle pwdArg = (Bundle) args;
			String pwd = pwdArg.getString("pwd");

			boolean boolValue = false;
			// Without a codec, "validpass" is false. On success the worker restarts with toOpen
			// false, so the empty filename is never read.
			if (mCodec != null) {
				boolValue = mCodec.verifyPwd(pwd);
				if (boolValue) {
					startTask("", false);
				}
			}

			if (result != null && result instanceof Bundle) {
				((Bundle) result).putBoolean("validpass", boolValue);
			}
			break;
		}
		// encrypt capability
		case 312: {
			if (result != null && result instanceof Bundle) {
				((Bundle) result).putBoolean("encryptEnabled", true);
			}
			break;
		}
		
		// get position
		case 8:{
			if(mScrollView != null && result instanceof Bundle)
			{
				mScrollView.getPosition((Bundle)result);
			}
			break;
		}
		
		//view mode changed event
		case 22:{
			// enterPageMode returns without change until the document is open, so this toggle can
			// leave the reader in scroll mode.
			if (displayMode != PAGE_MODE) {
				enterPageMode();
			}
			else
			{
				exitPageMode();
			}
			break;
		}
		// page to image
		case 331: {
			if(args != null && (args instanceof Bundle) && mCodec != null){
				Bundle obj_bundle =(Bundle) args;
				// Missing keys default to 0.
				int startpage = obj_bundle.getInt("startpage", 0);
				int page_width = obj_bundle.getInt("width", 0);
				int page_height = obj_bundle.getInt("height", 0);
				
				 doPage2Bmp(startpage,page_width,page_height);
			}
		}
		break;
		
		// can convert page to image
		case 332:{
			if(result != null && result instanceof Bundle)
			{
				((Bundle)result).putBoolean("can_page2bmp", true);
			}
		}
		break;
		
		// page size range
		case 333:{
			if(result !=null && result instanceof Bundle){
				int pageW = mCodec.getPageWidth();
				int pageH = mCodec.getPageHeight();
				int startpage = ((Bundle)args).getInt("startpage",-1);
				int endpage = ((Bundle)args).getInt("endpage",-1);
				// A missing or reversed range covers the whole document. Example: start 2, end 1
				// on a 10-page file gives 0 to 9, so ten entries.
				if(startpage <0 || endpage <0 || endpage < startpage){
					startpage = 0;
					endpage = mCodec.getPageCount()-1;
				}
			
				int delta = endpage - startpage +1;
				int[] arr_w = new int[delta];
				int[] arr_h = new int[delta];
				// Every page gets the same size, since the codec reports one page width and
				// height.
				for(int i = 0;i<delta;i++){
					arr_w[i]=pageW;
					arr_h[i]=pageH;
				}
				((Bundle)result).putInt("startpage", startpage);
				((Bundle)result).putInt("endpage", endpage);
				((Bundle)result).putIntArray("page_width_arr", arr_w);
				((Bundle)result).putIntArray("page_height_arr", arr_h);
			}
		}
		break;
		
		default:
			break;
		}
	}

	public void doPage2Bmp(int startPage,int width,int height){
		// Created on first use and reused until toFinish stops it.
		if(mBmpRenderService == null){
			mBmpRenderService = new PPTBmpRenderService(mCodec,this);
		}
		mBmpRenderService.convertItemAtIndex(startPage,width,height);
	}

	public void notifyPage2BmpResult(final Bitmap bmp){
		if(myListener != null){
			Bundle resultBundle = new Bundle();
			// The bitmap travels as the third argument, with an empty Bundle as the second.
			myListener.callbackAction(302, resultBundle, bmp);
		}
	}
	
	public PageCacheManager getPageCacheManager() {
		return mPageCacheManager;
	}

	public void cancalRenderTask() {
		// The render service exists only after a successful open.
		mRenderService.cancelRenderQueue();
	}

	public static void checkQuit() {
	}

	public boolean isQuit() {
		return forceQuit;
	}

	public String getVersion() {
		return null;
	}

	void startTask(String filename, boolean toOpen) {
		// cancelTask always clears the field, so a new worker is always created after this.
		if (mPPTTaskWorker != null) {
			cancelTask();
		}

		if (mPPTTaskWorker == null) {
			mPPTTaskWorker = new TaskWorker();
			mPPTTaskWorker.toOpen = toOpen;
			mPPTTaskWorker.execute(filename);
		}
	}

	void cancelTask() {
		if (mPPTTaskWorker != null) {
			// cancel(true) may interrupt the background thread.
			mPPTTaskWorker.cancel(true);
		}

		mPPTTaskWorker = null;
	}

	private void notifyTotalPageCount() {
		if(mCodec == null || myListener == null){
			return;
		}
		int maxPage = mCodec.getPageCount();
		Bundle result = new Bundle();
		result.putInt("totalpage", maxPage);
		result.putBoolean("finish", true);// 表示获取maxpage已经完成了
		// Sent as action 303, with the totals in the third argument and an empty Bundle in the
		// second.
		myListener.callbackAction(303, new Bundle(), result);
	}
	
	public Activity getActivity() {
		return mActivity;
	}
	
	public PPTCodec getCodec() {
		return mCodec;
	}

	void reportErr(OfficeErrorCode errCode, String msg) {
		Bundle bd = new Bundle();
		bd.putInt("errcode", errCode.Code());
		bd.putString("errmsg", msg);

		if (myListener != null) {
			// Diagnostics go out as action 210 and are dropped when no listener is set.
			myListener.callbackAction(210, bd, null);
		}
	}

	private void handleErrorCode(OfficeErrorCode er) {
		if (myListener != null) {
			// Sent as action 19, with the error's own Bundle plus "realtype" and its numeric code
			// as the third argument.
			Bundle bd = er.Bundle();
			bd.putString("realtype", FileType.GetFileTypeStrFromPPT(checkFileType));
			myListener.callbackAction(19, bd, er.Code());
		}
	}

}
