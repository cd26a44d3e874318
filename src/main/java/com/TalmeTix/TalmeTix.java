/*
 * Opens a presentation file by first classifying its real bytes with FormatChecker, then building
 * one of two concrete IReader implementations, TalmeTixImpl or LorriLor, and forwarding later
 * IReader calls to it. Until that reader exists, doAction stores view settings in fields, and the
 * create methods replay them into the new reader. A type-1 file requested as pptx is first parsed
 * as a compound file by OpenTask on the task manager. If that file is encrypted, the parser is
 * kept so that action 309 can verify a password through CheckPassTask and then open the decrypted
 * copy with TalmeTixImpl. Errors reach the host listener through callback codes 19 and 210.
 */
package com.TalmeTix;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.LorriLor.LorriLor;
import com.quaviza.CUtils.CTask;
import com.quaviza.CUtils.CTaskManage;
import com.quaviza.FileFormat.FileType;
import com.quaviza.FileFormat.FormatChecker;
import com.quaviza.FileFormat.OfficeChecker;
import com.quaviza.common.ISwitchReader;
import com.quaviza.common.OfficeErrorCode;
import com.quaviza.proxy.CFBParser;
import com.quaviza.proxy.PPTX.TalmeTixImpl;
import com.tencent.mtt.external.reader.IReader;
import com.tencent.mtt.external.reader.IReaderCallbackListener;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * Facade that picks a concrete reader (TalmeTixImpl or LorriLor) after checking the file, and
 * forwards IReader calls to it once created.
 */
public class TalmeTix implements IReader {
	/**
	 * Target of all forwarded calls. It is null until openBook or a task callback creates it, and
	 * toFinish or the LorriLor switch callback sets it back to null.
	 */
	IReader mReaderimpl = null;
	IReaderCallbackListener mListener = null;
	View mRootView = null;
	/**
	 * Set by setLibsPath, so that call must come before openBook for these paths to reach
	 * FormatChecker, the readers and the decrypted-file output.
	 */
	String mCachePath = "";
	String mTempPath = "";
	Activity mActivity = null;

	/**
	 * Settings received through doAction before a reader exists, kept to be replayed when one is
	 * created.
	 */
	Object mViewSizebundle = null;

	String mSourcePath = "";
	CTaskManage mTaskMana;
	/**
	 * Set only when OpenTask finds an encrypted file; action 309 starts a password check only
	 * while it is non-null.
	 */
	CFBParser mCfbParser = null;
	Object mPosition = null;
	Object mExtralInfo = null;
	Object mColor = null;
	Object mEnableEdit = null;
	Object mSelectBmp = null;

	public TalmeTix(){
		mTaskMana = new CTaskManage();
	}

	@Override
	public void setActivity(Activity act) {
		mActivity = act;
	}

	@Override
	public void setRootView(View view) {
		mRootView = view;
	}

	public void setMainView(View view) {

	}
	/**
	 * Holds the FormatChecker result, or 4 after an encrypted file or a reader switch; it is
	 * copied into each reader and reported as realtype in handleErrorCode.
	 */
	private int mCheckFileType = 1;
	//读者必须调用这个函数才能对文件进行解析
	@Override
	public void openBook(String fileName,String filetype) {
		mSourcePath = fileName;
		File f = new File(mSourcePath);
		// A missing or zero-length file is rejected before any format check, and the error reaches
		// the host only if a listener is set.
		if(!f.exists() || f.length() <= 0){
			handleErrorCode(OfficeErrorCode.ERR_CODE_FILE_NOT_EXIST_OR_INVALID);
			return;
		}

		// Only the "try as ppt" outcome creates a reader here, because the encrypted and error
		// outcomes are reported inside OpenTask. A null mActivity means toFinish already ran, so
		// no reader is built.
		CTask.ICTaskListener openListener = new CTask.ICTaskListener() {

			@Override
			public int onTaskEvent(int eventCode, CTask task) {
				// status 1: task still running
				if (eventCode == 1) {
					return 0;
				}
				OpenTask rt = (OpenTask) task;
				if (rt.mTryPPt && mActivity != null) {
					createPPTIReader();
				}
				return 0;
			}
		};

		try {
			mCheckFileType = FormatChecker.CheckRealFile(fileName, mTempPath);
			// Type 2 opens directly with TalmeTixImpl, and the empty path argument makes it use
			// mSourcePath.
			if (mCheckFileType == 2) {
				createPPTxIReader("",false);
			} else if (mCheckFileType == 1) {
				// A type-1 file that the caller calls pptx is parsed first, since it may be
				// encrypted; any other type-1 file goes straight to LorriLor. A null filetype
				// throws here and ends in the catch below.
				if (filetype.equalsIgnoreCase("pptx"))
					startOpenTask(openListener, fileName);
				else
					createPPTIReader();
			} else {
				if (mListener != null) {
					String str = "open:"+ OfficeChecker.getHeaderHex(fileName);
					reportErr(OfficeErrorCode.ErrorCode_PPT_X_Not_Support,str);
					handleErrorCode(OfficeErrorCode.ErrorCode_PPT_X_Not_Support);
				}
			}
		} catch (Throwable e) {
			// Any failure in checking or creating a reader gets the same not-supported report,
			// which includes the file's header hex.
			if (mListener != null) {
				String str = "open:"+OfficeChecker.getHeaderHex(fileName);
				reportErr(OfficeErrorCode.ErrorCode_PPT_X_Not_Support,str);
				handleErrorCode(OfficeErrorCode.ErrorCode_PPT_X_Not_Support);
			}
		}
	}

