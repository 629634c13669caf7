package com.solvotro.gulustar;

import com.tencent.webnet.WebNetEvent;

/**
 *	   游戏网关回调处理
 */
public class GameCenterEvent implements WebNetEvent {

	/**
	 * arg0 0 means the purchase succeeded, and arg2 names the billing point. Unknown names and
	 * failures change nothing. Each purchase sets a flag and a multiplier of 2, or marks a free
	 * life in OverView. The result is always false.
	 */
	@Override
	public boolean BillingPointCB(int arg0, int arg1, String arg2) {
		System.out.println("arg0=" + arg0 + " arg1=" + arg1 + " arg2=" + arg2);
		if (arg0 == 0) {// 购买成功
			if (arg2.equals("doubletime")) {
				GuluStar.buytime = true;
				// 增强效果倍率
				GuluStar.DOUBLE_TIME = 2;
				System.out.println("doubletiome");
			} else if (arg2.equals("doublemark")) {
				GuluStar.buymark = true;
				GuluStar.DOUBLE_MARK = 2;
				System.out.println("doublemark");
			} else if (arg2.equals("freelife")) {
				OverView.afterfreelife = 1;
			}
		}
		return false;
	}

	@Override
	public boolean GetAchievementCB(int arg0, int arg1, int arg2, String arg3) {

		return false;
	}

	@Override
	public boolean GetPrivateDataCB(int arg0, String arg1, String arg2) {

		return false;
	}

	@Override
	public boolean GetScoreCB(int arg0, int arg1, int arg2, String arg3) {

		return false;
	}

	public boolean LoginCB(int arg0) {
		System.out.println("event=" + arg0);
		return false;
	}

	@Override
	public boolean SavePrivateDataCB(int arg0, String arg1) {
		return false;
	}

	@Override
	public boolean SendSMSCB(int arg0, String arg1) {
		return false;
	}

}
