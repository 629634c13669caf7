/*
 * Draws numbers on the game canvas from digit strip bitmaps: the time and score readouts, a combo
 * count beside a hole, and a rising signed score. Every path ends in drawnumber, which splits the
 * value into decimal digits and hands each digit's strip segment to ViewTool.shuziBitmap. The
 * fields x, y and bitmapWidth are scratch state, overwritten on each call rather than kept between
 * frames.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 *	数字信息显示
 */
public class Figure {

	GuluStar gulustar;
	Bitmap timeBitmap;
	Bitmap scoreBitmap;
	Bitmap combo;

	Bitmap num_combo;
	Bitmap num_add;
	Bitmap num_sub;

	Bitmap shuzi;
	Bitmap guluwang_shuzi;
	Bitmap commonbig;

	/**
	 * Left edge for readout digits, scaled from 10 units; drawnumber adds the label width, so
	 * digits start right of the label.
	 */
	int numberX = (int) (10 * GuluStar.scalewidth * 480 / 320);
	int y;
	int bitmapWidth;
	int figurewidth;
	int x;

	public Figure(GuluStar gulustar) {
		this.gulustar = gulustar;
		timeBitmap = Tool.resizeImage(BitmapFactory.decodeResource(gulustar
				.getResources(), R.drawable.ch_time));
		scoreBitmap = Tool.resizeImage(BitmapFactory.decodeResource(gulustar
				.getResources(), R.drawable.ch_score));
		combo = Tool.resizeImage(BitmapFactory.decodeResource(gulustar
				.getResources(), R.drawable.ch_combo));
		num_combo = Tool.resizeImage(BitmapFactory.decodeResource(gulustar
				.getResources(), R.drawable.num_combo));
		num_add = Tool.resizeImage(BitmapFactory.decodeResource(gulustar
				.getResources(), R.drawable.num_add));
		num_sub = Tool.resizeImage(BitmapFactory.decodeResource(gulustar
				.getResources(), R.drawable.num_subtract));
		shuzi = Tool.resizeImage(((BitmapDrawable) gulustar.getResources()
				.getDrawable(R.drawable.shuzi)).getBitmap());
		guluwang_shuzi = Tool.resizeImage(((BitmapDrawable) gulustar
				.getResources().getDrawable(R.drawable.guluwang_time))
				.getBitmap());
		commonbig = Tool.resizeImage(((BitmapDrawable) gulustar.getResources()
				.getDrawable(R.drawable.commonbig)).getBitmap());

		// Digit spacing for every drawnumber call, taken from a tenth of the shuzi strip whatever
		// bitmap is actually drawn.
		figurewidth = shuzi.getWidth() / 10;
	}

	/*	功能：显示分数变化
	 */
	public void score(Canvas canvas, int x, int y, int number,
			GuluHole tempHole) {
		// Each call lifts the stored offset by 15, so a score drawn once per frame rises 15 pixels
		// a frame.
		tempHole.setUpscore(tempHole.getUpscore() + 15);

		// 分值选择（正负）
		Bitmap num = num_add;
		// Zero is not positive, so it uses num_sub; negative values are drawn by their magnitude.
		if (number > 0) {
			num = num_add;
		} else {
			num = num_sub;
			number = Math.abs(number);
		}

		// Segment 10 of the 11-segment strip goes at the anchor, and drawnumber places the digits
		// after it, offset by a tenth of the strip's width.
		ViewTool.shuziBitmap(x, y - (int) tempHole.getUpscore(), canvas, num,
				10, 11);
		drawnumber(canvas, num, x, y - (int) tempHole.getUpscore(), num
				.getWidth() / 10, number, 11);
	}

	public void number(Canvas canvas, int x, int y, int comboCount) {

		// The combo bitmap sits half a commonbig width right of x and one commonbig height above
		// y; the count follows it, offset by the combo width.
		canvas.drawBitmap(combo, commonbig.getWidth() / 2 + x, y
				- commonbig.getHeight(), null);

		drawnumber(canvas, num_combo, x + commonbig.getWidth() / 2, y
				- commonbig.getHeight() * 49 / 50, combo.getWidth(),
				comboCount, 10);
	}

