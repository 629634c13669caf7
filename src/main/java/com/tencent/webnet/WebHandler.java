/*
 * Routes the outcome of score, achievement, private-data, billing, SMS and game-center network
 * requests back to the game, and drives the matching wait dialogs and result toasts on the main
 * thread. Each result method either calls the listener at once on the calling thread or, when
 * DEF.CALLBACK_IN_UI_THREAD is set, leaves that call to the main-looper Handler; DEF.m_bNativeCall
 * picks between DEF's own callbacks and DEF.m_WebNetEvent. ShowQQDialog posts a request code that
 * opens a progress dialog, and the later result message shows a toast that closes it. The only UI
 * state is the single m_AlertDialog, which is touched only from handleMessage within this class.
 */
package com.tencent.webnet;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class WebHandler {
	private static final String STR_GETSCORE = "获取积分";
	private static final String STR_UPDATESCORE = "上传积分";
	private static final String STR_GETACH = "获取成就";
	private static final String STR_UPDATEACH = "上传成就";
	private static final String STR_PAY = "支付";
	private static final String STR_GETDATA = "获取数据";
	private static final String STR_UPDATEDATA = "上传数据";
	private static final String STR_STARTWEB = "连接游戏中心";

	private static final String STR_TITLE = "QQ游戏中心";
	private static final String STR_UPLOAD = "正在上传数据，请稍候。";
	private static final String STR_DOWNLOAD = "正在获取数据，请稍候。";
	private static final String STR_WAIT = "正在进入游戏中心，请稍候。";

	private static final String STR_SUCCESS = "成功";
	private static final String STR_FAIL = "网络拥堵！请稍后";
	private static final String STR_NET_ERROR = "网络没有链接！将在下次登录后";
	private static final String STR_NOTLOGIN = "您没有登录！将在下次登录后";

	/**
	 * Codes come in pairs: the even value is the request posted through ShowQQDialog to open a
	 * wait dialog, and the next odd value carries that request's result. handleMessage switches on
	 * these values, so they must stay distinct; m_handler_Show_Message has no pair.
	 */
	protected static final int m_handler_UpdateScore = 0;
	protected static final int m_handler_UpdateScoreCB = 1;

	protected static final int m_handler_GetScore = 2;
	protected static final int m_handler_GetScoreCB = 3;

	protected static final int m_handler_UpdateAch = 4;
	protected static final int m_handler_UpdateAchCB = 5;

	protected static final int m_handler_GetAch = 6;
	protected static final int m_handler_GetAchCB = 7;

	protected static final int m_handler_SaveData = 8;
	protected static final int m_handler_SaveDataCB = 9;

	protected static final int m_handler_GetData = 10;
	protected static final int m_handler_GetDataCB = 11;

	protected static final int m_handler_Billing = 12;
	protected static final int m_handler_BillingCB = 13;

	protected static final int m_handler_SendSMS = 14;
	protected static final int m_handler_SendSMSCB = 15;

	protected static final int m_handler_GotoWeb = 16;
	protected static final int m_handler_GotoWebCB = 17;

	protected static final int m_handler_Show_Message = 18;

	/**
	 * Holds the one progress dialog currently showing, or null when none is.
	 */
	private ProgressDialog m_AlertDialog = null;

	protected WebHandler() {}

	// ok, no and Listener are unused; an indeterminate progress dialog is shown instead
	private void ShowAlert(String title, String Message, String ok, String no, DialogInterface.OnClickListener Listener) 
	{
		// One wait dialog at a time: a new request's dialog replaces the one still showing.
		DismissAlert();
		m_AlertDialog = ProgressDialog.show(
				DEF.GetMainActivity(),
				title,
				Message,
				true);
	}

	protected void DismissAlert() 
	{
		// Clearing the field after dismissing turns a second call into a no-op.
		if (m_AlertDialog != null) {
			m_AlertDialog.dismiss();
			m_AlertDialog = null;
		}
	}

	private void ShowToast(String title)
	{
		// Every result toast goes through here, so showing it also closes the wait dialog opened
		// by the matching request.
		DismissAlert();

		Toast toast = Toast.makeText(
				DEF.GetMainActivity(),
				title,
				Toast.LENGTH_SHORT);

		View view = toast.getView();
		// 178 of 255 leaves the toast background about 70% opaque.
		view.getBackground().setAlpha(178);
		toast.setView(view);
		toast.show();
	}

	/**
	 * Bound to the main looper so that dialogs and toasts are always created on the UI thread,
	 * whichever thread calls the result methods below.
	 */
	private Handler m_Handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case m_handler_UpdateScore:
			case m_handler_UpdateAch:
			case m_handler_SaveData:
				// Request codes only show UI, and only when DEF.QQ_SHOW_INFO is set; with it off,
				// the matching result also shows no toast, so no dialog is left open.
				if (DEF.QQ_SHOW_INFO) {
					ShowAlert(STR_TITLE, STR_UPLOAD, null, null, null);
				}
				break;

			case m_handler_GetScore:
			case m_handler_GetData:
			case m_handler_GetAch:
				if (DEF.QQ_SHOW_INFO) {
					ShowAlert(STR_TITLE, STR_DOWNLOAD, null, null, null);
				}
				break;

			case m_handler_Billing:
			case m_handler_GotoWeb:
				if (DEF.QQ_SHOW_INFO) {
					ShowAlert(STR_TITLE, STR_WAIT, null, null, null);
				}
				break;

			case m_handler_UpdateScoreCB:
			{
				ResultInfo Result = (ResultInfo)msg.obj;

				// Exactly one path fires: when this flag is false, UpdateScoreCB(ResultInfo) has
				// already called the listener on its own thread.
				if (DEF.CALLBACK_IN_UI_THREAD) {
					DEF.m_WebNetInternalEvent.UpdateScoreCB(Result);
				}

				if (DEF.QQ_SHOW_INFO) {
					// -2 and -102 share the not-logged-in toast and -101 gets the network-error
					// toast; any other nonzero code falls to the busy-network text, e.g. rst = -5
					// shows STR_FAIL + STR_UPDATESCORE.
					switch (Result.rst)
					{
					case 0:
						ShowToast(STR_UPDATESCORE + STR_SUCCESS);
						break;
					case -2:
					case -102:
						ShowToast(STR_NOTLOGIN + STR_UPDATESCORE);
						break;
					case -101:
						ShowToast(STR_NET_ERROR + STR_UPDATESCORE);
						break;
					default:
						ShowToast(STR_FAIL + STR_UPDATESCORE);
						break;
					}
				}
				break;
			}
			case m_handler_UpdateAchCB:
			{
				ResultInfo Result = (ResultInfo)msg.obj;

				if (DEF.CALLBACK_IN_UI_THREAD) {
					DEF.m_WebNetInternalEvent.UpdateAchievementCB(Result);
				}

				if (DEF.QQ_SHOW_INFO) {
					switch (Result.rst)
					{
					case 0:
						ShowToast(STR_UPDATEACH + STR_SUCCESS);
						break;
					case -2:
					case -102:
						ShowToast(STR_NOTLOGIN + STR_UPDATEACH);
						break;
					case -101:
						ShowToast(STR_NET_ERROR + STR_UPDATEACH);
						break;
					default:
						ShowToast(STR_FAIL + STR_UPDATEACH);
						break;
					}
				}
				break;
			}
			// Here the result code rides in arg1 and the mark string in obj, unlike the score and
			// achievement results.
			case m_handler_SaveDataCB:
				if (DEF.CALLBACK_IN_UI_THREAD)
				{
					if (DEF.m_bNativeCall) {
						DEF.SavePrivateDataCB(msg.arg1, (String)msg.obj);
					} else {
						DEF.m_WebNetEvent.SavePrivateDataCB(msg.arg1, (String)msg.obj);
					}
				}

				if (DEF.QQ_SHOW_INFO) {
					switch (msg.arg1)
					{
					case 0:
						ShowToast(STR_UPDATEDATA + STR_SUCCESS);
						break;
					case -2:
					case -102:
						ShowToast(STR_NOTLOGIN + STR_UPDATEDATA);
						break;
					case -101:
						ShowToast(STR_NET_ERROR + STR_UPDATEDATA);
						break;
					default:
						ShowToast(STR_FAIL + STR_UPDATEDATA);
						break;
					}
				}
				break;

			case m_handler_GetScoreCB:
			{
				int Result = msg.arg1;
				int Score = msg.arg2;
				// Message has only two int slots, already used for the result and Score, so the
				// extra score and mark travel in this holder through obj.
				GetScoreStruct data = (GetScoreStruct)msg.obj;

				if (DEF.CALLBACK_IN_UI_THREAD) {
					if (DEF.m_bNativeCall) {
						DEF.GetScoreCB(Result, Score, data.score, data.mark);
					} else {
						DEF.m_WebNetEvent.GetScoreCB(Result, Score, data.score, data.mark);
					}
				}

				if (DEF.QQ_SHOW_INFO) {
					switch (Result)
					{
					case 0:
						ShowToast(STR_GETSCORE + STR_SUCCESS);
						break;
					case -2:
					case -102:
						ShowToast(STR_NOTLOGIN + STR_GETSCORE);
						break;
					case -101:
						ShowToast(STR_NET_ERROR + STR_GETSCORE);
						break;
					default:
						ShowToast(STR_FAIL + STR_GETSCORE);
						break;
					}
				}
				break;
			}
			case m_handler_GetAchCB:
			{
				int Result = msg.arg1;
				int Achievementid = msg.arg2;
				// arg2 carries the achievement id, and the state and mark come from the holder
				// built in GetAchievementCB.
				AchievementStruct data = (AchievementStruct)msg.obj;

				if (DEF.CALLBACK_IN_UI_THREAD) {
					if (DEF.m_bNativeCall) {
						DEF.GetAchievementCB(Result, Achievementid, data.AchievementState, data.mark);
					} else {
						DEF.m_WebNetEvent.GetAchievementCB(Result, Achievementid, data.AchievementState, data.mark);
					}
				}

				if (DEF.QQ_SHOW_INFO) {
					switch (Result)
					{
					case 0:
						ShowToast(STR_GETACH + STR_SUCCESS);
						break;
					case -2:
					case -102:
						ShowToast(STR_NOTLOGIN + STR_GETACH);
						break;
					case -101:
						ShowToast(STR_NET_ERROR + STR_GETACH);
						break;
					default:
						ShowToast(STR_FAIL + STR_GETACH);
						break;
					}
				}
				break;
			}
			case m_handler_GetDataCB:
			{
				int Result = msg.arg1;

				if (DEF.CALLBACK_IN_UI_THREAD) 
				{
					if (DEF.m_bNativeCall) {
						// The mark is read from the Message's Bundle because obj already holds the
						// data string.
						DEF.GetPrivateDataCB(Result, (String)msg.obj, msg.getData().getString("mark"));
					} else {
						DEF.m_WebNetEvent.GetPrivateDataCB(Result, (String)msg.obj, msg.getData().getString("mark"));
					}
				}

				if (DEF.QQ_SHOW_INFO) {
					switch (Result)
					{
					case 0:
						ShowToast(STR_GETDATA + STR_SUCCESS);
						break;
					case -2:
					case -102:
						ShowToast(STR_NOTLOGIN + STR_GETDATA);
						break;
					case -101:
						ShowToast(STR_NET_ERROR + STR_GETDATA);
						break;
					default:
						ShowToast(STR_FAIL + STR_GETDATA);
						break;
					}
				}
				break;
			}
			case m_handler_BillingCB:
			{
				// Closed explicitly because the toast below, which would also close it, is skipped
				// when QQ_SHOW_INFO is off.
				DismissAlert();
				if (DEF.CALLBACK_IN_UI_THREAD) {
					if (DEF.m_bNativeCall) {
						DEF.BillingPointCB(msg.arg1, msg.arg2, (String)msg.obj);
					} else {
						DEF.m_WebNetEvent.BillingPointCB(msg.arg1, msg.arg2, (String)msg.obj);
					}
				}

				if (DEF.QQ_SHOW_INFO) {
					// Billing has no not-logged-in branch; only 0 and -101 get their own text.
					switch (msg.arg1) {
					case 0:
						ShowToast("支付成功");
						break;
					case -101:
						ShowToast("没有网络链接，您必须联网进行支付！");
						break;
					default:
						ShowToast("支付失败");
						break;
					}
				}
				break;
			}

			case m_handler_SendSMS:
				if (DEF.QQ_SHOW_INFO) {
					ShowAlert(STR_TITLE, "正在发送付费短信...", null, null, null);
				}
				break;

			case m_handler_SendSMSCB:
				// As with billing, the dialog is closed here regardless of QQ_SHOW_INFO.
				DismissAlert();
				if (DEF.CALLBACK_IN_UI_THREAD) {
					if (DEF.m_bNativeCall) {
						DEF.SendSMSCB(msg.arg1, (String)msg.obj);
					} else {
						DEF.m_WebNetEvent.SendSMSCB(msg.arg1, (String)msg.obj);
					}
				}

				if (DEF.QQ_SHOW_INFO) {
					// SMS results use their own codes: 1040 gets the same success text as billing,
					// 1042 to 1044 get specific texts, and everything else gets the failure text.
					switch (msg.arg1) {
					case 1040:
						ShowToast("支付成功");
						break;
					case 1043:
						ShowToast("手机网络没有链接！");
						break;
					case 1042:
						ShowToast("手机信号不稳定，请稍后再试！");
						break;
					case 1044:
						ShowToast("短信格式错误！");
						break;
					default:
						ShowToast("支付失败");
						break;
					}
				}
				break;

			case m_handler_GotoWebCB:
				// Shown even when QQ_SHOW_INFO is off, and there is no listener call for this
				// result; every code other than -101 gets the generic connection-failed text.
				DismissAlert();
				switch (msg.arg1) {
				case -101:
					ShowToast("没有网络链接，您只有链接网络后才能访问游戏中心！");
					break;
				default:
					ShowToast("连接游戏中心失败");
					break;
				}
				break;
			case m_handler_Show_Message:
			{
				ShowToast((String)msg.obj);
			}
			default:
				break;
			}
		}
	};

	/**
	 * Score, the second argument, is sent in arg2, while score and mark are packed into a
	 * GetScoreStruct for the UI-thread path.
	 */
	protected void GetScoreCB(int Result, int Score, int score, String mark)
	{
		// When callbacks are not confined to the UI thread, the listener runs synchronously here,
		// before the toast message is even queued.
		if (!DEF.CALLBACK_IN_UI_THREAD) {
			if (DEF.m_bNativeCall) {
				DEF.GetScoreCB(Result, Score, score, mark);
			} else {
				DEF.m_WebNetEvent.GetScoreCB(Result, Score, score, mark);
			}
		}

		GetScoreStruct data = new GetScoreStruct();
		data.score = score;
		data.mark = mark;

		Message msg = new Message();
		msg.what = m_handler_GetScoreCB;
		msg.arg1 = Result;
		msg.arg2 = Score;
		msg.obj = data;
		m_Handler.sendMessage(msg);
	}

	protected void GetAchievementCB(int Result, int Achievementid, int AchievementState, String mark)
	{
		if (!DEF.CALLBACK_IN_UI_THREAD) {
			if (DEF.m_bNativeCall) {
				DEF.GetAchievementCB(Result, Achievementid, AchievementState, mark);
			} else {
				DEF.m_WebNetEvent.GetAchievementCB(Result, Achievementid, AchievementState, mark);
			}
		}

		AchievementStruct data = new AchievementStruct();
		data.AchievementState = AchievementState;
		data.mark = mark;

		Message msg = new Message();
		msg.what = m_handler_GetAchCB;
		msg.arg1 = Result;
		msg.arg2 = Achievementid;
		msg.obj = data;
		m_Handler.sendMessage(msg);
	}

	protected void BillingPointCB(int Result, int PointID, String MarkString)
	{
		if (!DEF.CALLBACK_IN_UI_THREAD) {
			if (DEF.m_bNativeCall) {
				DEF.BillingPointCB(Result, PointID, MarkString);
			} else {
				DEF.m_WebNetEvent.BillingPointCB(Result, PointID, MarkString);
			}
		}

		Message msg = new Message();
		msg.what = m_handler_BillingCB;
		msg.arg1 = Result;
		msg.arg2 = PointID;
		msg.obj = MarkString;
		m_Handler.sendMessage(msg);
	}

	protected void SendSMSCB(int Result, String Message)
	{
		if (!DEF.CALLBACK_IN_UI_THREAD) {
			if (DEF.m_bNativeCall) {
				DEF.SendSMSCB(Result, Message);
			} else {
				DEF.m_WebNetEvent.SendSMSCB(Result, Message);
			}
		}

		Message msg = new Message();
		msg.what = m_handler_SendSMSCB;
		msg.arg1 = Result;
		msg.obj = Message;
		m_Handler.sendMessage(msg);
	}

	/**
	 * Unlike the score and achievement methods, this one queues the message first, so the main
	 * thread may show the toast while the listener is still running here.
	 */
	protected void SavePrivateDataCB(int Result, String mark)
	{
		Message msg = new Message();
		msg.what = m_handler_SaveDataCB;
		msg.arg1 = Result;
		msg.obj = mark;
		m_Handler.sendMessage(msg);

		if (!DEF.CALLBACK_IN_UI_THREAD)
		{
			if (DEF.m_bNativeCall) {
				DEF.SavePrivateDataCB(Result, mark);
			} else {
				DEF.m_WebNetEvent.SavePrivateDataCB(Result, mark);
			}
		}
	}

	protected void GetPrivateDataCB(int Result, String Data, String mark)
	{
		Message msg = new Message();
		msg.what = m_handler_GetDataCB;
		msg.arg1 = Result;
		msg.obj = Data;
		// getData() creates the Bundle if the Message has none, so putting the mark into it cannot
		// fail for lack of a Bundle.
		msg.getData().putString("mark", mark);
		m_Handler.sendMessage(msg);

		if (!DEF.CALLBACK_IN_UI_THREAD) {
			if (DEF.m_bNativeCall){
				DEF.GetPrivateDataCB(Result, Data, mark);
			} else {
				DEF.m_WebNetEvent.GetPrivateDataCB(Result, Data, mark);
			}
		}
	}

	/**
	 * Result is narrowed to short, so values outside -32768..32767 wrap; for example 40000 becomes
	 * 40000 - 65536 = -25536 and shows the failure toast.
	 */
	protected void UpdateScoreCB(int Result, String mark)
	{
		ResultInfo result = new ResultInfo();
		result.pushMark(mark);
		result.rst = (short)Result;
		UpdateScoreCB(result);
	}
	
	/**
	 * No m_bNativeCall branch: score-update results always go to DEF.m_WebNetInternalEvent, on
	 * whichever thread CALLBACK_IN_UI_THREAD selects.
	 */
	protected void UpdateScoreCB(ResultInfo result)
	{
		Message msg = new Message();
		msg.what = m_handler_UpdateScoreCB;
		msg.obj = result;
		m_Handler.sendMessage(msg);

		if (!DEF.CALLBACK_IN_UI_THREAD) {
			DEF.m_WebNetInternalEvent.UpdateScoreCB(result);
		}
	}

	protected void UpdateAchievementCB(int Result, String mark)
	{
		ResultInfo result = new ResultInfo();
		result.pushMark(mark);
		result.rst = (short)Result;
		UpdateAchievementCB(result);
	}

	/**
	 * Same flow as UpdateScoreCB(ResultInfo), but the result goes to the internal achievement
	 * callback.
	 */
	protected void UpdateAchievementCB(ResultInfo result)
	{
		Message msg = new Message();
		msg.what = m_handler_UpdateAchCB;
		msg.obj = result;
		m_Handler.sendMessage(msg);

		if (!DEF.CALLBACK_IN_UI_THREAD) {
			DEF.m_WebNetInternalEvent.UpdateAchievementCB(result);
		}
	}

	/**
	 * Only the -101 check in handleMessage reads this result, and only to pick the toast text.
	 */
	protected void GotoWebCB(int Result)
	{
		Message msg = new Message();
		msg.what = m_handler_GotoWebCB;
		msg.arg1 = Result;
		m_Handler.sendMessage(msg);
	}

	protected void ShowQQDialog(int Event)
	{
		Message msg = new Message();
		// Event is used unchanged as the message code, so the request codes 0, 2, 4, 8, 10, 12, 14
		// and 16 open a wait dialog, and codes with no case in the switch do nothing.
		msg.what = Event;
		m_Handler.sendMessage(msg);
	}

	protected void ShowMessage(String Message)
	{
		// Goes through the handler so the toast is built on the main thread; like any toast here
		// it also closes an open wait dialog.
		Message msg = new Message();
		msg.what = m_handler_Show_Message;
		msg.obj = Message;
		m_Handler.sendMessage(msg);
	}
	
	/**
	 * Holds the achievement state and mark for the GetAchCB message, since the id already occupies
	 * arg2.
	 */
	private class AchievementStruct {
		int AchievementState = 0;
		String mark = null;
	}

	/**
	 * Holds the score and mark for the GetScoreCB message, alongside the result in arg1 and Score
	 * in arg2.
	 */
	private class GetScoreStruct {
		int score = 0;
		String mark = null;

	}
}
