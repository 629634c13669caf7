/*
 * Draws an exit confirmation screen over the shared menu background and turns touches on its two
 * buttons into an exit or a return. onkeyDown highlights the touched button and plays a sound, and
 * draw shows that highlight. onkeyUp on a button either finishes the activity or sets
 * GuluView.select to guluStar.noexit.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 *	退出场景处理
 */
public class ExitView {
	GuluStar guluStar;
	GameView gameView;

	Bitmap exit;
	Bitmap yes;
	Bitmap no;
	Bitmap background;

	/**
	 * onkeyDown keeps at most one of these at 1 and onkeyUp clears both; draw checks exit_yes
	 * first.
	 */
	int exit_yes = 0;
	int exit_no = 0;

	public ExitView(GuluStar guluStar) {
		this.guluStar = guluStar;
		this.init();
	}

	public void init() {
		exit = Tool.resizeImage(BitmapFactory.decodeResource(guluStar
				.getResources(), R.drawable.ch_exit));
		yes = Tool.resizeImage(BitmapFactory.decodeResource(guluStar
				.getResources(), R.drawable.ch_yes));
		no = Tool.resizeImage(BitmapFactory.decodeResource(guluStar
				.getResources(), R.drawable.ch_no));
		background = guluStar.menuBackground;
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(background, 0, -GuluStar.excursion, null);
		canvas.drawBitmap(exit, 60 * GuluStar.scalewidth, 250
				* GuluStar.scalewidth - GuluStar.excursion, null);
		if (exit_yes == 1) {
			canvas.drawBitmap(yes, 93 * GuluStar.scalewidth, 337
					* GuluStar.scalewidth - GuluStar.excursion, null);
		} else if (exit_no == 1) {
			canvas.drawBitmap(no, 263 * GuluStar.scalewidth, 337
					* GuluStar.scalewidth - GuluStar.excursion, null);
		}

	}

	public void onkeyDown(int x, int y) {
		// Yes zone: strict bounds from the scaled point (93, 337), shifted up by excursion like
		// the drawing, and sized by the yes bitmap. The no zone uses the same size at x 263.
		if (x > 93 * GuluStar.scalewidth
				&& x < 93 * GuluStar.scalewidth + yes.getWidth()
				&& y > 337 * GuluStar.scalewidth - GuluStar.excursion
				&& y < 337 * GuluStar.scalewidth - GuluStar.excursion
						+ yes.getHeight()) {
			exit_yes = 1;
			exit_no = 0;
			MusicTool.playSound("caidan", GuluStar.volumn);
		} else if (x > 263 * GuluStar.scalewidth
				&& x < 263 * GuluStar.scalewidth + yes.getWidth()
				&& y > 337 * GuluStar.scalewidth - GuluStar.excursion
				&& y < 337 * GuluStar.scalewidth - GuluStar.excursion
						+ yes.getHeight()) {
			exit_no = 1;
			exit_yes = 0;
			MusicTool.playSound("caidan", GuluStar.volumn);
		}
	}

	public void onkeyUp(int x, int y) {
		// A release outside both zones changes nothing, so the highlight stays.
		if (x > 93 * GuluStar.scalewidth
				&& x < 93 * GuluStar.scalewidth + yes.getWidth()
				&& y > 337 * GuluStar.scalewidth - GuluStar.excursion
				&& y < 337 * GuluStar.scalewidth - GuluStar.excursion
						+ yes.getHeight()) {
			guluStar.finish();
			exit_no = 0;
			exit_yes = 0;
		} else if (x > 263 * GuluStar.scalewidth
				&& x < 263 * GuluStar.scalewidth + yes.getWidth()
				&& y > 337 * GuluStar.scalewidth - GuluStar.excursion
				&& y < 337 * GuluStar.scalewidth - GuluStar.excursion
						+ yes.getHeight()) {
			// When noexit is 1, the game is paused, and timeold and record_timeold both move
			// forward by the milliseconds since KeyDown.beforePausetime. afterPauseSystem keeps
			// its first nonzero value.
			if (guluStar.noexit == 1) {
				GuluView.pauseGame = true;
				if (GameView.afterPauseSystem == 0) {
					GameView.afterPauseSystem = System.currentTimeMillis();
				}
				GameView.timeold = GameView.timeold + System.currentTimeMillis()
						- KeyDown.beforePausetime;
				GameView.record_timeold = GameView.record_timeold
						+ System.currentTimeMillis()
						- KeyDown.beforePausetime;
			}
			GuluView.select = guluStar.noexit;
			exit_no = 0;
			exit_yes = 0;
		}
	}
}
