/*
 * Mirrors DEF's native callback signatures so a Java game can receive each result; every method
 * takes the result code first and returns a boolean.
 */
package com.tencent.webnet;

/**
 * The game's side of the library's results.
 */
public interface WebNetEvent {
	boolean BillingPointCB(int Result, int PointID, String MarkString);

	boolean GetAchievementCB(int Result, int Achievementid, int AchievementState, String mark);

	boolean GetPrivateDataCB(int Result, String Data, String mark);

	boolean GetScoreCB(int Result, int Score, int score, String mark);

	boolean SavePrivateDataCB(int Result, String mark);

	boolean SendSMSCB(int Result, String Message);
}
