/*
 * Runs the big figure's rise, eye rounds and descent, one step per drawGuluWang call, then draws
 * it. While unfinished, the figure climbs 7 pixels a frame to y=10, and at the top random eye
 * holes are opened. A round ends when all seven eye holes reach status 2, and number counts
 * rounds. When number equals the figure's haveGulu value, the figure sinks 7 pixels a frame to
 * 210, awards points and switches music. The static flags select, one, two and three make each
 * track switch happen once.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class GuluWang {
	/**** guluwang用了四张图片：背景和大、中、小三种眼睛***/
	GuluStar guluStar;
	GuluHole guluWang;
	GuluHole[] guluWangHole;
	Bitmap guluWangBackground, xiaoyan, zhongyan, dayan;
	Bitmap[] bitmap;
	int count, number;
	GroundHoleTool groundHole;
	GuluHole[] groundGuluHole;
	/****相应的音乐标记**/
	static int select = 0, one = 0, two = 0, three = 0;

	/*****构造方法，需要传入当前的activity,七个空洞，一只guluwang,地上的洞**/
	public GuluWang(GuluStar guluStar, GuluHole[] guluWangHole,
			GuluHole guluWang, GuluHole[] groundGuluHole) {
		this.guluStar = guluStar;
		this.guluWangHole = guluWangHole;
		groundHole = new GroundHoleTool();
		this.guluWang = guluWang;
		this.groundGuluHole = groundGuluHole;
		// Bitmaps are decoded here, so the activity's resources must be ready before construction.
		intiBitmap();
	}

	/**** 初始化相关图片 **/
	public void intiBitmap() {
		guluWangBackground = Tool.resizeImage(BitmapFactory.decodeResource(
				guluStar.getResources(), R.drawable.guluwang));
		xiaoyan = Tool.resizeImage(BitmapFactory.decodeResource(
				guluStar.getResources(), R.drawable.xiaoyan));
		zhongyan = Tool.resizeImage(BitmapFactory.decodeResource(
				guluStar.getResources(), R.drawable.zhongyan));
		dayan = Tool.resizeImage(BitmapFactory.decodeResource(
				guluStar.getResources(), R.drawable.dayan));
		// The order matters: draw indexes this array by eye size (0 large, 1 medium, 2 small) and
		// uses 3 for the background.
		bitmap = new Bitmap[] { dayan, zhongyan, xiaoyan, guluWangBackground };
	}

	/****** 更新guluwang的高度、眼睛和背景音乐，然后画出***/
	public void drawGuluWang(Canvas canvas) {
		// select gates this, so the figure's music starts only once per rise, on the first frame
		// its y is at or above the scaled threshold.
		if(guluWang.getY()<=(int)(500*guluStar.scalewidth-guluStar.excursion)
				&&select==0){
			MusicTool.setBackgroundMusic("guluwang");
			MusicTool.playBackgroundMusic();
			select=1;
		}
		if (guluWang.isGrowfinish() == false) {
			if (guluWang.isTimeToUp() == true) { 
				// If more than 1000 has passed by Tool.backTime and the figure has not been
				// pushed, the eyes are reset and the grow timer restarts.
				if (Tool.backTime(guluWang) > 1000 && guluWang.getPush() == 0) {
					resetWangeyes();
					guluWang.setGrowTime(System.currentTimeMillis());
				}
				/**** 每次上升7，最高到10****/
				int wangcoordY = guluWang.getY();
				// Clamping matters because the check below needs y exactly 10. For example, y=15
				// gives 8, which is set to 10.
				if (wangcoordY - 7 <= 10) {
					guluWang.setY(10);
				} else {
					guluWang.setY(wangcoordY - 7);
				}
				if (guluWang.getY() == 10) {
					Tool.recordGulu(groundGuluHole, guluWang, false);
					// count comes from the previous frame, so at most one eye opens per frame, and
					// only while fewer than three eyes are open.
					if (count < 3) {
						int x = Tool.random(7);
						/**** 如果没被点开 ****/
						if (guluWangHole[x].getThreestatus() == 0) {
							guluWangHole[x].setHaveGulu(1);
							guluWangHole[x].setThreestatus(1);
							guluWangHole[x].setGrowTime(System
									.currentTimeMillis());
						}
					}
				}
				// This sum reads indexes 0 to 6, so guluWangHole needs at least seven entries.
				count = guluWangHole[0].getHaveGulu()
						+ guluWangHole[1].getHaveGulu()
						+ guluWangHole[2].getHaveGulu()
						+ guluWangHole[3].getHaveGulu()
						+ guluWangHole[4].getHaveGulu()
						+ guluWangHole[5].getHaveGulu()
						+ guluWangHole[6].getHaveGulu();
				/**** 先判断   有几只眼睛可以点，guluwang还有几只眼睛***/
				if (guluWangHole[0].getThreestatus() == 2
						&& guluWangHole[1].getThreestatus() == 2
						&& guluWangHole[2].getThreestatus() == 2
						&& guluWangHole[3].getThreestatus() == 2
						&& guluWangHole[4].getThreestatus() == 2
						&& guluWangHole[5].getThreestatus() == 2
						&& guluWangHole[6].getThreestatus() == 2) {
					// For example, with haveGulu 3, rounds 1 and 2 reset the eyes and round 3
					// makes number equal 3, which ends the sequence.
					number++;
					/**** 判断重新出来的眼睛还可以不可以点***/
					if ((guluWang.getHaveGulu() == 2 && number == 1)
							|| (guluWang.getHaveGulu() == 3 && (number == 1 || number == 2)))
						resetWangeyes();
				}
				if (number == guluWang.getHaveGulu()) {
					/**** 如果没有眼睛可以点击了，回到 游戏 界面**/
					Tool.releaseScaleGulu(groundGuluHole, guluWang);
					GameView.GULUWANG_SETWATCK = 1;
					guluWang.setGrowfinish(true);
					guluWang.setOnce(false);
				}
			}
		}
		if (guluWang.isGrowfinish() == true) { // 如果guluwang完成，先降下去，然后reset所有
			int wangcoord = guluWang.getY();
			// For example, y=205 gives 212, which is over 210, so y is clamped to 210 and this
			// block runs once.
			if (wangcoord + 7 > 210) {
				guluWang.setY(210);
				guluWang.setTimeToUp(false);
				guluWang.setGrowfinish(false);
				GameView.mark = GameView.mark + 25 * GuluStar.DOUBLE_MARK;
				resetWangeyes();
				/**** 里面为不同的音乐****/
				if(guluWang.getHaveGulu() == 1 && one == 0){
					MusicTool.setBackgroundMusic("backgroundtwo");
					MusicTool.playBackgroundMusic();
					one = 1;
				}else if(guluWang.getHaveGulu() == 2 && two == 0){
					MusicTool.setBackgroundMusic("backgroundthree");
					MusicTool.playBackgroundMusic();
					two = 1;
				}else if(guluWang.getHaveGulu() == 3 && three == 0){
					MusicTool.setBackgroundMusic("backgroundfour");
					MusicTool.playBackgroundMusic();
					three = 1;
				}
				// Clearing select and number lets the next rise play its music again and count
				// rounds from zero.
				select=0;
				number=0;
			} else {
				guluWang.setY(wangcoord + 7);
				// push is cleared on each frame of the descent, so the check at 55 starts from 0
				// on the next rise.
				guluWang.setPush(0);
			}
		}
		draw(canvas);
	}

	/*** 画出guluwang**/
	public void draw(Canvas canvas) {

		canvas.drawBitmap(bitmap[3], 0, guluWang.getY(), null);
		for (int i = 0; i < guluWangHole.length; i++) {
			Bitmap eyesBitmap;
			// The key set here is what KeyDown uses to pick the eye bitmap for hit testing.
			if (i == 0 || i == 1) {
				eyesBitmap = bitmap[0];
				guluWangHole[i].setKey(0);
			} else if (i == 2 || i == 3) {
				eyesBitmap = bitmap[1];
				guluWangHole[i].setKey(1);
			} else {
				eyesBitmap = bitmap[2];
				guluWangHole[i].setKey(2);
			}
			if (guluWangHole[i].getThreestatus() == 0) {
				groundHole.guluWangClose(guluWangHole[i], canvas, eyesBitmap,
						guluWang.getY(), 3);
			}
			if (guluWangHole[i].getThreestatus() == 1) {
				groundHole.openWangEyes(guluWangHole[i], canvas, eyesBitmap,
						guluWang.getY(), 0);
			}
			if (guluWangHole[i].getThreestatus() == 2) {
				groundHole.closeWangEyes(guluWangHole[i], canvas, eyesBitmap,
						guluWang.getY(), 0);
				// Tapped eyes drop haveGulu to 0, which lowers count at 79.
				guluWangHole[i].setHaveGulu(0);
			}
		}
	}

	public void resetWangeyes() {
		// Tool.reset is applied to every eye hole.
		for (int i = 0; i < guluWangHole.length; i++) {
			Tool.reset(guluWangHole[i]);
		}
	}
}
