/*
 * Turns one touch point into at most one game action, testing in priority order: the pause button,
 * the jump, fly and flash holes, the ground holes, and, when the figure is at the top, its eyes.
 * Results go into static GameView fields: mark, COMBOM, WATCHCOUNT, timeold and csqtimefix. Most
 * scoring taps give base × DOUBLE_MARK × (1 + COMBOM × 0.1), cut to int, then call combom. For
 * example, base 10, DOUBLE_MARK 1 and COMBOM 5 give 15. Each hole's push flag stops a second
 * score. The constructor copies GameView's static references, so GameView must set them first.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class KeyDown {
	/**
	 * PARAMTER is not set in this class; times BAIHE_COORD, it moves the key 3 hit box up.
	 */
	static int PARAMTER;
	static long beforePausetime;
	/**
	 * CLICK shrinks the inner hit boxes of keys 0, 1, 2, 4 and 5 by 10 pixels on each side.
	 */
	static int MARKTWOBAI = 200, MARKFOURBAI = 400, MARKFIVEBAI = 500,
			CLICK = 10, BAIHE_COORD = 2, LAST_COMBOM = 0;
	GuluHole flashHole, flyHole, wangHole, jumpHole;
	GuluHole[] guluWangHole;
	GuluHole[] groundGuluHole;
	GameView gameView;
	GuluStar guluStar;
	Bitmap flyone;
	Bitmap flytwo;
	ArrayList<Bitmap> bitmap;
	Bitmap[] guluWangBitmap;
	Bitmap jumpBitmap;
	int score=0;

	public KeyDown(GameView gameView, Bitmap[] guluWangBitmap) {
		this.gameView = gameView;
		this.guluWangBitmap = guluWangBitmap;
		flashHole = GameView.flashHole;
		flyHole = GameView.flyHole;
		wangHole = GameView.wangHole;
		jumpHole = GameView.jumpHole;
		guluWangHole = GameView.guluWangHole;
		groundGuluHole = GameView.groundGuluHole;
		flyone = gameView.flyone;
		flytwo = gameView.flytwo;
		bitmap = GameView.groundbitmap;
		jumpBitmap = gameView.jumpBitmap;
	}

	public void onKeyDown(int x, int y) {
		// The pause box uses design units scaled to the screen. With scalewidth 1, x runs from
		// 412.5 to 487.5; with scaleheight 1, y runs from about 17.8 to 89.
		if (x > (275 * GuluStar.scalewidth * 480 / 320)
				&& x < (325 * GuluStar.scalewidth * 480 / 320) && y > 10 * GuluStar.scaleheight * 854/ 480
				&& y < 50 * GuluStar.scaleheight * 854/ 480) {
			MusicTool.playSound("caidan",GuluStar.volumn);
			// Tapping here while pauseGame is true clears it, records the time and sets
			// GuluView.select to 2.
			if (GuluView.pauseGame) {
				GuluView.pauseGame = false;
				// 先将地面上所有的眼睛和guluwang归为00态,然后将暂停的时间，先清楚
				beforePausetime = System.currentTimeMillis();
				Tool.recordGulu(groundGuluHole, wangHole, true);
				if (GameView.afterPauseSystem != 0) {
					GameView.afterPauseSystem = 0;
				}
				GuluView.select=2;
			}
		} else if (x >= jumpHole.getX()
				&& x <= jumpHole.getX() + jumpBitmap.getWidth()
				&& y >= jumpHole.getY()
				&& y <= (jumpHole.getY() + jumpBitmap.getHeight())
				&& jumpHole.getPush() == 0) {
			// The jump box runs down from the hole's y, while the fly and flash boxes run up from
			// it.
			score=(int) (10*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
			jumpHole.score=score;
			GameView.mark = GameView.mark +score;
			combom();
			jumpHole.setPush(1);
			// WATCHCOUNT goes up once per successful tap.
			GameView.WATCHCOUNT++;
			MusicTool.playSound("common",GuluStar.volumn);
		} else if (x >= flyHole.getX()
				&& x <= flyHole.getX() + flyone.getWidth()
				&& y <= flyHole.getY()
				&& y >= (flyHole.getY() - flyone.getHeight())
				&& flyHole.getPush() == 0) {
			score=(int) (15*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
			GameView.mark = GameView.mark + score;
			flyHole.score=score;
			combom();
			flyHole.setPush(1);
			GameView.WATCHCOUNT++;
			MusicTool.playSound("common",GuluStar.volumn);
		} else if (x >= flashHole.getX()
				&& x <= flashHole.getX() + flytwo.getWidth()
				&& y <= flashHole.getY()
				&& y >= (flashHole.getY() - flytwo.getHeight())
				&& flashHole.getPush() == 0) {
			score=(int) (20*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
			GameView.mark = GameView.mark + score;
			flashHole.score=score;
			combom();
			flashHole.setPush(1);
			GameView.WATCHCOUNT++;
			MusicTool.playSound("common",GuluStar.volumn);
		} else {
			for (int i = 0; i < groundGuluHole.length; i++) {
				// Key 10 holes accept a tap from 300 to 6300 × scaletime. A tap adds 25000 to
				// timeold and takes 1562 off csqtimefix, with no score or combo. break leaves the
				// loop, so the eye check after it still runs.
				if (groundGuluHole[i].isExist()
						&& groundGuluHole[i].getKey() == 10
						&& x > groundGuluHole[i].getX()
						&& x <= groundGuluHole[i].getX()
								+ bitmap.get(0).getWidth() / 3
								- GroundHoleTool.coord
						&& y <= (groundGuluHole[i].getY())
						&& y >= (groundGuluHole[i].getY() - bitmap.get(0)
								.getHeight())
						&& groundGuluHole[i].getPush() == 0
						&& Tool.backTime(groundGuluHole[i]) > 300
								* groundGuluHole[i].getScaletime()
						&& Tool.backTime(groundGuluHole[i]) < 6300
								* groundGuluHole[i].getScaletime()) {
					Tool.clickTime(groundGuluHole[i]);
					groundGuluHole[i].setPush(1);
					groundGuluHole[i].setAlpha(255);
					groundGuluHole[i].setAlphaUp(false);
					MusicTool.playSound("common",GuluStar.volumn);
					GameView.timeold = GameView.timeold + 25000;
					GameView.csqtimefix = GameView.csqtimefix - 1562;
					break;
				}
				// Any touch inside a key 0 to 5 outer box returns from its case even when the
				// inner test fails, so later holes and the figure's eyes are not tested.
				if (groundGuluHole[i].isExist()
						&& groundGuluHole[i].getKey() < 6 && x > groundGuluHole[i].getX()
						&& x <= groundGuluHole[i].getX()
								+ bitmap.get(groundGuluHole[i].getKey())
										.getWidth() / 3 - GroundHoleTool.coord
						&& y <= (groundGuluHole[i].getY())
						&& y >= (groundGuluHole[i].getY() - bitmap.get(
								groundGuluHole[i].getKey()).getHeight())) {
					switch (groundGuluHole[i].getKey()) {
					// 三态眼睛0
					case 0:
						// Key 0 scores base 5 in the 300 to 2000 × scaletime window.
						if (x > groundGuluHole[i].getX()
								&& x <= groundGuluHole[i].getX()
										+ bitmap.get(groundGuluHole[i].getKey())
												.getWidth()
										/ 3 - GroundHoleTool.coord - CLICK
								&& y <= (groundGuluHole[i].getY() - CLICK)
								&& y >= (groundGuluHole[i].getY()
										- bitmap.get(groundGuluHole[i].getKey())
												.getHeight() + CLICK)
								&& Tool.backTime(groundGuluHole[i]) > 300
										* groundGuluHole[i].getScaletime()
								&& Tool.backTime(groundGuluHole[i]) < 2000
										* groundGuluHole[i].getScaletime()
								&& groundGuluHole[i].getPush() == 0) {
							score=(int) (5*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
							groundGuluHole[i].score=score;
							GameView.mark = GameView.mark +score;
							combom();
							groundGuluHole[i].setPush(1);
							GameView.WATCHCOUNT++;
							Tool.clickTime(groundGuluHole[i]);
							MusicTool.playSound("common",GuluStar.volumn);
						}
						return;
						// 三态眼睛1
					case 1:
						if (x > groundGuluHole[i].getX()
								&& x <= groundGuluHole[i].getX()
										+ bitmap.get(groundGuluHole[i].getKey())
												.getWidth()
										/ 3 - GroundHoleTool.coord - CLICK
								&& y <= (groundGuluHole[i].getY()) - CLICK
								&& y >= (groundGuluHole[i].getY()
										- bitmap.get(groundGuluHole[i].getKey())
												.getHeight() + CLICK)) {
							
							if (groundGuluHole[i].getPush() == 0
									&& Tool.backTime(groundGuluHole[i]) > 300
											* groundGuluHole[i].getScaletime()
									&& Tool.backTime(groundGuluHole[i]) < 2700
											* groundGuluHole[i].getScaletime()) {
								// Key 1 has two windows. 300-1000 ms × scaletime is a penalty: the
								// eye closes and 10000 comes off timeold, floored at 0, and
								// csqtimefix moves only when not floored. 1000-2700 scores base 6 and
								// raises the combo. Either way push is set, so only one tap counts.
								if (Tool.backTime(groundGuluHole[i]) >= 300
										* groundGuluHole[i].getScaletime()
										&& Tool.backTime(groundGuluHole[i]) < 1000
												* groundGuluHole[i].getScaletime()) {
									groundGuluHole[i].setIsclose(true);
									MusicTool.playSound("close",GuluStar.volumn);
									// For example, with timeold 8000 the result is 0.
									if(GameView.timeold-10000<=0){
										GameView.timeold =0;
									}else{
									GameView.timeold = GameView.timeold - 10000;
									GameView.csqtimefix = GameView.csqtimefix + 625;
									}
								} else if (Tool.backTime(groundGuluHole[i]) >= 1000
										* groundGuluHole[i].getScaletime()
										&& Tool.backTime(groundGuluHole[i]) < 2700
												* groundGuluHole[i]
														.getScaletime()) {
									score=(int) (6*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
									groundGuluHole[i].score=score;
									GameView.mark = GameView.mark + score;
									combom();
									MusicTool.playSound("common",GuluStar.volumn);
								}
								groundGuluHole[i].setPush(1);
								GameView.WATCHCOUNT++;
								Tool.clickTime(groundGuluHole[i]);
							}
						}
						return;
					case 2:
						// 三态眼睛2
						if (x > groundGuluHole[i].getX()
								&& x <= groundGuluHole[i].getX()
										+ bitmap.get(groundGuluHole[i].getKey())
												.getWidth()
										/ 3 - GroundHoleTool.coord - CLICK
								&& y <= (groundGuluHole[i].getY()) - CLICK
								&& y >= (groundGuluHole[i].getY()
										- bitmap.get(groundGuluHole[i].getKey())
												.getHeight() + CLICK)
								&& groundGuluHole[i].getPush() <= 3) {
							// Key 2 needs three taps. Each tap in the 300 to 3500 window raises
							// push; taps 1 and 2 play "many", and the third raises the combo.
							if (Tool.backTime(groundGuluHole[i]) > 300
									* groundGuluHole[i].getScaletime()
									&& Tool.backTime(groundGuluHole[i]) < 3500
											* groundGuluHole[i].getScaletime()) {
								int pushCount = groundGuluHole[i].getPush();
								pushCount++;
								groundGuluHole[i].setPush(pushCount);
								if (groundGuluHole[i].getPush() < 3) {
									MusicTool.playSound("many",GuluStar.volumn);
								}
								if (groundGuluHole[i].getPush() == 3) {
									combom();
									Tool.clickTime(groundGuluHole[i]);
									GameView.WATCHCOUNT++;
									MusicTool.playSound("common",GuluStar.volumn);
								}
							}
							// This runs on every tap in the box while push is at most 3, even
							// outside the window. The cast comes after the addition, so fractions
							// are dropped from the total.
							GameView.mark = (int) (GameView.mark + 4
									* GuluStar.DOUBLE_MARK * (1 + GameView.COMBOM * 0.1));
						}
						return;
					// 三态眼睛3
					case 3:
						// push and the 300 to 2200 window are checked before position. With
						// PARAMTER 5, both box edges move up by 10 + 10 = 20 pixels.
						if (groundGuluHole[i].getPush() == 0
								&& Tool.backTime(groundGuluHole[i]) > 300
										* groundGuluHole[i].getScaletime()
								&& Tool.backTime(groundGuluHole[i]) < 2200
										* groundGuluHole[i].getScaletime()) {
							if (x > groundGuluHole[i].getX()
									&& x <= groundGuluHole[i].getX()
											+ bitmap.get(
													groundGuluHole[i].getKey())
													.getWidth()
											/ 3 - GroundHoleTool.coord
									&& y <= (groundGuluHole[i].getY()) - CLICK
											- PARAMTER * BAIHE_COORD
									&& y >= (groundGuluHole[i]
											.getY()
											- bitmap.get(
													groundGuluHole[i].getKey())
													.getHeight() - CLICK - PARAMTER
											* BAIHE_COORD)) {
								groundGuluHole[i].setPush(1);
								GameView.WATCHCOUNT++;
								Tool.clickTime(groundGuluHole[i]);
								MusicTool.playSound("common",GuluStar.volumn);
								score=(int) (8*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
								groundGuluHole[i].score=score;
								GameView.mark = GameView.mark +score;
								combom();
							}
						}
						return;
					// 三态眼睛5级
					case 4:
						// Key 4 scores base 10 in the 300 to 2200 window.
						if (x > groundGuluHole[i].getX()
								&& x <= groundGuluHole[i].getX()
										+ bitmap.get(groundGuluHole[i].getKey())
												.getWidth()
										/ 3 - GroundHoleTool.coord - CLICK
								&& y <= (groundGuluHole[i].getY()) - CLICK
								&& y >= (groundGuluHole[i].getY()
										- bitmap.get(groundGuluHole[i].getKey())
												.getHeight() + CLICK)
								&& groundGuluHole[i].getPush() == 0
								&& Tool.backTime(groundGuluHole[i]) > 300
										* groundGuluHole[i].getScaletime()
								&& Tool.backTime(groundGuluHole[i]) < 2200
										* groundGuluHole[i].getScaletime()) {
							score=(int) (10*GuluStar.DOUBLE_MARK*(1+GameView.COMBOM*0.1));
							groundGuluHole[i].score=score;
							GameView.mark = GameView.mark +score;
							combom();
							groundGuluHole[i].setPush(1);
							GameView.WATCHCOUNT++;
							Tool.clickTime(groundGuluHole[i]);
							MusicTool.playSound("common",GuluStar.volumn);
						}
						return;
					// 三态眼睛6级黑眼圈
					case 5:
						if (x > groundGuluHole[i].getX()
								&& x <= groundGuluHole[i].getX()
										+ bitmap.get(groundGuluHole[i].getKey())
												.getWidth()
										/ 3 - GroundHoleTool.coord - CLICK
								&& y <= (groundGuluHole[i].getY() - CLICK)
								&& y >= (groundGuluHole[i].getY()
										- bitmap.get(groundGuluHole[i].getKey())
												.getHeight() + CLICK)
								&& Tool.backTime(groundGuluHole[i]) > 300
										* groundGuluHole[i].getScaletime()
								&& Tool.backTime(groundGuluHole[i]) < 2000
										* groundGuluHole[i].getScaletime()
								&& groundGuluHole[i].getPush() == 0) {
							// Key 5 scores nothing and sets the combo to 0; LAST_COMBOM keeps its
							// best value.
							GameView.COMBOM = 0;
							groundGuluHole[i].setPush(1);
							GameView.WATCHCOUNT++;
							MusicTool.playSound("black",GuluStar.volumn);
							Tool.clickTime(groundGuluHole[i]);
						}
						return;
					}
				}
			}
			// Eyes can be tapped only while wangHole is exactly at y=10, the top position GuluWang
			// clamps to.
			if (wangHole.getY() == 10) {
				for (int i = 0; i < guluWangHole.length; i++) {
					// The box is a third of the eye bitmap's width, from the hole's y downward. It
					// only matches eyes whose haveGulu is 1.
					if (x > guluWangHole[i].getX()
							&& x < guluWangHole[i].getX()
									+ guluWangBitmap[guluWangHole[i].getKey()]
											.getWidth()
									/ 3
							&& y > guluWangHole[i].getY()
							&& y < guluWangHole[i].getY()
									+ guluWangBitmap[guluWangHole[i].getKey()]
											.getHeight()
							&& guluWangHole[i].getHaveGulu() == 1) {
						wangHole.setPush(1);
						guluWangHole[i].setHaveGulu(0);
						// Status 2 is what GuluWang counts toward the end of a round.
						guluWangHole[i].setThreestatus(2);
						guluWangHole[i].setGrowTime(0l);
						MusicTool.playSound("common",GuluStar.volumn);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * LAST_COMBOM keeps the highest combo seen, even after key 5 resets COMBOM.
	 */
	public void combom(){
		GameView.COMBOM++;
		if (GameView.COMBOM > LAST_COMBOM) {
			LAST_COMBOM = GameView.COMBOM;
		}
	}
}
