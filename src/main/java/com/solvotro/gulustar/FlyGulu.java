/*
 * Moves and draws three special holes once per call. The jump hole climbs diagonally and bounces
 * between the side edges. The fly hole moves up and left. The flash hole slides left with pulsing
 * alpha. Once a hole's push is 1, GroundHoleTool draws it and figure shows its combo and score for
 * a while. A hole that leaves the screen is reset to a start position and marked not existing.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 *  移动洞洞
 * */

public class FlyGulu {

	GuluHole flashHole;
	GuluHole flyHole;
	GuluHole jumpHole;
	GameView gameView;
	GroundHoleTool groundHoleTool;
	Bitmap flyfalsh;
	Bitmap flyone;
	Bitmap flytwo;
	Bitmap fly;
	Bitmap away;
	Bitmap jumpBitmap;
	Paint paint;
	/**
	 * Static direction shared by every instance: 30 moves the jump hole up and right, 330 moves it
	 * up and left. The same value rotates its bitmap.
	 */
	static float ROTATE = 30;
	int coordX;
	int coordY;

	/**
	 * Right bound for jump movement, scaled from 320 units; also the reset x for the flash hole.
	 */
	int coord = (int) (320 * GuluStar.scalewidth * 480 / 320);

	public FlyGulu(GameView gameView, Bitmap flyone, Bitmap flytwo,
			Bitmap fly, Bitmap flyfalsh, Bitmap away, GuluHole flyHole,
			GuluHole flashHole, GuluHole jumpHole, Bitmap jumpBitmap,
			GroundHoleTool groundHoleTool) {
		this.gameView = gameView;
		this.flyone = flyone;
		this.flytwo = flytwo;
		this.fly = fly;
		this.flyfalsh = flyfalsh;
		this.away = away;
		this.flyHole = flyHole;
		this.flashHole = flashHole;
		this.jumpHole = jumpHole;
		this.jumpBitmap = jumpBitmap;
		this.groundHoleTool = groundHoleTool;
		this.paint = new Paint();
		paint.setAntiAlias(true);
	}

	// 跳跃洞洞：斜向上运动，碰到边缘反弹
	public void drawJumpGulu(Canvas canvas) {
		if (!jumpHole.isHaveCoord()) {
			// 根据屏幕宽度产生随机横坐标
			int coordx = Tool.random(coord);
			jumpHole.setX(coordx);

			// A start in the right half heads left; otherwise the hole heads right.
			if (coordx >= coord / 2) {
				ROTATE = 330;
			} else {
				ROTATE = 30;
			}
			jumpHole.setHaveCoord(true);
		}

		// A pushed hole stops moving here. Combo and score show while Tool.backTime is at most
		// scaletime * 150.
		if (jumpHole.getPush() == 1) {
			groundHoleTool.jumpGuluAway(jumpHole, canvas, away, jumpBitmap, 0,
					false, 0, 0);
			if (Tool.backTime(jumpHole) <= jumpHole.getScaletime() * 150) {

				gameView.guluView.figure.number(canvas, jumpHole.getX()
						+ jumpBitmap.getWidth() / 4, jumpHole.getY()
						+ (int) (jumpBitmap.getHeight() * 0.7), gameView.COMBOM);

				gameView.guluView.figure.score(canvas, jumpHole.getX()
						+ jumpBitmap.getWidth() / 4, jumpHole.getY()
						- (int) (jumpBitmap.getHeight() * 0.2),
						jumpHole.score, jumpHole);
			}
		} else {
			// 如果洞洞的Y坐标不为越界
			if (jumpHole.getY() >= 5) {
				// 按当前方向移动
				switch ((int) ROTATE) {

				// 向右边运动
				case 30:
					coordX = jumpHole.getX() + 14;
					coordY = jumpHole.getY() - 14;
					// The flip takes effect next frame: with coord 480 and width 60, x 410 moves
					// to 424, which reaches 420, so the following frame returns it to 410.
					if (coordX >= coord - jumpBitmap.getWidth()) {
						ROTATE = 330;
					}
					break;

				// 向左边运动
				case 330:
					coordX = jumpHole.getX() - 14;
					coordY = jumpHole.getY() - 14;
					if (coordX <= 0) {
						ROTATE = 30;
					}
					break;
				}

				jumpHole.setX(coordX);
				jumpHole.setY(coordY);

			} else {
				// Above y 5 the hole is retired: the combo resets, direction returns to 30, and y
				// goes back to the scaled bottom for the next spawn.
				gameView.COMBOM = 0;
				ROTATE = 30;
				jumpHole.setExist(false);
				jumpHole.setHaveCoord(false);
				jumpHole.setY((int) (480 * GuluStar.scaleheight * 854 / 480));
			}
		}
		// 旋转画布
		if (jumpHole.getPush() == 0) {
			canvas.save();
			canvas.rotate(ROTATE, jumpHole.getX() + jumpBitmap.getWidth() / 2,
					jumpHole.getY() + jumpBitmap.getHeight() / 2);
			canvas.drawBitmap(jumpBitmap, jumpHole.getX(), jumpHole.getY(),
					null);
			canvas.restore();
		}

	}