	/**
	 * @param str
	 *            判定为 time or score
	 * @param canvas
	 * @param t
	 *            当前时间or分数
	 * 
	 */
	public void drawTimeOrScore(String str, Canvas canvas, int t) {
		canvas.drawBitmap(timeBitmap, 10 * GuluStar.scalewidth * 480 / 320, 5
				* GuluStar.scaleheight * 854 / 480, null);
		canvas.drawBitmap(scoreBitmap, 10 * GuluStar.scalewidth * 480 / 320,
				25 * GuluStar.scaleheight * 854 / 480, null);

		// Negative values are shown as 0.
		if (t < 0) {
			t = 0;
		}

		if (str.equals("time")) {
			y = (int) (8 * GuluStar.scaleheight * 854 / 480);
			bitmapWidth = timeBitmap.getWidth();
			// While wangHole.isTimeToUp(), time uses the guluwang_time strip, drawn at scaled y 5
			// instead of 8.
			if (GameView.wangHole.isTimeToUp()) {
				drawnumber(canvas, guluwang_shuzi, numberX, (int) (5
						* GuluStar.scaleheight * 854 / 480), bitmapWidth, t,
						10);
			} else {
				drawnumber(canvas, shuzi, numberX,
						y, bitmapWidth, t, 10);
			}
		}
		if (str.equals("score")) {
			y = (int) (30 * GuluStar.scaleheight * 854 / 480);
			bitmapWidth = scoreBitmap.getWidth();
			drawnumber(canvas, shuzi, numberX, y, bitmapWidth, t,
					10);
		}
	}

	/**
	 * @param c
	 *            画布
	 * @param bitmap
	 *            number bitmap
	 * @param coordx
	 *            X坐标
	 * @param coordy
	 *            Y坐标
	 * @param width
	 *            X偏移
	 * @param t
	 *            数字
	 * @param all
	 *            数字图片的分段数
	 */
	public void drawnumber(Canvas c, Bitmap bitmap, int coordx, int coordy,
			int width, int t, int all) {
		if (bitmap == null) {
			bitmap = shuzi;
		}
		// Digits come from the decimal string, so 305 gives three digits.
		String time = t + "";

		// Digit i is drawn at coordx + width + i * figurewidth; with coordx 15, width 40 and
		// figurewidth 12, the digits of 305 land at x 55, 67 and 79.
		for (int i = 0; i < time.length(); i++) {
			switch (i) {
			case 0:
				x = coordx + width;
				break;

			case 1:
				x = coordx + width + figurewidth;
				break;

			case 2:
				x = coordx + width + figurewidth * 2;
				break;

			case 3:
				x = coordx + width + figurewidth * 3;
				break;

			case 4:
				x = coordx + width + figurewidth * 4;
				break;

			case 5:
				x = coordx + width + figurewidth * 5;
				break;

			case 6:
				x = coordx + width + figurewidth * 6;
				break;

			case 7:
				x = coordx + width + figurewidth * 7;
				break;

			case 8:
				x = coordx + width + figurewidth * 8;
				break;

			case 9:
				x = coordx + width + figurewidth * 9;
				break;
			}

			// Digit d uses segment d - 1, and digit 0 uses segment 9; for example, 3 draws segment
			// 2.
			switch (Integer.parseInt(time.charAt(i) + "")) {
			case 0:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 9, all);
				break;
			case 1:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 0, all);
				break;
			case 2:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 1, all);
				break;
			case 3:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 2, all);
				break;
			case 4:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 3, all);
				break;
			case 5:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 4, all);
				break;
			case 6:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 5, all);
				break;
			case 7:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 6, all);
				break;
			case 8:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 7, all);
				break;
			case 9:
				ViewTool.shuziBitmap(x, coordy, c, bitmap, 8, all);
				break;
			}

		}
	}
}