	@Override
	public void setListener(IReaderCallbackListener listener) {
		mListener = listener;
		// The listener is kept so that readers created later receive it as well.
		if (mReaderimpl != null) {
			mReaderimpl.setListener(listener);
		}
	}

	@Override
	public void setLibsPath(String cachePath, String tempPath) {
		mCachePath = cachePath;
		mTempPath = tempPath;
	}

	public void addPlugin(DexClassLoader dexLoader, String path) {

	}

	@Override
	public void toFinish() {
		Log.d("pptx2Html", "toFinish");
		// These fields are cleared first so that tasks finishing later create no reader and report
		// nothing.
		mListener = null;
		mActivity = null;
		mRootView = null;
		if (mCfbParser != null) {
			mCfbParser.destroy();
		}
		mTaskMana.cancelCurrentTask();
		if (mReaderimpl != null) {
			mReaderimpl.toFinish();
		}

		mReaderimpl = null;
	}

	public void setNightMode(boolean bNight) {

	}

	@Override
	public boolean isDocumentTop() {
		if (mReaderimpl != null) {
			return mReaderimpl.isDocumentTop();
		}

		// Before a reader exists, the document is reported as not at its top.
		return false;
	}

	// Until a concrete reader exists, settings are stored and replayed on creation
	@Override
	public void doAction(int acionCode, Object arg1, Object arg2) {
		if (mReaderimpl != null) {
			mReaderimpl.doAction(acionCode, arg1, arg2);
		} else {
			switch (acionCode) {
			case 3:
				mViewSizebundle = arg1;
				break;
			case 7:
				mPosition = arg1;
				break;
			case 15:
				mColor = arg1;
				break;
			case 10001:
				if (arg2 != null && arg2 instanceof Bundle) {
					((Bundle) arg2).putString("name", "TalmeTix");
				}
				break;
			case 10000:
				String version = "%QUAVIZA_VERSION_STUB%";
				if (version.startsWith("%QUAVIZA")){
					version = "10.3.0.0";
				}
				if (arg2 != null && arg2 instanceof Bundle) {
					((Bundle) arg2).putString("version", version);
				}
				break;
			case 31:
				mSelectBmp = arg1;
				break;
			case 316:
				mEnableEdit = arg1;
				break;
			// For example, arg1 with extra_scroll_query_support=true gets extra_supported=true
			// written into arg2 and is not stored. Any other arg1 is kept as extra info.
			case 58:
				if (arg1 != null && arg1 instanceof Bundle) {
					boolean bquery = ((Bundle) arg1)
							.getBoolean("extra_scroll_query_support");
					if (bquery) {
						if (arg2 != null && arg2 instanceof Bundle) {
							((Bundle) arg2).putBoolean("extra_supported", true);
							return;
						}
					}
				}
				mExtralInfo = arg1;
				break;
			case 312:
				if (arg2 != null && arg2 instanceof Bundle) {
					((Bundle) arg2).putBoolean("encryptEnabled", true);
				}
				break;
			// A parser exists only after OpenTask has found encryption. Without one, arg2 at once
			// gets validpass=false; with one, the result arrives later through callback 220.
			case 309:
				if (arg1 != null && arg1 instanceof Bundle) {
					String pwd = ((Bundle) arg1).getString("pwd");
					boolean verify = false;
					boolean show_input = true;
					if (mCfbParser == null) {
						show_input = true;
					} else {
						show_input = false;
						checkPwd(pwd);
					}
					if (arg2 != null && arg2 instanceof Bundle) {
						if (show_input)
							((Bundle) arg2).putBoolean("validpass", verify);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public String getVersion() {
		return null;
	}

	void reportErr(OfficeErrorCode error_code,String err)
    {
        // Sends callback 210 with errcode and errmsg, and does nothing when no listener is set.
        Bundle bundle = new Bundle();
        bundle.putInt("errcode", error_code.Code());
        bundle.putString("errmsg", err);
        if (this.mListener != null) {
            this.mListener.callbackAction(210, bundle, null);
        }
    }

    /**
     * Sends callback 19 with the error bundle plus the realtype string, passing the numeric code
     * as the third argument.
     */
    private void handleErrorCode(OfficeErrorCode er_code){
        if (this.mListener != null) {
            Bundle bundle = er_code.Bundle();
            bundle.putString("realtype", FileType.GetFileTypeStrFromPPT(mCheckFileType));
            this.mListener.callbackAction(19, bundle, er_code.Code());
        }
    }

	void startCheckPassTask(CTask.ICTaskListener taskListener, String pwd) {
		CheckPassTask rt = new CheckPassTask();
		rt.pwd = pwd;
		rt.mTaskListener = taskListener;
		mTaskMana.startTask(rt);
	}

	void startOpenTask(CTask.ICTaskListener taskListener, String path) {
		OpenTask rt = new OpenTask();
		rt.mPath = path;
		rt.mTaskListener = taskListener;
		mTaskMana.startTask(rt);
	}

	void checkPwd(String pwd) {
		// Reports validpass through callback 220 for either outcome, then opens the decrypted file
		// only on success and while the activity is still set.
		CTask.ICTaskListener checkPwdListener = new CTask.ICTaskListener() {

			@Override
			public int onTaskEvent(int eventCode, CTask task) {
				if (eventCode == 1) {
					return 0;
				}

				CheckPassTask rt = (CheckPassTask) task;
				Bundle bundle = new Bundle();
				bundle.putBoolean("validpass", rt.verify);
				if (mListener != null) {
					mListener.callbackAction(220, bundle,
							null);
				}

				if (rt.verify && mActivity != null) {
					createPPTxIReader(rt.deFilePath, true);
				}
				return 0;
			}

		};
		startCheckPassTask(checkPwdListener, pwd);
	}

	/**
	 * Settings are applied before openBook so that the reader starts with the view size, position,
	 * extra info, color, edit and selection state.
	 */
	void createPPTxIReader(String def, boolean enc) {
		mReaderimpl = new TalmeTixImpl();
		((TalmeTixImpl) mReaderimpl).checkFileType = mCheckFileType;
		mReaderimpl.setLibsPath(mCachePath, mTempPath);
		mReaderimpl.setActivity(mActivity);
		mReaderimpl.setListener(mListener);
		mReaderimpl.setRootView(mRootView);
		mReaderimpl.doAction(3, mViewSizebundle,
				null);
		mReaderimpl.doAction(7, mPosition, null);
		mReaderimpl.doAction(58, mExtralInfo, null);
		mReaderimpl.doAction(15, mColor, null);
		// The enc flag is written into the stored edit bundle before action 316 replays it, so the
		// reader is told whether it got a decrypted copy.
		if (mEnableEdit != null && mEnableEdit instanceof Bundle) {
			((Bundle) mEnableEdit).putBoolean("enc", enc);
		}
		mReaderimpl.doAction(316, mEnableEdit, null);
		mReaderimpl.doAction(31, mSelectBmp, null);
		String src = "";
		// An empty def, as from the type-2 path, opens mSourcePath; checkPwd passes the decrypted
		// file path instead.
		if (TextUtils.isEmpty(def)) {
			src = mSourcePath;
		} else {
			src = def;
		}
		mReaderimpl.openBook(src, "pptx");
	}

	void createPPTIReader() {
		// On onSwitch(0) the LorriLor reader is discarded and the file is parsed again as type 4
		// with no task listener. A "try as ppt" result then creates no reader, while encrypted or
		// error results still report through mListener.
		ISwitchReader sreader = new ISwitchReader() {

			@Override
			public void onSwitch(int type) {
				if (type == 0) {
					if (mActivity != null && mReaderimpl != null) {
						mCheckFileType = 4;
						mReaderimpl.toFinish();
						mReaderimpl = null;
						startOpenTask(null, mSourcePath);
					}
				}
			}
		};
		// Only settings 3, 7, 58 and 15 are replayed here, and the file is opened as ppt.
		mReaderimpl = new LorriLor(sreader);
		((LorriLor) mReaderimpl).checkFileType = mCheckFileType;
		mReaderimpl.setLibsPath(mCachePath, mTempPath);
		mReaderimpl.setActivity(mActivity);
		mReaderimpl.setListener(mListener);
		mReaderimpl.setRootView(mRootView);
		mReaderimpl.doAction(3, mViewSizebundle,
				null);
		mReaderimpl.doAction(7, mPosition, null);
		mReaderimpl.doAction(58, mExtralInfo, null);
		mReaderimpl.doAction(15, mColor, null);
		mReaderimpl.openBook(mSourcePath, "ppt");

	}

	/**
	 * Runs through mTaskMana and writes shared fields of the outer reader: mCheckFileType and
	 * mCfbParser.
	 */
	class OpenTask extends CTask {
		String mPath = "";
		boolean mTryPPt = false;

		protected void run() {
			CFBParser parser = new CFBParser();

			int ret = parser.parser(new File(mPath));
			// 2: encrypted, -1: invalid header, 1: try as ppt, 3: other office format
			if (ret == 2) {
				mCheckFileType = 4;
				// The parser is kept for verifyPassword and getDecFile later, and toFinish
				// destroys it.
				mCfbParser = parser;
				if (mListener != null) {
					Bundle tmpBundle = new Bundle();
					// The host fills tmpBundle to say whether its UI can take a password. A
					// missing key counts as false and gives the encrypted-file error.
					mListener.callbackAction(312,null,tmpBundle);
					boolean enable = tmpBundle.getBoolean("encrypt_support",false);
					if (enable)
						handleErrorCode(OfficeErrorCode.ERR_CODE_NEED_PASSWORD);
					else{
						reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Encrypted,"ui unsupported to input pwd");
						handleErrorCode(OfficeErrorCode.ErrorCode_PPTX_File_Encrypted);
					}
				}
			} else if (ret == -1) {
				reportErr(OfficeErrorCode.ErrorCode_PPT_X_Not_Support,"invalid file header:"+ OfficeChecker.getHeaderHex(mSourcePath));
				handleErrorCode(OfficeErrorCode.ErrorCode_PPT_X_Not_Support);
			} else if (ret == 1) {
				// Read by the open listener, which then creates the LorriLor reader.
				mTryPPt = true;
				mProgressUpdat = true;
			}else if (ret == 3) {
				reportErr(OfficeErrorCode.ErrorCode_PPT_X_Not_Support,"OFFICE_OTHER_"+ OfficeChecker.getHeaderHex(mSourcePath));
				handleErrorCode(OfficeErrorCode.ErrorCode_PPT_X_Not_Support);
			}
		}
	}

	/**
	 * Verifies the password with the shared parser and, on success, writes a decrypted copy under
	 * mTempPath and keeps its path in deFilePath. verify stays false if no parser is stored.
	 */
	class CheckPassTask extends CTask {
		String pwd = "";
		boolean verify = false;
		String deFilePath = "";

		CheckPassTask() {
			mProgressUpdat = true;
		}

		protected void run() {
			if (mCfbParser != null) {
				verify = mCfbParser.verifyPassword(pwd);
				if (verify) {
					deFilePath = mCfbParser.getDecFile(mTempPath);
				}
			}
		}
	}
}
