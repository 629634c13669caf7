/*
 * Init puts the activity, event and settings into DEF and reloads unsent scores; a background
 * thread then resumes downloads and logs in. Each network call runs on its own thread, sends a JCE
 * request through Request to a path on the server and passes the decoded result, or a negative
 * code, to WebHandler. An upload needs the uin that Login stores.
 */
package com.tencent.webnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.qq.WapGame.CAchInfo;
import com.qq.WapGame.CRst;
import com.qq.WapGame.CScoreInfo;
import com.qq.WapGame.GPSInfo;
import com.qq.WapGame.UpdateCS;
import com.qq.WapGame.UpdateDataCS;
import com.qq.WapGame.UpdateDataSC;
import com.qq.WapGame.UpdateSC;
import com.qq.taf.jce.JceInputStream;

import java.util.ArrayList;

/**
 * What the game calls: Init once, then scores, billing and the game-centre pages. Network work
 * runs off the UI thread, and its results come back through WebHandler.
 */
public class WebNetInterface {
	/**
	 * Sent as the library's version in every login and upload request.
	 */
	private static final String VERSION = "V1.0";

	public static void Init(Activity act, WebNetEvent event, DataInit data) {
		DEF.m_MainActivity = act;
		DEF.m_WebNetEvent = event;
		DEF.m_DataInit = data;
		DEF.m_WebHandler = new WebHandler();
		DEF.m_WebNetInternalEvent = new WebNetInternalEvent();
		// Scores saved but not yet accepted survive a restart; with no saved copy the queue starts
		// empty.
		DEF.m_UploadData = (UploadData) FileStorage.Read("UploadData");
		if (DEF.m_UploadData == null) {
			DEF.m_UploadData = new UploadData();
		}
		MyUncaughtExceptionHandler.SetUncaughtException();
		MyDownLoad.GetInstance().ChangeHtmlVer();
		new PrePull();
		// Login follows the resumed download on the same thread, so the UI thread never waits on
		// the network.
		new Thread() {
			public void run() {
				MyDownLoad.GetInstance().Continue();
				Login();
			}
		}.start();
	}

