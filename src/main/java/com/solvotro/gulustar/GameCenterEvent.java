package com.solvotro.gulustar;

import com.tencent.webnet.WebNetEvent;

/**
 *	   游戏网关回调处理
 */
public class GameCenterEvent implements WebNetEvent {

	/**
	 * Result 0 means the purchase succeeded, and MarkString names the billing point. Unknown names
	 * and failures change nothing. Each purchase sets a flag and a multiplier of 2, or marks a free
	 * life in OverView. The result is always false.
	 */
	@Override
	public boolean BillingPointCB(int Result, int PointID, String MarkString) {
		System.out.println("Result=" + Result + " PointID=" + PointID + " MarkString=" + MarkString);
		if (Result == 0) {// 购买成功
			if (MarkString.equals("doubletime")) {
				GuluStar.buytime = true;
				// 增强效果倍率
				GuluStar.DOUBLE_TIME = 2;
				System.out.println("doubletiome");
			} else if (MarkString.equals("doublemark")) {
				GuluStar.buymark = true;
				GuluStar.DOUBLE_MARK = 2;
				System.out.println("doublemark");
			} else if (MarkString.equals("freelife")) {
				OverView.afterfreelife = 1;
			}
		}
		return false;
	}

	@Override
	public boolean GetAchievementCB(int Result, int Achievementid, int AchievementState, String mark) {

		return false;
	}

	@Override
	public boolean GetPrivateDataCB(int Result, String Data, String mark) {

		return false;
	}

	@Override
	public boolean GetScoreCB(int Result, int Score, int score, String mark) {

		return false;
	}

	public boolean LoginCB(int Event) {
		System.out.println("event=" + Event);
		return false;
	}

	@Override
	public boolean SavePrivateDataCB(int Result, String mark) {
		return false;
	}

	@Override
	public boolean SendSMSCB(int Result, String Message) {
		return false;
	}

}
