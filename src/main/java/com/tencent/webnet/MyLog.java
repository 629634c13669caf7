/*
 * Logs the library's errors, with stack trace, under the WebNet tag.
 */
package com.tencent.webnet;

import android.util.Log;

class MyLog {
	protected static void E(String msg, Throwable e) {
		Log.e("WebNet", msg, e);
	}
}
