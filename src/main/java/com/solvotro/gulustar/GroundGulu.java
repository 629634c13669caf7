/*
 * Draws every active ground-hole creature on the canvas for one frame, choosing the animation from
 * the hole's key, its push state and the value Tool.backTime returns for that hole. Every time
 * boundary is a fixed constant multiplied by the hole's getScaletime(), so a scale of 1.5
 * stretches a 300 boundary to 450. The actual drawing is delegated to gameView.groundHoleTool and
 * to the shared Figure for combo and score text, while bitmaps come from gameView. Nothing here
 * changes hole state; draw only reads it, so it must run after whatever updates push and timing.
 */
package com.solvotro.gulustar;

import android.graphics.Canvas;

// 绘制地洞中的咕噜
public class GroundGulu {
	/**
	 * Supplies the hole array, the bitmap map and the individual bitmaps, the hole drawing helper
	 * and the COMBOM counter read on every draw.
	 */
	GameView gameView;
	GuluView guluView;
	/**
	 * Taken from guluView once in the constructor, so a later reassignment of guluView.figure is
	 * not seen here.
	 */
	Figure figure;

	public GroundGulu(GameView gameView, GuluView guluView) {
		this.gameView = gameView;
		this.guluView = guluView;
		this.figure = guluView.figure;
	}

	/**
	 * Walks all holes in array order, so a later hole paints over an earlier one where they
	 * overlap; holes whose isExist() is false draw nothing.
	 */
	public void draw(Canvas canvas) {
		for (int i = 0; i < gameView.groundGuluHole.length; i++) { 
			if (gameView.groundGuluHole[i].isExist()) {
			
				// Keys 0 to 5 and 10 have branches; any other key falls to default and is not
				// drawn at all.
				switch (gameView.groundGuluHole[i].getKey()) {
				// Untapped phases are split at 300, 2000 and 2300 times scale with the comparison
				// kinds chosen so that no two of them draw in the same frame; after 2300 an
				// untapped hole draws nothing.
				case 0:// 主
						// 能打就显示
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// With scale 1.5 this branch covers backTime from 450 up to, but excluding,
					// 3000.
					if (Tool.backTime(gameView.groundGuluHole[i]) > 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 2000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.afterOut(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// 已打
					if (gameView.groundGuluHole[i].getPush() == 1) {
						// A tap switches drawing to the away animation no matter which phase was
						// showing, because every untapped branch also requires push 0.
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()), 0);
						// 绘制COM
						if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
								* gameView.groundGuluHole[i].getScaletime()) {
							// The combo count and the score are drawn only while backTime is at
							// most 300 times scale; the score sits 1.2 bitmap heights above the
							// hole, so a 50 pixel bitmap puts it 60 pixels higher.
							figure.number(canvas, gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY(),
									gameView.COMBOM);
							figure.score(
									canvas,
									gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY()
											- (int) (gameView.groundbitmap.get(
													gameView.groundGuluHole[i].getKey())
													.getHeight() * 1.2),
									gameView.groundGuluHole[i].score,
									gameView.groundGuluHole[i]);
						}
					}
					// 隐藏
					if (Tool.backTime(gameView.groundGuluHole[i]) >= 2000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) <= 2300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// The last argument is the start of this phase, 2000 times scale.
						gameView.groundHoleTool.inGulu(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()),
								2000.0 * gameView.groundGuluHole[i].getScaletime());
					}
					break;
				// Key 1 emerges faster (200 instead of 300) and has four untapped phases: out,
				// afterOut with the close_open bitmap, openEyes from 1000, and inGulu from 2700
				// until 3000, all times scale.
				case 1:// 眼睛
						// 未打
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 200.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					if (Tool.backTime(gameView.groundGuluHole[i]) > 200.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 1000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// Unlike key 0, afterOut receives gameView.close_open here rather than the
						// key's entry in groundbitmap.
						gameView.groundHoleTool.afterOut(gameView.groundGuluHole[i],
								canvas, gameView.close_open);
					}

					if (Tool.backTime(gameView.groundGuluHole[i]) >= 1000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 2700.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// openEyes is given 1000 times scale as its phase start.
						gameView.groundHoleTool
								.openEyes(gameView.groundGuluHole[i], canvas,
										gameView.close_open,
										1000.0 * gameView.groundGuluHole[i].getScaletime());
					}

					if (Tool.backTime(gameView.groundGuluHole[i]) >= 2700.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 3000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// inGulu gets 2700 times scale as its phase start, matching the lower
						// bound of this window.
						gameView.groundHoleTool.inGulu(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()),
								2700.0 * gameView.groundGuluHole[i].getScaletime());
					}
					if (gameView.groundGuluHole[i].getPush() == 1) {// 已打
						// When the hole reports isIsclose(), the nianye animation replaces the
						// away animation and no score is drawn; the combo number below is drawn in
						// both cases.
						if(gameView.groundGuluHole[i].isIsclose())//已打闭眼
						{
							gameView.groundHoleTool.closeawayGulu(gameView.groundGuluHole[i], canvas, gameView.nianye, 0);
						}				
						else{
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()), 0);		
						
