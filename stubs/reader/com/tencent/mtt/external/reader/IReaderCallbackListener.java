/*
 * Stand-in for the host application's callback interface: the host implements it and hands it to
 * the plug-in through IReader.setListener; the plug-in reports through these calls.
 */
package com.tencent.mtt.external.reader;

public interface IReaderCallbackListener {
	void callbackAction(int actionCode, Object arg1, Object arg2);

	void onSingleTap(int x, int y);

	void onScrollBegin(float value);

	void onScroll(float value);

	void onScrollEnd(float value);

	void onScaleBegin(float value);

	void onScaleEnd(float value);
}
