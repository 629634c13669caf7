package com.tencent.webnet;

import android.app.Activity;

/**
 * The library's shared state: the game's activity, event and DataInit, the handler that shows the
 * dialogs and toasts, the scores waiting to be sent, and where the game-centre server is.
 */
class DEF {
	protected static final boolean QQ_SHOW_INFO = true;
	protected static final boolean CALLBACK_IN_UI_THREAD = true;
	/**
	 * The native callbacks below belong to a native game host, which this game doesn't have.
	 */
	protected static final boolean m_bNativeCall = false;

	protected static Activity m_MainActivity = null;
	protected static WebNetEvent m_WebNetEvent = null;
	protected static DataInit m_DataInit = null;
	protected static WebHandler m_WebHandler = null;
	protected static WebNetInternalEvent m_WebNetInternalEvent = null;
	protected static UploadData m_UploadData = null;

	/**
	 * The server's address is a setting, the system property webnet.server; by default the
	 * game-centre stand-in on this machine.
	 */
	protected static String GetServer() {
		return System.getProperty("webnet.server", "http://localhost:8088/");
	}

	protected static Activity GetMainActivity() {
		return m_MainActivity;
	}

	protected static void Wait() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * A connection to the server's path, or null when it can't be reached.
	 */
	protected static HttpNet NewHttp(String path) {
		HttpNet http = new HttpNet();
		if (http.Connect(GetServer() + path)) {
			return http;
		}
		http.Close();
		return null;
	}

	protected static native boolean BillingPointCB(int Result, int PointID, String MarkString);

	protected static native boolean GetScoreCB(int Result, int Score, int score, String mark);

	protected static native boolean GetAchievementCB(int Result, int Achievementid, int AchievementState, String mark);

	protected static native boolean GetPrivateDataCB(int Result, String Data, String mark);

	protected static native boolean SavePrivateDataCB(int Result, String mark);

	protected static native boolean SendSMSCB(int Result, String Message);
}