						//分数
						if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
								* gameView.groundGuluHole[i].getScaletime()) {
							figure.score(
									canvas,
									gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY()
											- (int) (gameView.groundbitmap.get(
													gameView.groundGuluHole[i].getKey())
													.getHeight() * 1.2),
									gameView.groundGuluHole[i].score,
									gameView.groundGuluHole[i]);
						}
						}
						// 绘制COM
						if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
								* gameView.groundGuluHole[i].getScaletime()) {
							// The combo is drawn outside the isIsclose test, so it shows for both
							// tapped variants while backTime is at most 300 times scale.
							figure.number(canvas, gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY(),
									gameView.COMBOM);
						}
					}
					
					break;
				// Key 2 counts taps in push: 1 and 2 use clickmany with stage 2 and 3, and 3 plays
				// the away animation; tapped stages only draw before 3500 times scale.
				case 2:// 连续

					// 开始
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// Because the out phase needs push 0, a tap within the first 300 times scale
					// replaces the emerging animation with clickmany at once.
					if (gameView.groundGuluHole[i].getPush() == 1
							&& Tool.backTime(gameView.groundGuluHole[i]) < 3500.0
							* gameView.groundGuluHole[i].getScaletime()) {
						// 已打1
						gameView.groundHoleTool.clickmany(gameView.groundGuluHole[i],
								canvas, gameView.manyaway, 2);
					}
					// Second tap advances clickmany to stage 3 with the same manyaway bitmap.
					if (gameView.groundGuluHole[i].getPush() == 2
							&& Tool.backTime(gameView.groundGuluHole[i]) < 3500.0
							* gameView.groundGuluHole[i].getScaletime()) {
						// 已打2
						gameView.groundHoleTool.clickmany(gameView.groundGuluHole[i],
								canvas, gameView.manyaway, 3);
					}
					// Push 3 is the final tap; it is excluded from the sink phase below, so after
					// 3500 times scale nothing more is drawn for it.
					if (gameView.groundGuluHole[i].getPush() == 3
							&& Tool.backTime(gameView.groundGuluHole[i]) < 3500.0
							* gameView.groundGuluHole[i].getScaletime()) {
						// 已打3
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()), 0);
						// 绘制COM!!
						if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
								* gameView.groundGuluHole[i].getScaletime()) {
							figure.number(canvas, gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY(),
									gameView.COMBOM);
							// The score is computed here instead of read from the hole:
							// DOUBLE_MARK times 4 times (1 + 0.1 × COMBOM), truncated to int; if
							// DOUBLE_MARK were 10 and COMBOM 5, that gives 10 × 4 × 1.5 = 60.
							figure.score(
									canvas,
									gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY()
											- (int) (gameView.groundbitmap.get(
													gameView.groundGuluHole[i].getKey())
													.getHeight() * 1.2),
									(int) (GuluStar.DOUBLE_MARK
											* 4 * (1.0 + 0.1 * gameView.COMBOM)),
									gameView.groundGuluHole[i]);
						}
					}
					// 未打
					if (Tool.backTime(gameView.groundGuluHole[i]) > 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 3500.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// Unlike keys 0 and 5 this idle window runs to 3500 times scale.
						gameView.groundHoleTool.afterOut(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// 完成后向坑里移动
					if (Tool.backTime(gameView.groundGuluHole[i]) >= 3500.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) <= 3800.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() < 3) {
						// Push below 3 means untapped or only partly tapped holes all sink from
						// 3500 to 3800 times scale; inGulu starts at 3500 times scale.
						gameView.groundHoleTool.inGulu(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()),
								3500.0 * gameView.groundGuluHole[i].getScaletime());
					}
					break;
				// Key 3 shows the fivegrow animation with baihegrow instead of afterOut, and when
				// untapped it leaves with the away animation rather than inGulu.
				case 3:// 长草--现在时点击就打
						// 出来
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// 长草
					if (Tool.backTime(gameView.groundGuluHole[i]) > 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 2200.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// fivegrow runs for backTime strictly between 300 and 2200 times scale
						// while push is 0.
						gameView.groundHoleTool.fivegrow(gameView.groundGuluHole[i],
								canvas, gameView.baihegrow);
					}
					// 已打
					if (gameView.groundGuluHole[i].getPush() == 1) {
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()), 0);
						// 绘制COM
						if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
								* gameView.groundGuluHole[i].getScaletime()) {
							figure.number(canvas, gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY(),
									gameView.COMBOM);
							figure.score(
									canvas,
									gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY()
											- (int) (gameView.groundbitmap.get(
													gameView.groundGuluHole[i].getKey())
													.getHeight() * 1.2),
									gameView.groundGuluHole[i].score,
									gameView.groundGuluHole[i]);
						}
					}
					// 结束
					if (Tool.backTime(gameView.groundGuluHole[i]) >= 2200.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) <= 2800.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// The away animation is started at 2200 times scale here, whereas the
						// tapped branch above passes 0.
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()),
								2200.0 * gameView.groundGuluHole[i].getScaletime());
					}
					break;
				// Key 4 matches key 3 in its out and grow phases, but uses gululusmall and ends
				// untapped holes with a "-15" label instead of an exit animation.
				case 4:// 草小--中时点击加分
					// 出来
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// 长草
					if (Tool.backTime(gameView.groundGuluHole[i]) > 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 2200.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.fivegrow(gameView.groundGuluHole[i],
								canvas, gameView.gululusmall);
					}
					// 结束“-15”
					if (Tool.backTime(gameView.groundGuluHole[i]) > 2200.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 2300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// The -15 is drawn for backTime strictly between 2200 and 2300 times
						// scale; at exactly 2200 and from 2300 on nothing is drawn for an untapped
						// key 4 hole.
						figure.score(
								canvas,
								gameView.groundGuluHole[i].getX(),
								gameView.groundGuluHole[i].getY()
										- (int) (gameView.groundbitmap.get(
												gameView.groundGuluHole[i].getKey())
												.getHeight() * 1.2), -15,
								gameView.groundGuluHole[i]);
					}
					// 已打
					if (gameView.groundGuluHole[i].getPush() == 1) {
						// Tapped key 4 holes take the same away, combo and score drawing as key 0.
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()), 0);
						// 绘制COM
						if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
								* gameView.groundGuluHole[i].getScaletime()) {
							figure.number(canvas, gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY(),
									gameView.COMBOM);
							figure.score(
									canvas,
									gameView.groundGuluHole[i].getX(),
									gameView.groundGuluHole[i].getY()
											- (int) (gameView.groundbitmap.get(
													gameView.groundGuluHole[i].getKey())
													.getHeight() * 1.2),
									gameView.groundGuluHole[i].score,
									gameView.groundGuluHole[i]);
						}
					}
					
					break;
				// Key 5 follows key 0's timing (300, 2000, 2300 times scale) but draws a different
				// tapped animation.
				case 5:
					// 黑草--显示
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// 未打
					if (Tool.backTime(gameView.groundGuluHole[i]) > 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 2000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.afterOut(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()));
					}
					// 已打
					if (gameView.groundGuluHole[i].getPush() == 1) {
						// A tapped key 5 hole draws blackaway with awayblack and shows neither
						// combo nor score, with no time limit checked here.
						gameView.groundHoleTool.blackaway(gameView.groundGuluHole[i],
								canvas, gameView.awayblack);
					}
					//隐藏
					if (Tool.backTime(gameView.groundGuluHole[i]) >= 2000.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) <= 2300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// Same hide window and start argument as key 0.
						gameView.groundHoleTool.inGulu(gameView.groundGuluHole[i],
								canvas,
								gameView.groundbitmap.get(gameView.groundGuluHole[i]
										.getKey()),
								2000.0 * gameView.groundGuluHole[i].getScaletime());
					}
					break;
				
				// Key 10 draws gameView.watch instead of a groundbitmap entry and stays out far
				// longer, until 6300 times scale.
				case 10: // 手表
					// 能打就显示
					if (Tool.backTime(gameView.groundGuluHole[i]) <= 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						gameView.groundHoleTool.outGulu(
								gameView.groundGuluHole[i], canvas,
								gameView.watch);
					}
					if (Tool.backTime(gameView.groundGuluHole[i]) > 300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& Tool.backTime(gameView.groundGuluHole[i]) < 6300.0
							* gameView.groundGuluHole[i].getScaletime()
							&& gameView.groundGuluHole[i].getPush() == 0) {
						// The last argument is (int)(5000.0 × 0.66) = 3300, a constant that does
						// not follow the hole's scale.
						gameView.groundHoleTool.watchafterOut(
								gameView.groundGuluHole[i], canvas,
								gameView.watch, (int) (5000.0 * 0.66));
					}
					// 已打
					if (gameView.groundGuluHole[i].getPush() == 1) {
						// Tapped key 10 holes draw the away animation with the watch bitmap and
						// show no combo or score; after 6300 times scale an untapped one draws
						// nothing.
						gameView.groundHoleTool.awayGulu(gameView.groundGuluHole[i],
								canvas, gameView.away,
								gameView.watch, 0);						
					}
					
					break;

				// Keys without a branch, such as 6 to 9, are skipped silently.
				default:
					break;
				}
			}
		}
	}
}
