/*
 * Connects a slide-document engine to a host reader interface. The host supplies an activity,
 * library paths, a listener and a root view, then opens a file, sends numbered actions through
 * doAction, and ends with toFinish. setRootView must run before openBook, because openBook uses
 * the engine object and scroll view that setRootView creates. Parsing runs on a background thread
 * that holds this object's lock, and the results are posted back to the UI thread. View and engine
 * events are forwarded to the listener as numbered callback actions. A scroll view and a full-page
 * view take turns on screen, and entering page mode may force an orientation that toFinish or
 * leaving page mode restores.
 */
package com.quaviza.proxy.PPTX;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaviza.FileFormat.FileType;
import com.quaviza.common.ContextWrapper;
import com.quaviza.common.OfficeErrorCode;
import com.quaviza.common.OfficeException;
import com.quaviza.edit.RevertableCenter;
import com.quaviza.edit.RevertableWrapper;
import com.tencent.mtt.external.reader.IReader;
import com.tencent.mtt.external.reader.IReaderCallbackListener;

import dalvik.system.DexClassLoader;

import java.io.File;

public class TalmeTixImpl implements IReader {

  /**
   * displayMode starts at 0, so a new instance is in scroll mode until action 22 switches it.
   */
  private static int SCROLL_MODE = 0;
  private static int PAGE_MODE = 1;
  /**
   * Sentinel held in oldOrientation meaning there is no orientation to restore.
   */
  public static int ORIENTATION_NO_CHANGED = -2;

  public Activity mActivity = null;
  FrameLayout mRootView = null;
  PPTXView mView = null;
  PPTXPageView mPageView = null;
  PPTX2Local mPPTX2Local = null;
  String mTempPath = null;
  String mCachePath = null;

  private IReaderCallbackListener mListener = null;
  boolean bFinished = false;
  private String mFilePath = null;
  private Thread openBookThread = null;
  /**
   * Holds the requested orientation that was in effect before enterPageMode forced a new one;
   * exitPageMode and toFinish put it back unless it is the sentinel.
   */
  private int oldOrientation = ORIENTATION_NO_CHANGED;
  private int displayMode;

  public boolean mSetGotoPosition = false;
  public int mGotoPosition = 0;
  public float mScale = 1F;
  /**
   * Window size in pixels, reset by setActivity and action 3, and swapped by the mode switches so
   * that width is the longer side in landscape.
   */
  public int mDefaultWidth = 0;
  public int mDefaultHeight = 0;

  /**
   * Only action 316 sets this, and only to true; canUIEdit combines it with mEnc.
   */
  boolean mEditEnabled = false;
  boolean mEnc = false;
  /**
   * Passed to FileType.GetFileTypeStrFromPPT in handleErrorCode to fill the "realtype" entry of
   * error reports.
   */
  public int checkFileType = 2;
  private ContextWrapper mContext;

  /**
   * The same ContextWrapper given to RevertableCenter.Init here is passed to every later undo
   * call, so the instance and its undo history stay tied together.
   */
  public TalmeTixImpl() {
    Log.d("TalmeTixImpl", "new TalmeTixImpl");
    mContext = new ContextWrapper();
    RevertableCenter.Init(mContext);
  }

  @Override
  public void setActivity(Activity activity) {
    mActivity = activity;
    mContext.setActivity(activity);
    // Reads the display size once as the first view size; action 3 and the page-mode switches
    // replace it later.
    mDefaultWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
    mDefaultHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
  }

  /**
   * This and the following forwarders do nothing while no listener is set.
   */
  public void onSingleTab(int x, int y) {
    if (this.mListener != null) {
      this.mListener.onSingleTap(x, y);
    }
  }

  public void onScrollBegin(float progress) {
    if (this.mListener != null) {
      this.mListener.onScrollBegin(progress);
    }
  }

  public void onScroll(float progress) {
    if (this.mListener != null) {
      this.mListener.onScroll(progress);
    }
  }

  public void onScrollEnd(float progress) {
    if (this.mListener != null) {
      this.mListener.onScrollEnd(progress);
    }
  }

  public void onScaleBegin(float f) {
    if (this.mListener != null) {
      this.mListener.onScaleBegin(f);
    }
  }