	// 飞行洞洞对角飞行
	public void drawFlyGulu(Canvas canvas) {
		if (flyHole.getPush() == 0) {
			canvas.drawBitmap(flyone, flyHole.getX(), flyHole.getY()
					- fly.getHeight(), null);
		}
		if (flyHole.getPush() == 1) {
			groundHoleTool.awayGulu(flyHole, canvas, away, fly, 0);

			if (Tool.backTime(flyHole) <= flyHole.getScaletime() * 150) {

				gameView.guluView.figure.number(canvas, flyHole.getX()
						+ fly.getHeight() / 11, flyHole.getY()
						- (int) (fly.getHeight() * 0.1), gameView.COMBOM);

				gameView.guluView.figure.score(canvas, flyHole.getX()
						+ fly.getHeight() / 13, flyHole.getY()
						- (int) (fly.getHeight() * 0.8), flyHole.score,
						flyHole);
			}
		}

		// Movement runs every frame, pushed or not, 15 pixels left and up.
		int coordx = flyHole.getX();
		int coordy = flyHole.getY();
		coordx = coordx - 15;

		coordy = coordy - 15;

		flyHole.setX(coordx);
		flyHole.setY(coordy);
		// Passing either the left or top edge retires the hole, resets the combo and puts it back
		// at its scaled start point.
		if (coordx <= 0 || coordy <= 0) {
			flyHole.setX((int) (380 * GuluStar.scalewidth * 480 / 320));
			flyHole.setY((int) (GuluStar.scalewidth * 1.414 * 320 * 480 / 320));
			flyHole.setExist(false);
			gameView.COMBOM = 0;
		}
	}

	// 飞行洞洞横向飞行
	public void drawFlashGulu(Canvas canvas) {

		if (flashHole.getPush() == 0) {

			// Alpha steps by 20 between 0 and 255, and both blocks can run in one frame. From 240,
			// the rise caps at 255 and flips the flag, then the fall drops it to 235.
			if (flashHole.isAlphaUp()) {
				int a = flashHole.getAlpha() + 20;
				if (a < 255) {
					flashHole.setAlpha(a);
				} else {
					flashHole.setAlpha(255);
					flashHole.setAlphaUp(false);
				}
			}

			if (!flashHole.isAlphaUp()) {
				int a = flashHole.getAlpha() - 20;
				if (a > 0) {
					flashHole.setAlpha(a);
				} else {
					flashHole.setAlpha(0);
					flashHole.setAlphaUp(true);
				}
			}
			paint.setAlpha(flashHole.getAlpha());
			paint.setDither(true);
			canvas.drawBitmap(flytwo, flashHole.getX(), flashHole.getY()
					- fly.getHeight(), paint);
		}
		if (flashHole.getPush() == 1) {
			groundHoleTool.awayGulu(flashHole, canvas, away, flyfalsh, 0);
			if (Tool.backTime(flashHole) <= flashHole.getScaletime() * 150) {

				gameView.guluView.figure.number(canvas, flashHole.getX()
						+ fly.getHeight() / 13, flashHole.getY()
						- (int) (fly.getHeight() * 0.2), gameView.COMBOM);

				gameView.guluView.figure.score(canvas, flashHole.getX()
						+ fly.getHeight() / 10, flashHole.getY()
						- fly.getHeight(), flashHole.score, flashHole);
			}
		}
		int coordx = flashHole.getX();
		coordx = coordx - 6;
		flashHole.setX(coordx);

		// The flash hole moves 6 pixels left per frame and retires at x -20 or less, without
		// resetting the combo.
		if (coordx <= -20) {
			flashHole.setX((int) (320 * GuluStar.scalewidth * 480 / 320));
			flashHole.setExist(false);
		}

	}

}
