/*
 * Stand-in for the host application's reader interface (the browser's file reader that loads this
 * plug-in). The host hands in an implementation's caller side; only the methods the plug-in's
 * readers implement are declared here.
 */
package com.tencent.mtt.external.reader;

import android.app.Activity;
import android.view.View;

public interface IReader {
	void setActivity(Activity activity);

	void setRootView(View view);

	void openBook(String fileName, String fileType);

	void setListener(IReaderCallbackListener listener);

	void setLibsPath(String cachePath, String tempPath);

	void toFinish();

	boolean isDocumentTop();

	void doAction(int actionCode, Object arg1, Object arg2);
}
