/*
 * Shows the pause menu: the shared menu background with two stacked buttons, continue above and
 * exit below. A press highlights the button under the finger and plays the "caidan" sound. A
 * release on the top button resumes the game and shifts the GameView clocks by the time spent
 * paused; a release on the bottom one sets GuluView.select to 0.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * 
 * @category 暂停界面
 */
public class PauseView {
	Bitmap background;

	Bitmap pauseblack;// 继续或退出
	Bitmap pausered;

	static int coordx = (int) (GuluStar.scalewidth * 125); // button的横坐标

	static int coordy = (int) (GuluStar.scalewidth * 300 - GuluStar.excursion); // button的纵坐标

	/**
	 * black flags the top button as pressed and red the bottom one; 1 draws that button with
	 * pausered.
	 */
	int black = 0;
	int red = 0;

	GuluStar guluStar;

	GuluView guluView;

	public PauseView(GuluView guluView, GuluStar guluStar) {
		this.guluStar = guluStar;
		this.guluView = guluView;
		init();
	}

	public void init() {
		background = guluStar.menuBackground;

		pauseblack = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.pauseblack_zh);
		pausered = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.pausered_zh);

		pauseblack = Tool.resizeImage(pauseblack);
		pausered = Tool.resizeImage(pausered);
	}

	public void logic() {
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(background, 0, -GuluStar.excursion, null);
		if (black == 0) {
			ViewTool.divisionTwoBitmap(coordx, coordy, canvas, pauseblack, 0);
		} else if (black == 1) {
			ViewTool.divisionTwoBitmap(coordx, coordy, canvas, pausered, 0);
		}
		if (red == 0) {
			// The second button sits half of pausered's height plus 10 below coordy, and the hit
			// tests use the same offsets.
			ViewTool.divisionTwoBitmap(coordx, coordy + pausered.getHeight()
					/ 2 + 10, canvas, pauseblack, 1);
		} else if (red == 1) {
			ViewTool.divisionTwoBitmap(coordx, coordy + pausered.getHeight()
					/ 2 + 10, canvas, pausered, 1);
		}
	}

	public void onkeyDown(int x, int y) {
		// Bounds are strict. For example, with coordy 600 and a pausered height of 100, the top
		// band is 601 to 649 and the bottom band is 661 to 709; touches in the 10-pixel gap do
		// nothing.
		if (x > coordx && x < coordx + pausered.getWidth() && y > coordy
				&& y < coordy + pausered.getHeight() / 2) {
			black = 1;
			red = 0;
			MusicTool.playSound("caidan",
					GuluStar.volumn);
		}
		if (x > coordx && x < coordx + pausered.getWidth() && y > coordy
				+ pausered.getHeight() / 2 + 10
				&& y < coordy + pausered.getHeight() + 10) {
			black = 0;
			red = 1;
			MusicTool.playSound("caidan",
					GuluStar.volumn);

		}
	}

	public void onkeyUp(int x, int y) {

		if (x > coordx && x < coordx + pausered.getWidth() && y > coordy
				&& y < coordy + pausered.getHeight() / 2) { // 继续游戏
			GuluView.select = 1;
			GuluView.pauseGame = true;

			// afterPauseSystem is stamped only if it is still 0. timeold and record_timeold then
			// move forward by the milliseconds since KeyDown.beforePausetime, the same shift
			// restart applies in OverView.
			if (GameView.afterPauseSystem == 0)
				GameView.afterPauseSystem = System.currentTimeMillis();
			GameView.timeold = GameView.timeold + System.currentTimeMillis()
					- KeyDown.beforePausetime;
			GameView.record_timeold = GameView.record_timeold
					+ System.currentTimeMillis() - KeyDown.beforePausetime;
			black = 0;
			red = 0;
		} else if (x > coordx && x < coordx + pausered.getWidth() && y > coordy
				+ pausered.getHeight() / 2 + 10
				&& y < coordy + pausered.getHeight() + 10) { // 退出返回主菜单
			GuluView.select = 0;
			black = 0;
			red = 0;
		}
	}

}
