/*
 * Classifies a character for line breaking: PREPOSE if it is in prePoseStr (openers such as "$"
 * and "("), POSTPOSE if it is in postPoseStr (closers such as "!" and ")"), otherwise NORMAL.
 */
package com.quaviza.TxTextLayout.LineBreak;

public class LineBreak {
	public static final int NORMAL = 0;
	public static final int PREPOSE = 1;
	public static final int POSTPOSE = 2;

	private static String prePoseStr = "$([{\u00a3\u00a5\u00b7\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\ufe5d\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5\t";
	private static String postPoseStr = "!%),.:;>?]}\u00a2\u00a8\u00b0\u00b7\u02c7\u02c9\u2015\u2016\u2019\u201d\u2026\u2030\u2032\u2033\u203a\u2103\u2236\u3001\u3002\u3003\u3009\u300b\u300d\u300f\u3011\u3015\u3017\u301e\ufe36\ufe3a\ufe3e\ufe40\ufe44\ufe5a\ufe5c\ufe5e\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff40\uff5c\uff5d\uff5e\uffe0";

	public static int getCharPoseType(char c)
	{
		int ret = NORMAL;
		if (-1 != prePoseStr.indexOf(c))
			ret = PREPOSE;
		else if (-1 != postPoseStr.indexOf(c))
			ret = POSTPOSE;
		return ret;
	}

}