	/**
	 * Logs in with the device's id; the server's uin and sid are kept, a newer page version is
	 * downloaded, and the scores still waiting are sent.
	 */
	private static void Login() {
		MySql sql = MySql.GetInstance();
		String uin = (String) sql.GetData("uin");
		String device = Settings.Secure.getString(DEF.GetMainActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		UpdateCS cs = new UpdateCS(uin == null ? "" : uin, DEF.m_DataInit.m_CPID, DEF.m_DataInit.m_GameID, VERSION,
				DEF.m_DataInit.m_GameKey, device == null ? "" : device);
		byte[] data = Request("update", cs.toByteArray());
		// No reply leaves the stored uin and sid as they were and sends nothing.
		if (data == null) {
			return;
		}
		UpdateSC sc = new UpdateSC();
		sc.readFrom(new JceInputStream(data));
		sql.SetData("uin", sc.uin);
		sql.SetData("sid", sc.sid);
		// An empty url means no newer pages; otherwise version must be a decimal number, or
		// parseInt throws on this thread.
		if (sc.url.length() > 0) {
			MyDownLoad.GetInstance().DownLoadFile(sc.url, Integer.parseInt(sc.version));
		}
		if (sc.welcomeMsg != null && sc.welcomeMsg.length() > 0) {
			DEF.m_WebHandler.ShowMessage(sc.welcomeMsg);
		}
		// Scores queued while offline are sent once the login has stored a uin.
		if (DEF.m_UploadData.scoreVector != null && DEF.m_UploadData.scoreVector.size() > 0) {
			SendData();
		}
	}

	/**
	 * One request to the server's path: the answer, or null when it can't be had.
	 */
	private static byte[] Request(String path, byte[] data) {
		HttpNet http = DEF.NewHttp(path);
		if (http == null) {
			return null;
		}
		// Recv is tried only after a successful Send, and the connection is closed either way.
		byte[] answer = http.Send(data) ? http.Recv() : null;
		http.Close();
		return answer;
	}

	public static boolean UpdateScore(int Tag, int Score) {
		// The queue is saved before sending, so the score is kept if the send fails.
		synchronized (DEF.m_UploadData) {
			DEF.m_UploadData.pushScore((short) Tag, Score);
			FileStorage.Write("UploadData", DEF.m_UploadData);
		}
		DEF.m_WebHandler.ShowQQDialog(WebHandler.m_handler_UpdateScore);
		new Thread() {
			public void run() {
				SendData();
			}
		}.start();
		return true;
	}

	/**
	 * Sends what UploadData holds; the answer goes to WebHandler.UpdateScoreCB.
	 */
	private static void SendData() {
		// The queued scores and achievements are copied into new objects under the lock, so later
		// queue changes do not alter this request.
		ResultInfo result = new ResultInfo();
		String uin = (String) MySql.GetInstance().GetData("uin");
		UpdateDataCS cs = new UpdateDataCS(uin, DEF.m_DataInit.m_CPID, DEF.m_DataInit.m_GameID, VERSION,
				DEF.m_DataInit.m_GameKey, new ArrayList<CScoreInfo>(), new ArrayList<CAchInfo>(), "", new GPSInfo());
		synchronized (DEF.m_UploadData) {
			for (int i = 0; DEF.m_UploadData.scoreVector != null && i < DEF.m_UploadData.scoreVector.size(); i++) {
				UploadData.ScoreInfo info = DEF.m_UploadData.scoreVector.get(i);
				cs.scoreVector.add(new CScoreInfo(info.tag, info.score, info.getTime));
			}
			for (int i = 0; DEF.m_UploadData.achVector != null && i < DEF.m_UploadData.achVector.size(); i++) {
				UploadData.AchInfo info = DEF.m_UploadData.achVector.get(i);
				cs.achVector.add(new CAchInfo(info.achId, info.getTime));
			}
			cs.privateData = DEF.m_UploadData.privateData;
		}
		byte[] data = null;
		// Codes: -102 when no uin is stored, -101 when the server gives no reply; otherwise the
		// server's rst with one result for each score and achievement.
		if (uin == null || uin.length() == 0) {
			result.rst = -102;
		} else if ((data = Request("updateData", cs.toByteArray())) == null) {
			result.rst = -101;
		} else {
			UpdateDataSC sc = new UpdateDataSC();
			sc.readFrom(new JceInputStream(data));
			result.rst = sc.rst;
			for (CRst rst : sc.scoreRstVector) {
				result.pushScoreResult(rst.id, rst.stat, rst.mgs);
			}
			for (CRst rst : sc.achRstVector) {
				result.pushAchievementResult(rst.id, rst.stat, rst.mgs);
			}
			result.prvDataResult = sc.privateDataRst;
		}
		DEF.m_WebHandler.UpdateScoreCB(result);
	}

	/**
	 * Asks billing for the point; the answer goes to WebHandler.BillingPointCB.
	 */
	public static void BillingPoint(Activity act, final int PointID, final String MarkString) {
		DEF.m_MainActivity = act;
		DEF.m_WebHandler.ShowQQDialog(WebHandler.m_handler_Billing);
		new Thread() {
			public void run() {
				byte[] data = Request("billing", new CRst((short) PointID, (short) 0, MarkString).toByteArray());
				// Preset to -101 so a missing reply still reports failure for the caller's point;
				// a reply is decoded over it.
				CRst rst = new CRst((short) PointID, (short) -101, MarkString);
				if (data != null) {
					rst.readFrom(new JceInputStream(data));
				}
				DEF.m_WebHandler.BillingPointCB(rst.stat, PointID, MarkString);
			}
		}.start();
	}

	public static void StartWeb(Activity act) {
		NetworkInfo info = ((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no connected network the page is not opened and -101 goes back through GotoWebCB.
		if (info == null || !info.isConnected()) {
			DEF.m_WebHandler.GotoWebCB(-101);
		} else {
			act.startActivity(new Intent(act, WebNetMain.class));
		}
	}

	public static void SetCurActivity(Activity act) {
		DEF.m_MainActivity = act;
	}

	public static void Destroy() {
		PrePull.Stop();
		// Only a downloader that already exists is stopped.
		if (MyDownLoad.m_Self != null) {
			MyDownLoad.m_Self.Stop();
		}
	}
}