  public void onScaleEnd(float f) {
    if (this.mListener != null) {
      this.mListener.onScaleEnd(f);
    }
  }

  /**
   * Scroll details reach the listener as callback action 50.
   */
  public void onScrollInfo(Bundle result) {
    if (this.mListener != null) {
      this.mListener.callbackAction(50, result, null);
    }
  }

  public void onNotifyFileModified(final boolean modified, final boolean canSave) {
    // The engine's manual-save mark is cleared before the listener hears of the change.
    if (mPPTX2Local != null) {
      mPPTX2Local.clearManuSaved();
    }
    if (mListener != null) {
      Bundle modifyInfo = new Bundle();
      modifyInfo.putBoolean("modified", modified);
      modifyInfo.putBoolean("save", canSave);
      mListener.callbackAction(104, modifyInfo, null);
    }
  }

  /**
   * currentPage is zero-based and is reported one-based. For example, currentPage 4 with pageCount
   * 5 gives cur_page 5, which equals pageCount, so action 14 follows action 1. A one-page document
   * never sends 14. Nothing is posted when no activity is set.
   */
  public void setPageToast(final int currentPage, final int pageCount) {
    if (mActivity != null) {
      mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Bundle rst = new Bundle();
          int cur_page = currentPage + 1;
          rst.putInt("cur_page", cur_page);
          rst.putInt("page_count", pageCount);
          if (null != mView) {
            // enable_seek is added only while the scroll view exists.
            boolean enableSeek = mView.checkEnableSeek();
            rst.putBoolean("enable_seek", enableSeek);
          }
          if (mListener != null) {
            mListener.callbackAction(1, rst, null);
            if (cur_page == pageCount && pageCount > 1) {
              mListener.callbackAction(14, null,
                  null);
            }
          }
        }
      });
    }
  }

  @Override
  public void setRootView(View view) {
    mRootView = (FrameLayout) view;

    // A PPTX2Local is created only with a new mView, so an existing mView keeps the PPTX2Local it
    // was built with, and the book is parsed into that one.
    mRootView.removeAllViews();
    if (null == mView) {
      mPPTX2Local = new PPTX2Local(mContext);
      mView = new PPTXView(mContext, mPPTX2Local, this);
      mPPTX2Local.addViewCallBack(mView);
      FrameLayout.LayoutParams lp =
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);

      mView.setLayoutParams(lp);
    } else {
      // Reuses the layout params set when the view was first built; the cast relies on them being
      // FrameLayout params.
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mView.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

      mView.setLayoutParams(lp);
    }
    // The current default size is applied on every call, so a view that is re-attached picks up
    // any size change.
    mView.setViewSize(mDefaultWidth, mDefaultHeight);
    mRootView.addView(mView);
  }

  public void setMainView(View view) {

  }

  /**
   * Runs on the open thread while holding the instance lock. There are three ways out: a thrown
   * error, the engine's bOpenFailed flag, or a posted UI step that checks for cancellation and
   * format errors before reporting success.
   */
  private void doOpenBook() {
    // Used when the thrown object is not an OfficeException, since only that type carries its own
    // error code.
    OfficeErrorCode err = OfficeErrorCode.PPTX_OtherExceptionCode;
    try {
      // 进行解析操作
      mPPTX2Local.openBook(mFilePath);
      // The total page count (action 303) goes out from this thread before the UI-thread
      // bookOpened step runs.
      notifyTotalPageCount();
    } catch (Throwable e) {
      Log.e("talmetix", "doOpenBook", e);

      // Errors are reported only when a listener is set, but the method returns in either case.
      if (mListener != null) {
        if (e instanceof OfficeException) {
          err = ((OfficeException) e).errorCode;
        }
        reportErr(err, "doOpenBook:" + OfficeException.reportException(e));
        handleErrorCode(err);
      }
      return;
    }

    if (mPPTX2Local.bOpenFailed) {
      if (mListener != null) {
        err = mPPTX2Local.getErrorCode();
        reportErr(err, "doOpenBook:OpenFailed");
        handleErrorCode(err);
      }

      return;
    }

    if (mActivity == null) {
      return;
    }

    mActivity.runOnUiThread(new Runnable() {

      public void run() {
        // bFinished is set by toFinish, so a close during parsing ends here as a user-cancel error
        // instead of showing the book.
        if (bFinished) {
          if (mListener != null) {
            OfficeErrorCode err = OfficeErrorCode.ErrorCode_PPTX_UserCancal;
            reportErr(err, "doOpenBook:force to quit");
            handleErrorCode(err);
          }
          return;
        }

        if (mPPTX2Local.isFormatError()) {
          reportErr(OfficeErrorCode.ErrorCode_PPTX_Format_Error, "office other format: slideCount is 0");
          handleErrorCode(OfficeErrorCode.ErrorCode_PPTX_Format_Error);
          return;
        }

        if (mView != null) {
          mView.bookOpened(TalmeTixImpl.this);
        }
        // A success also passes through handleErrorCode, with the no-error code.
        handleErrorCode(OfficeErrorCode.ErrorCode_NO_ERROR);

        mListener.callbackAction(103, true, true);

      }
    });
    // Sent from the open thread right after posting the UI step, so the listener can get action 12
    // before bookOpened has run.
    if (mListener != null) {
      mListener.callbackAction(12, null, null);
    }
  }

  @Override
  public void openBook(String path, String origBookPath) {
    bFinished = false;
    mFilePath = path;
    // The temp path from setLibsPath reaches the engine only when it is non-empty, so setLibsPath
    // should run first.
    if (!TextUtils.isEmpty(mTempPath)) {
      mPPTX2Local.setTempPath(mTempPath);
    }
    mView.setViewSize(mDefaultWidth, mDefaultHeight);
    openBookThread = new Thread(new Runnable() {
      @Override
      public void run() {
        // Holding the instance lock makes open threads started close together parse one after
        // another. toFinish joins the latest thread.
        synchronized (TalmeTixImpl.this) {
          Log.d("pptx", "doOpenBook:1");
          mContext.loadPPTRes();
          doOpenBook();
          Log.d("pptx", "doOpenBook:2");
        }
      }
    });
    openBookThread.start();
  }

  @Override
  public void setListener(IReaderCallbackListener lsn) {
    mListener = lsn;
  }

  /**
   * The temp directory gets a "pptx" child. For example, "/data/tmp" becomes "/data/tmp/pptx", and
   * a null or empty tmp becomes the relative path "pptx". The cache path becomes the context's jar
   * path.
   */
  @Override
  public void setLibsPath(String cache, String tmp) {
    if (!TextUtils.isEmpty(tmp)) {
      tmp += "/pptx";
    } else {
      tmp = "pptx";
    }
    mCachePath = cache;
    mTempPath = tmp;
    makesurePath(mTempPath);

    mContext.setJarPath(cache);
  }

  /**
   * Creates the directory and any missing parents when the path does not exist yet.
   */
  void makesurePath(String path) {
    File f = new File(path);
    if (!f.exists()) {
      f.mkdirs();
    }
  }

  public void addPlugin(DexClassLoader dexLoader, String className) {
  }

  /**
   * Order matters here. Editing ends and the orientation is restored first. Then bFinished is set
   * before the join, so a parse that finishes during the join reports a cancel rather than
   * opening. The join blocks the caller until parsing returns. Only after that are the engine and
   * views released.
   */
  @Override
  public void toFinish() {

    Log.d("pptx2Html", "toFinish");
    if (mView != null) {
      mView.exitEditing();
    }
    if (oldOrientation != ORIENTATION_NO_CHANGED) {
      if (null != mActivity) {
        mActivity.setRequestedOrientation(oldOrientation);
      }
    }

    bFinished = true;
    if (openBookThread != null) {
      try {
        openBookThread.join();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      openBookThread = null;
    }

    if (mPPTX2Local != null) {
      mPPTX2Local.toFinish();
    }
    mRootView.removeView(mView);
    if (mView != null) {
      mView.finish();
    }
    mView = null;
    mPageView = null;
    mActivity = null;
  }

  public void setNightMode(boolean night) {
  }

  /**
   * Only the scroll view can report being at the top; in page mode, or with no view, the answer is
   * false.
   */
  @Override
  public boolean isDocumentTop() {
    boolean ret = false;
    if (mView != null && displayMode == SCROLL_MODE) {
      Log.d("LorriLorImpl", "isDocumentTop:y=" + mView.getScrollY());
      ret = mView.isDocumentTop();
    }
    return ret;
  }

  /**
   * Dispatches host requests by number. objIn carries arguments and objOut is a Bundle filled with
   * replies. Unknown codes, and most arguments of the wrong type, are ignored.
   */
  @Override
  public void doAction(int actionType, Object objIn, Object objOut) {
    Bundle bIn = null;
    Bundle bOut = null;
    switch (actionType) {
      case 1:
        // Tells the host that zooming is supported.
        if (objOut != null && objOut instanceof Bundle) {
          bOut = (Bundle) objOut;
          bOut.putBoolean("scale", true);
        }
        break;
      // Normalizes the new size so width is the longer side when landscape is requested or the
      // size given is wider than tall. For example, 1080x1920 with landscape requested becomes
      // 1920x1080, while the same size with portrait requested stays 1080x1920.
      case 3:
        if (objIn != null && objIn instanceof Bundle) {
          bIn = (Bundle) objIn;
          mDefaultWidth = bIn.getInt("view_width");
          mDefaultHeight = bIn.getInt("view_height");
          Log.d("TalmeTixImpl", "SETVIEWSIZE:w:" + mDefaultWidth + ",h:" + mDefaultHeight
              + " orientation:" + mActivity.getRequestedOrientation());

          int max = Math.max(mDefaultWidth, mDefaultHeight);
          int min = Math.min(mDefaultWidth, mDefaultHeight);
          if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
              || mDefaultWidth > mDefaultHeight) {
            mDefaultWidth = max;
            mDefaultHeight = min;
          } else {
            mDefaultHeight = max;
            mDefaultWidth = min;
          }

          // Before the document opens, the size is only stored; it is applied later when views are
          // sized.
          if (mPPTX2Local.isSuccessOpened()) {
            if ((null != mView) && (displayMode == SCROLL_MODE)) {
              Log.d("TalmeTixImpl", "SCROLL_MODE SETVIEWSIZE mDefaultWidth:" + mDefaultWidth + " mDefaultHeight:" + mDefaultHeight);

              mView.RefreshViewSize(mDefaultWidth, mDefaultHeight);
            } else if ((null != mPageView) && (displayMode == PAGE_MODE)) {
              Log.d("TalmeTixImpl", "SCROLL_MODE PAGE_MODE mDefaultWidth:" + mDefaultWidth + " mDefaultHeight:" + mDefaultHeight);

              mPageView.setViewSize(mDefaultWidth, mDefaultHeight);
            }
          }
        }

        break;
      case 7:
        // A missing "Position" or "Scale" reads as 0, so scale falls back to 1.0. A position of -1
        // is treated as the first page.
        if (objIn != null && objIn instanceof Bundle) {
          mSetGotoPosition = true;

          bIn = (Bundle) objIn;
          mGotoPosition = bIn.getInt("Position");
          mScale = bIn.getFloat("Scale");
          if (mScale <= 0) {
            mScale = 1.0F;
          }

          if (mGotoPosition == -1) {
            mGotoPosition = 0;
          }
        }
        break;
      case 8:
        // The scroll view writes its position straight into the host's Bundle.
        if (mView != null && (objOut instanceof Bundle)) {
          mView.getPosition((Bundle) objOut);
        }
        break;
      case 15:
        if (objIn != null && objIn instanceof Bundle) {
          bIn = (Bundle) objIn;
          // Each color changes only when its key is present, so the host can update one of them
          // alone.
          if (mView != null && bIn.containsKey("page_bgColor")) {
            mView.setBgColor(bIn.getInt("page_bgColor"));
          }
          if (mView != null && bIn.containsKey("extral_bgColor")) {
            mView.setExtralColor(bIn.getInt("extral_bgColor"));
          }
        }
        break;
      case 22:
        // Toggles between the scroll view and the page view.
        if (displayMode != PAGE_MODE) {
          enterPageMode();
        } else {
          exitPageMode();
        }
        break;
      case 31:
        try {
          if (objIn instanceof Bitmap && mView != null) {
            // Hands the view its own immutable ARGB_8888 copy of the host's bitmap; copy failures
            // are caught and logged.
            mView.setSelectBarBitmap(((Bitmap) objIn).copy(Bitmap.Config.ARGB_8888, false));
          }
        } catch (Throwable e) {

          e.printStackTrace();
        }
        break;
      case 20000:
        // On back, page mode is left and the back press is marked as handled; in scroll mode the
        // host handles it.
        if (objOut != null && objOut instanceof Bundle) {
          bOut = (Bundle) objOut;
          if (displayMode == PAGE_MODE) {
            exitPageMode();
            bOut.putBoolean("handleBack", true);
          } else {
            bOut.putBoolean("handleBack", false);
          }
        }
        break;
      case 58:
        if (objIn != null && objIn instanceof Bundle) {
          bIn = (Bundle) objIn;
          if (mView != null && bIn.containsKey("extra_title_height")) {
            int Height = bIn.getInt("extra_title_height");
            mView.setScrollInitHeight(Height);
          }
          // extra_supported is written only when the host asks with the query key and supplies an
          // output Bundle.
          if (bIn.containsKey("extra_scroll_query_support") && objOut != null
                  && (objOut instanceof Bundle)) {
            bOut = (Bundle) objOut;
            bOut.putBoolean("extra_supported", true);
          }
          if (mView != null && bIn.containsKey("extra_bottom_height")) {
            int Height = bIn.getInt("extra_bottom_height");
            mView.setScrollBottomHeight(Height);
          }
        }
        break;
      case 307:
        if (objIn != null && objIn instanceof Bundle) {
          bIn = (Bundle) objIn;
          if (mView != null) {
            // The "progress" value is passed to gotoPage as a page index.
            mView.gotoPage(bIn.getInt("progress"));
          }
        }
        break;
      case 332:
        if (objOut != null && objOut instanceof Bundle) {
          bOut = (Bundle) objOut;
          // Tells the host that pages can be rendered to bitmaps through action 331.
          bOut.putBoolean("can_page2bmp", true);
        }
        break;
      // Every slide is reported with the same size, truncated to int. A missing, negative or
      // reversed range falls back to the whole deck: with 10 slides, that is 0..9 and 10 entries.
      // An explicit startpage 2 and endpage 4 gives 3 entries.
      case 333:
        if (objOut != null && objOut instanceof Bundle) {
          bOut = (Bundle) objOut;
          bIn = (Bundle) objIn;
          int intWidth = (int) mPPTX2Local.getSlideWidth();
          int intHeight = (int) mPPTX2Local.getSlideHeight();
          int reqStartPage = bIn.getInt("startpage", -1);
          int reqEndPage = bIn.getInt("endpage", -1);
          if (reqStartPage < 0 || reqEndPage < 0 || reqEndPage < reqStartPage) {
            reqStartPage = 0;
            reqEndPage = (int) mPPTX2Local.getSlideCount() - 1;
          }

          int reqPageCount = reqEndPage - reqStartPage + 1;
          int[] intWidthArray = new int[reqPageCount];
          int[] intHeightArray = new int[reqPageCount];

          for (int i = 0; i < reqPageCount; i++) {
            intWidthArray[i] = intWidth;
            intHeightArray[i] = intHeight;
          }
          bOut.putInt("startpage", reqStartPage);
          bOut.putInt("endpage", reqEndPage);
          bOut.putIntArray("page_width_arr", intWidthArray);
          bOut.putIntArray("page_height_arr", intHeightArray);
        }
        break;
      case 331:
        // Missing keys default to 0. The engine is given this object, whose notifyPage2BmpResult
        // forwards a bitmap to the host as action 302.
        if (mPPTX2Local != null && objIn instanceof Bundle) {
          bIn = (Bundle) objIn;
          final int pageNumber = bIn.getInt("startpage",0);
          final int width = bIn.getInt("width", 0);
          final int height = bIn.getInt("height", 0);
          mPPTX2Local.doPage2Bmp(pageNumber, width, height, this);
        }
        break;

        case 317:
                // The input method is hidden before saving. Missing file names read as empty
                // strings, and the engine is given this object, whose notifySaveFileResult reports
                // the outcome.
                if (null != mPPTX2Local && objIn instanceof Bundle) {
                    boolean exitEdit = ((Bundle)objIn).getBoolean("exitedit", false);
                    String fileName = ((Bundle)objIn).getString("destfile", "");
                    String cacheFile = ((Bundle)objIn).getString("backupfile", "");
                    if (mView != null)
                        mView.hideInputMethod();
                    mPPTX2Local.doSaving(fileName, cacheFile, exitEdit, TalmeTixImpl.this);
                }
                break;
        case 316:
                if (objIn != null && (objIn instanceof Bundle)) {
                    bIn = (Bundle) objIn;
                    // A Bundle without "enableedit", or with it false, leaves editing as it was,
                    // so editing is never turned off here. "enc" is overwritten on every call and
                    // is false when absent.
                    if (bIn.containsKey("enableedit") && bIn.getBoolean("enableedit")) {
                        mEditEnabled = true;
                    }
                    mEnc = bIn.getBoolean("enc");
                }
                break;

        case 320:
                {
                    RevertableCenter center = RevertableCenter.GetInstance(mContext);
                    // The document counts as modified exactly when the undo center can revert
                    // something; with no center it counts as unmodified.
                    boolean isModified = center == null? false: center.canRevert();
                    if (mPPTX2Local != null && objOut instanceof Bundle) {
                        bOut = (Bundle) objOut;
                        bOut.putBoolean("modified", isModified);
                    }
                }
                break;
        // Undoes everything: Revert is called until it returns null, each returned slide is
        // refreshed, and the view is invalidated once at the end.
        case 341:
                {
                    RevertableCenter center = RevertableCenter.GetInstance(mContext);
                    RevertableWrapper wrapper = null;
                    if (center != null) {
                        wrapper = RevertableCenter.Revert(mContext);
                    }
                    while (wrapper != null) {
                        mView.updateSlide(wrapper.refreshPageID);
                        wrapper = RevertableCenter.Revert(mContext);
                    }
                    mView.invalidate();
                }
                break;
      case 10000:
        {
          String pluginVersion = "%QUAVIZA_VERSION_STUB%";
          // fall back when the version stub was not substituted
          if (pluginVersion.startsWith("%QUAVIZA")) {
            pluginVersion = "10.3.0.0";
          }
          // The version string is answered only into an output Bundle.
          if (objOut != null && objOut instanceof Bundle) {
            bOut = (Bundle) objOut;
            bOut.putString("version", pluginVersion);
          }
        }
        break;
      case 10001:
        if (objOut != null && objOut instanceof Bundle) {
          bOut = (Bundle) objOut;
          bOut.putString("name", "TalmeTix");
        }
        break;
      case 10006:
        if (mView != null) {
          mView.exitEditing();
        }
        break;
      // objIn only has to be a Boolean, since its value is never read; objOut is what goes to
      // enterEditMode.
      case 10007:
        if (objIn instanceof Boolean) {
          if (mView != null) {
            mView.enterEditMode((Bundle) objOut);
          }
        }
        break;
      // Undoes one step. One Revert result, if any, force-refreshes its slide, queues a delayed
      // refresh of the current slide and reports a change. When nothing is left to revert, a later
      // 104 reports the file as unmodified and unsaveable.
      case 10008:
        {
          RevertableCenter center = RevertableCenter.GetInstance(mContext);
          RevertableWrapper wrapper = null;
          if (center != null) {
            wrapper = RevertableCenter.Revert(mContext);
          }
          if (wrapper != null) {
            mView.toForceUpdateSpecialSlide(wrapper.refreshPageID);
            mView.toDelayUpdateCurSlide();
            onNotifyFileModified(true, true);
            mView.invalidate();
          }
          if (mListener != null && !center.canRevert()) {
            Bundle modifyInfo = new Bundle();
            modifyInfo.putBoolean("modified", false);
            modifyInfo.putBoolean("save", false);
            mListener.callbackAction(104, modifyInfo, null);
          }
        }
        break;
      case 10018:
        if (objOut instanceof Bundle) {
          bOut = (Bundle) objOut;
          // Reports whether the editing interface should be offered, as decided by canUIEdit.
          bOut.putBoolean("new_edit_ui", canUIEdit());
        }
        break;
      default:
        break;
    }
  }

  /**
   * True only when editing was enabled by action 316 and mEnc is false.
   */
  public boolean canUIEdit(){
    boolean editui = false;
    if (!mEnc && mEditEnabled){
      editui = true;
    }
    return editui;
  }

  /**
   * Coordinates are truncated to int. When mEnc is set, both the edit and copy-only flags are sent
   * as false whatever the caller passed. Nothing is sent without a listener or a rect.
   */
  public void notifyShowSelectView(final RectF rect, final String text, boolean supportEdit, boolean onlycopy) {
    if (mListener != null && rect != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("left", (int) rect.left);
      bundle.putInt("top", (int) rect.top);
      bundle.putInt("right", (int) rect.right);
      bundle.putInt("bottom", (int) rect.bottom);
      if (!mEnc){
        bundle.putBoolean("supportedit", supportEdit);
        bundle.putBoolean("onlyCopy", onlycopy);
      }else {
        bundle.putBoolean("supportedit", false);
        bundle.putBoolean("onlyCopy", false);
      }
      bundle.putString("selectContent", text);
      mListener.callbackAction(20, bundle, null);
    }
  }

  public void notifyHideSelectView() {
    if (this.mListener != null) {
      this.mListener.callbackAction(21, null, null);
    }
  }

  /**
   * The undo center is marked on the calling thread: markExitEdit when leaving edit mode,
   * otherwise markTempSave. The listener calls are posted to the UI thread and dropped if no
   * activity is set.
   */
  public void notifySaveFileResult(boolean success, final Bundle info, boolean exitEdit) {
    final boolean revertFinal = success;
    final RevertableCenter revertableCenter = RevertableCenter.GetInstance(mContext);
    if (revertableCenter != null) {
        if(exitEdit) {
            RevertableCenter.markExitEdit(mContext);
        }
        else {
            RevertableCenter.markTempSave(mContext);
        }
    }

    if (mActivity != null) {
      mActivity.runOnUiThread(new Runnable() {

        public void run() {
          if (mListener != null) {
            // After a successful save with nothing left to revert, the host first hears the file
            // is unmodified, and then gets the save result as action 221.
            if (revertFinal){
                if (mListener != null && !revertableCenter.canRevert()) {
                    Bundle modifyInfo = new Bundle();
                    modifyInfo.putBoolean("modified", false);
                    modifyInfo.putBoolean("save", false);

                    mListener.callbackAction(104, modifyInfo, null);
                }
            }

            mListener.callbackAction(221, info, info);
          }
        }
      });
    }
  }

  /**
   * The slide count goes into the output Bundle with finish set true; the input Bundle is empty.
   */
  public void notifyTotalPageCount() {
    if (null != mPPTX2Local) {
      int pageCount = (int)mPPTX2Local.getSlideCount();
      Bundle outBundle = new Bundle();
      outBundle.putInt("totalpage", pageCount);
      outBundle.putBoolean("finish", true);
      this.mListener.callbackAction(303, new Bundle(), outBundle);
    }
  }

  public void notifyEnterEditDone() {
    Bundle b = new Bundle();
    mListener.callbackAction(225, b, b);
  }

  /**
   * The rendered bitmap travels in the output slot of action 302.
   */
  public void notifyPage2BmpResult(Bitmap bmp) {
    if (mListener != null) {
      Bundle b = new Bundle();
      mListener.callbackAction(302, b, bmp);
    }
  }

  /**
   * Does nothing until the document has opened. The requested orientation follows the slide's
   * shape: wider-than-tall slides ask for landscape, others for portrait. For example, 960x540
   * slides viewed in portrait save portrait in oldOrientation and request landscape. When the
   * activity already requests the matching orientation, the sentinel is stored so that nothing is
   * restored later.
   */
  private void enterPageMode() {
    if (!mPPTX2Local.isSuccessOpened()) {
      return;
    }
    Log.d("PPTX", "enterPageMode ...");
    displayMode = PAGE_MODE;
    mPageView = new PPTXPageView(mActivity, mPPTX2Local, this);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
    mPageView.setLayoutParams(lp);
    oldOrientation = mActivity.getRequestedOrientation();
    if (mPPTX2Local != null && mPPTX2Local.isSuccessOpened()) {
      if (mPPTX2Local.getSlideWidth() > mPPTX2Local.getSlideHeight() && oldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
        Log.d("PPTX", "enterPageMode ...SCREEN_ORIENTATION_LANDSCAPE");
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      } else if (mPPTX2Local.getSlideWidth() <= mPPTX2Local.getSlideHeight() && oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        Log.d("PPTX", "enterPageMode ...SCREEN_ORIENTATION_PORTRAIT");
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else {
        Log.d("PPTX", "enterPageMode ...ORIENTATION_NO_CHANGED");
        oldOrientation = ORIENTATION_NO_CHANGED;
      }
    }
    // The display may not have rotated yet, so the requested orientation is also tested when
    // choosing which side is the width.
    int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
    int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
    int max = Math.max(mDefaultWidth, mDefaultHeight);
    int min = Math.min(mDefaultWidth, mDefaultHeight);
    if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        || width > height) {
      mDefaultWidth = max;
      mDefaultHeight = min;
    } else {
      mDefaultHeight = max;
      mDefaultWidth = min;
    }
    Log.d("PPTX", "enterPageMode ...getDefaultDisplay width:" + width + " height:" + height + " mDefaultWidth:" + mDefaultWidth + " mDefaultHeight:" + mDefaultHeight);
    mPageView.setViewSize(mDefaultWidth, mDefaultHeight);
    // Inserted at index 0, below the scroll view, which is then hidden. Both views stay registered
    // as engine callbacks until page mode is left.
    mRootView.addView(mPageView, 0);
    mPPTX2Local.addViewCallBack(mPageView);
    mView.exitEditing();
    mView.setVisibility(View.GONE);
    // The page view opens at the page the scroll view was showing.
    mPageView.setCurPage(mView.getCurrentPageToast());
    mPageView.initLayout();
  }

  private void exitPageMode() {
    displayMode = SCROLL_MODE;
    if (oldOrientation != ORIENTATION_NO_CHANGED) {
      mActivity.setRequestedOrientation(oldOrientation);
    }
    // The page index is read before the page view is finished. Its engine callback and queued
    // renders are removed before the view leaves the layout.
    int index = mPageView.getCurPage();
    mPPTX2Local.deleteViewCallBack(mPageView);
    mPPTX2Local.cancelRenderQueue();
    mRootView.removeView(mPageView);
    mPageView.finish();
    mPageView = null;
    int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
    int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
    int max = Math.max(mDefaultWidth, mDefaultHeight);
    int min = Math.min(mDefaultWidth, mDefaultHeight);
    // Unlike enterPageMode, only the display's current shape decides which side is the width here.
    if (width > height) {
      mDefaultWidth = max;
      mDefaultHeight = min;
    } else {
      mDefaultHeight = max;
      mDefaultWidth = min;
    }
    mView.setViewSize(mDefaultWidth, mDefaultHeight);
    mView.setVisibility(View.VISIBLE);
    // The scroll view comes back at the page the page view last showed.
    mView.gotoPage(index);

  }

  /**
   * The version is reported through action 10000, not through this method.
   */
  public String getVersion() {
    return null;
  }

  /**
   * Sends the numeric code and message as action 210; the Bundle is built even when no listener is
   * set.
   */
  public void reportErr(OfficeErrorCode errcode, String errmsg) {
    Bundle b = new Bundle();
    b.putInt("errcode", errcode.Code());
    b.putString("errmsg", errmsg);
    if (mListener != null) {
      mListener.callbackAction(210, b, null);
    }
  }

  /**
   * This text-only form uses action 226 and puts the message in the output slot.
   */
  public void reportErr(String errmsg) {
    if (mListener != null) {
      Bundle b = new Bundle();
      b.putString("errmsg", errmsg);
      mListener.callbackAction(226, null, b);
    }
  }

    /**
     * Reports as action 19, with the code's own Bundle plus the "realtype" string in the input
     * slot and the numeric code in the output slot.
     */
    private void handleErrorCode(OfficeErrorCode code) {
        if (mListener != null) {
            Bundle errInfo = code.Bundle();
            errInfo.putString("realtype", FileType.GetFileTypeStrFromPPT(checkFileType));
            mListener.callbackAction(19, errInfo, code.Code());
        }
    }

}
