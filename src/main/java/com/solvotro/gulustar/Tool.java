package com.solvotro.gulustar;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * Shared helpers of the game: image scaling, the clock of each hole, resets, random picks and the
 * bobbing of idle targets and menu buttons. The holes keep their state in GuluHole.
 */
public class Tool {
	static Random random = new Random();
	/**
	 * While the creature is up the ground targets run at half speed: every window lasts twice as
	 * long.
	 */
	static final double WANG_SCALETIME = 2;
	/**
	 * Idle targets bob between 0 and this many pixels, menu buttons between 0 and this many
	 * layout pixels.
	 */
	static final int BOB = 6;

	/**
	 * Scales both sides by scalewidth, the one factor the layout code places x and y with.
	 */
	public static Bitmap resizeImage(Bitmap bitmap) {
		return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * GuluStar.scalewidth),
				(int) (bitmap.getHeight() * GuluStar.scalewidth), true);
	}

	/**
	 * Milliseconds since the hole's clock started. A clock at 0 starts on this read. A hole frozen
	 * by recordGulu catches up once play has resumed, so the time the game stood still is not
	 * counted.
	 */
	public static long backTime(GuluHole gulu) {
		long now = System.currentTimeMillis();
		if (gulu.getGrowTime() == 0) {
			gulu.setGrowTime(now);
		}
		if (gulu.getPausetime() != 0 && GameView.afterPauseSystem != 0) {
			gulu.setGrowTime(gulu.getGrowTime() + GameView.afterPauseSystem - (long) gulu.getPausetime());
			gulu.setPausetime(0);
		}
		return now - gulu.getGrowTime();
	}

	/**
	 * Starts the clock that runs after a hit.
	 */
	public static void clickTime(GuluHole gulu) {
		gulu.setGrowTime(System.currentTimeMillis());
	}

	/**
	 * Empties the hole for its next target. Its place, key and time scale stay.
	 */
	public static void reset(GuluHole gulu) {
		gulu.setExist(false);
		gulu.setHaveGulu(0);
		gulu.setPush(0);
		gulu.setGrowTime(0);
		gulu.setPausetime(0);
		gulu.setThreestatus(0);
		gulu.setIsclose(false);
		gulu.setUpscore(0);
		gulu.setAlpha(255);
		gulu.setAlphaUp(false);
	}

	/**
	 * A fresh round: score, combo, clock, spawn timers and queue, every hole and the creature.
	 */
	public static void resetAll() {
		GameView.mark = 0;
		GameView.COMBOM = 0;
		KeyDown.LAST_COMBOM = 0;
		KeyDown.beforePausetime = 0;
		GameView.SHOWTIME = 180 * GuluStar.DOUBLE_TIME;
		GameView.csqtimefix = 0;
		GameView.timeold = 0;
		GameView.record_timeold = 0;
		GameView.afterPauseSystem = 0;
		GameView.RECORDTIME = 0;
		GameView.t = 0;
		GameView.tup = 0;
		GameView.guluwang = 0;
		GameView.count = 0;
		GameView.HOLE_COUNT = 1;
		GameView.WATCHCOUNT = 0;
		GameView.HAVEWATCH = 0;
		GameView.GULUWANG_SETWATCK = 0;
		GameView.gulukey.clear();
		GameView.common_time = GameView.close_time = GameView.many_time = GameView.baihe_time = 0;
		GameView.jinse_time = GameView.black_time = GameView.tantiao_time = GameView.flash_time = GameView.fly_time = 0;
		GameView.common_count = GameView.close_count = GameView.many_count = GameView.baihe_count = 0;
		GameView.jinse_count = GameView.black_count = GameView.tantiao_count = GameView.flash_count = GameView.fly_count = 0;
		GameView.common_first = GameView.close_first = GameView.many_first = GameView.baihe_first = 0;
		GameView.jinse_first = GameView.black_first = GameView.tantiao_first = GameView.flash_first = GameView.fly_first = 0;
		releaseScaleGulu(GameView.groundGuluHole, GameView.wangHole);
		for (GuluHole gulu : GameView.groundGuluHole) {
			reset(gulu);
		}
		for (GuluHole gulu : GameView.guluWangHole) {
			reset(gulu);
		}
		reset(GameView.jumpHole);
		GameView.jumpHole.setHaveCoord(false);
		GameView.jumpHole.setY((int) (480 * GuluStar.scaleheight * 854 / 480));
		reset(GameView.flyHole);
		GameView.flyHole.setX((int) (320 * GuluStar.scalewidth * 480 / 320));
		GameView.flyHole.setY((int) (GuluStar.scalewidth * 1.414 * 320 * 480 / 320));
		reset(GameView.flashHole);
		GameView.flashHole.setX((int) (320 * GuluStar.scalewidth * 480 / 320));
		reset(GameView.wangHole);
		GameView.wangHole.setTimeToUp(false);
		GameView.wangHole.setGrowfinish(false);
		GameView.wangHole.setY((int) (540 * GuluStar.scalewidth - GuluStar.excursion));
		GuluView.pauseGame = true;
		GuluWang.select = GuluWang.one = GuluWang.two = GuluWang.three = 0;
		FlyGulu.ROTATE = 30;
		OverView.select = 0;
		OverView.afterfreelife = 0;
	}

	/**
	 * 0 to n-1.
	 */
	public static int random(int n) {
		return random.nextInt(n);
	}

	/**
	 * The bobbing offset of an idle target, one pixel a frame between 0 and BOB.
	 */
	public static int upordown(GuluHole gulu) {
		int number = gulu.getNumber() + (gulu.isUp() ? -1 : 1);
		if (number <= 0 || number >= BOB) {
			gulu.setUp(number >= BOB);
		}
		gulu.setNumber(number);
		return number;
	}

	/**
	 * The bobbing offset of a menu button, speed a frame between 0 and BOB layout pixels.
	 */
	public static float menuupordown(GuluHole gulu, float speed) {
		float num = gulu.getNum() + (gulu.isUp() ? -speed : speed);
		if (num <= 0 || num >= BOB * GuluStar.scalewidth) {
			gulu.setUp(num > 0);
		}
		gulu.setNum(num);
		return num;
	}

	/**
	 * pause true freezes the clocks of the targets that are out and of the creature while it is up,
	 * from KeyDown.beforePausetime until play resumes (GameView.afterPauseSystem). pause false
	 * slows the ground targets while the creature is up.
	 */
	public static void recordGulu(GuluHole[] ground, GuluHole wang, boolean pause) {
		for (GuluHole gulu : ground) {
			if (!pause && gulu.isSpeed()) {
				gulu.setSpeed(false);
				scale(gulu, WANG_SCALETIME);
			} else if (pause && gulu.isExist() && gulu.getGrowTime() != 0) {
				gulu.setPausetime(KeyDown.beforePausetime);
			}
		}
		if (pause && wang.isTimeToUp() && wang.getGrowTime() != 0) {
			wang.setPausetime(KeyDown.beforePausetime);
		}
	}

	/**
	 * The ground targets back at full speed once the creature has gone down.
	 */
	public static void releaseScaleGulu(GuluHole[] ground, GuluHole wang) {
		for (GuluHole gulu : ground) {
			if (!gulu.isSpeed()) {
				gulu.setSpeed(true);
				scale(gulu, 1);
			}
		}
	}

	/**
	 * The time already run stretches with the windows, so a target keeps its phase.
	 */
	private static void scale(GuluHole gulu, double scaletime) {
		if (gulu.getGrowTime() != 0) {
			long now = System.currentTimeMillis();
			gulu.setGrowTime(now - (long) ((now - gulu.getGrowTime()) * scaletime / gulu.getScaletime()));
		}
		gulu.setScaletime(scaletime);
	}
}
