/*
 * Draws the game-over screen and handles its touches in one of three panels chosen by the static
 * select. Panel 0 shows the last combo, the recorded time and the mark on a card with three
 * buttons; panel 1 shows the name box and saves the score; panel 2 asks about reviving in place,
 * free or paid, depending on freename. draw paints the current panel, onkeyDown only highlights
 * the button under the finger and plays the "caidan" sound, and onkeyUp performs that button's
 * action. restart resumes play by setting GameView and GuluView statics.
 */
package com.solvotro.gulustar;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 
 * @category 游戏结束界面，输入名字后记录分数
 */
public class OverView {

	Bitmap overblack;

	Bitmap overred;

	Bitmap overonbackground;

	Bitmap menuBackground;

	/**
	 * Static, so coordx and coordy are computed once when the class loads. GuluStar.scalewidth and
	 * GuluStar.excursion must already be set by then. coordy is scaled by scalewidth, not
	 * scaleheight.
	 */
	static int coordx = (int) (GuluStar.scalewidth * 125);

	static int coordy = (int) (GuluStar.scalewidth * 185 - GuluStar.excursion);

	Paint p1;
	Paint p2;
	Paint p3;
	Paint p4;
	GuluStar guluStar;
	/**
	 * Highlight flags for the three panel 0 buttons, top to bottom; 1 means drawn with overred, 0
	 * with overblack.
	 */
	int up = 0;
	int down = 0;
	int mid = 0;

	Bitmap overbackground;
	Bitmap yes;
	Bitmap no;

	Bitmap free;

	Bitmap gameover;

	Bitmap name;
	Bitmap name_ok;

	/**
	 * 0 is the results card, 1 the name entry and 2 the revive prompt; any other value draws only
	 * the background and ignores touches.
	 */
	static int select = 0;

	/**
	 * Set when a press lands on the name_ok area; draw shows name_ok only while it is true, and a
	 * save resets it.
	 */
	boolean flag = false;

	/**
	 * Highlight flags for the yes and no images on panel 2; at most one is 1 after a press, and
	 * both return to 0 on release.
	 */
	int exit_yes = 0;
	int exit_no = 0;
	SaveData saveData;

	static String freename = "原地复活1元";// 原地复活的提示文字，为“是否原地复活”时免费复活

	/**
	 * When this is 1, the next draw calls restart once and clears the flag.
	 */
	static int afterfreelife = 0;

	GuluView guluView;

	public OverView(GuluView guluView, GuluStar guluStar) {
		this.guluStar = guluStar;
		this.guluView = guluView;
		init();
	}

	/**
	 * 初始化
	 */
	public void init() {
		p1 = new Paint();
		p1.setTextSize(25); // 设置文字大小
		p1.setColor(Color.RED); // 设置文字颜色
		p2 = new Paint();
		p2.setTextSize(20);
		p2.setColor(Color.WHITE);

		p3 = new Paint();
		p3.setTextSize(25);
		p3.setColor(Color.WHITE);

		p4 = new Paint();
		p4.setTextSize(17);
		p4.setColor(Color.WHITE);

		overblack = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.overblack_zh);
		overred = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.overred_zh);
		overonbackground = BitmapFactory.decodeResource(
				guluStar.getResources(), R.drawable.overonbackground_zh);
		gameover = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.ch_gameover);
		name = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.ch_name);
		name_ok = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.ch_name_ok);
		// The menu background is shared with GuluStar, not decoded here; draw returns early while
		// it is null.
		menuBackground = guluStar.menuBackground;

		overblack = Tool.resizeImage(overblack);
		overred = Tool.resizeImage(overred);
		overonbackground = Tool.resizeImage(overonbackground);
		gameover = Tool.resizeImage(gameover);
		name = Tool.resizeImage(name);
		name_ok = Tool.resizeImage(name_ok);

		yes = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.ch_yes);
		no = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.ch_no); // 加载确认和取消图片

		yes = Tool.resizeImage(yes);
		no = Tool.resizeImage(no);

		overbackground = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.overbackground_en); // 存放文字的背景框
		free = BitmapFactory.decodeResource(guluStar.getResources(),
				R.drawable.pay); // 付费支付

		overbackground = Tool.resizeImage(overbackground);
		free = Tool.resizeImage(free);

		saveData = new SaveData(guluStar);
	}

	boolean twofreemenu = false;// 是否显示付费复活的确认提示

	/**
	 * 绘制游戏结束界面
	 * 
	 * @param canvas
	 *            Canvas
	 */
	public void draw(Canvas canvas) {
		// The check runs before the canvas test, so a pending revive is applied even on a frame
		// that cannot be drawn.
		if (afterfreelife == 1) {
			restart();
			afterfreelife = 0;
		}
		if (canvas == null || menuBackground == null) {
			return;
		}
		canvas.drawBitmap(menuBackground, 0, -GuluStar.excursion, null);
		switch (select) {
		case 0:
			// The text card is centred over the button column, which is as wide as overred. For
			// example, a card 300 wide over buttons 240 wide starts at coordx - 30.
			canvas.drawBitmap(overbackground, coordx
					- (overbackground.getWidth() - overred.getWidth()) / 2,
					coordy, null);
			canvas.drawBitmap(overonbackground, coordx, coordy
					+ (overbackground.getHeight() - overonbackground
							.getHeight()) / 2, null);
			guluView.figure.drawnumber(canvas, null, coordx + 15,
					(int) (GuluStar.scalewidth * 243 - GuluStar.excursion), 70,
					KeyDown.LAST_COMBOM, 10);
			guluView.figure.drawnumber(canvas, null, coordx + 15,
					(int) (GuluStar.scalewidth * 291 - GuluStar.excursion), 70,
					GameView.RECORDTIME, 10);
			guluView.figure.drawnumber(canvas, null, coordx + 15,
					(int) (GuluStar.scalewidth * 339 - GuluStar.excursion), 70,
					GameView.mark, 10);
			
			// The title is centred on the card and raised two thirds of its own height above
			// coordy, so it overlaps the card's top edge.
			canvas.drawBitmap(gameover,coordx - (overbackground.getWidth() - overred.getWidth()) / 2
					+ (overbackground.getWidth() - gameover.getWidth()) / 2,
					coordy - ((gameover.getHeight()*2)/3), null);
			
			
			// 绘制三个按钮
			if (up == 0) {
				// Rows are stacked by thirds of overred with growing gaps. For example, with
				// coordy 370, a card height of 200 and an overred height of 300, the rows start at
				// 580, 690 and 800.
				ViewTool.divisionThreeBitmap(coordx, coordy
						+ overbackground.getHeight() + 10, canvas, overblack, 0);
			} else if (up == 1) {
				ViewTool.divisionThreeBitmap(coordx, coordy
						+ overbackground.getHeight() + 10, canvas, overred, 0);
			}
			if (mid == 0) {
				ViewTool.divisionThreeBitmap(coordx, coordy + 20
						+ overbackground.getHeight() + overred.getHeight() / 3,
						canvas, overblack, 1);
			} else if (mid == 1) {
				ViewTool.divisionThreeBitmap(coordx, coordy + 20
						+ overbackground.getHeight() + overred.getHeight() / 3,
						canvas, overred, 1);
			}
			if (down == 0) {
				ViewTool.divisionThreeBitmap(coordx, coordy + 30
						+ overbackground.getHeight() + overred.getHeight() * 2
						/ 3, canvas, overblack, 2);
			} else if (down == 1) {
				ViewTool.divisionThreeBitmap(coordx, coordy + 30
						+ overbackground.getHeight() + overred.getHeight() * 2
						/ 3, canvas, overred, 2);
			}
			break;
		case 1:
			// 绘制名字输入框
			canvas.drawBitmap(name, GuluStar.scalewidth * 60,
					GuluStar.scaleheight * 247, null);
			if (flag) {
				canvas.drawBitmap(name_ok, GuluStar.scalewidth * 175,
						GuluStar.scaleheight * 247 + name.getHeight() / 2
								+ GuluStar.scalewidth * 4, null);
			}
			break;
		case 2:
			// 原地复活确认
			canvas.drawBitmap(free, GuluStar.scalewidth * 60,
					GuluStar.scalewidth * 250 - GuluStar.excursion, null);
			// With the free prompt text, two lines are shown with no price. Otherwise the price is
			// shown first, and once twofreemenu is set, the payment notice replaces it.
			if(freename.equals("是否原地复活")){
			canvas.drawText("继续挑战", GuluStar.scalewidth * 110,
					GuluStar.scaleheight * 330, p1); // 绘制字符串
			canvas.drawText("原地复活继续游戏", GuluStar.scalewidth * 110,
					GuluStar.scaleheight * 390, p2); 
			}else{
				if(!twofreemenu){
					canvas.drawText("继续挑战", GuluStar.scalewidth * 110,
							GuluStar.scaleheight * 330, p1); // 绘制字符串
					canvas.drawText("1元", GuluStar.scalewidth * 280,
							GuluStar.scaleheight * 330, p1); 
					canvas.drawText("原地复活继续游戏", GuluStar.scalewidth * 110,
							GuluStar.scaleheight * 390, p2); 
				}else{
					canvas.drawText("继续挑战", GuluStar.scalewidth * 110,
							GuluStar.scaleheight * 295, p3); // 绘制字符串

					canvas.drawText("确认后进入付费系统，", GuluStar.scalewidth * 110,
							GuluStar.scaleheight * 350, p4); // 绘制字符串
					canvas.drawText("资费1元，不包含流量费用", GuluStar.scalewidth * 110,
							GuluStar.scaleheight * 390, p4); // 绘制字符串
					
				}
			}
			// Only the pressed choice is drawn, so neither image appears until onkeyDown sets
			// exit_yes or exit_no.
			if (exit_yes == 1) {
				canvas.drawBitmap(yes, GuluStar.scalewidth * 93,
						GuluStar.scalewidth * 390 - GuluStar.excursion, null);
			} else if (exit_no == 1) {
				canvas.drawBitmap(no, GuluStar.scalewidth * 263,
						GuluStar.scalewidth * 390 - GuluStar.excursion, null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 按下时高亮对应的按钮
	 * 
	 * @param x
	 *            int
	 * @param y
	 *            int
	 */
	public void onkeyDown(int x, int y) {
		switch (select) {
		case 0:
			// Each test uses strict bounds on both axes, so a touch exactly on an edge matches no
			// button; a touch that matches none leaves the highlights unchanged.
			if (x > coordx
					&& x < coordx + overred.getWidth()
					&& y > coordy + overbackground.getHeight() + 10
					&& y < coordy + overred.getHeight() / 3 + 10
							+ overbackground.getHeight() + 10) {
				up = 1;
				mid = 0;
				down = 0;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			if (x > coordx 
					&& x < coordx + overred.getWidth()
					&& y > coordy + 20 + overbackground.getHeight()
							+ overred.getHeight() / 3
					&& y < coordy + overred.getHeight() * 2 / 3 + 10
							+ overbackground.getHeight() + 10) {
				up = 0;
				mid = 1;
				down = 0;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			if (x > coordx
					&& x < coordx + overred.getWidth()
					&& y > coordy + overred.getHeight() * 2 / 3 + 10
							+ overbackground.getHeight() + 10
					&& y < coordy + overred.getHeight() + 10
							+ overbackground.getHeight() + 10) {
				up = 0;
				mid = 0;
				down = 1;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		case 1:
			if (x > GuluStar.scalewidth * 175
					&& x < GuluStar.scalewidth * 175 + name_ok.getWidth()
					&& y > GuluStar.scaleheight * 247 + name.getHeight() / 2
							+ GuluStar.scalewidth * 4
					&& y < GuluStar.scaleheight * 247 + name.getHeight() / 2
							+ GuluStar.scalewidth * 4 + name_ok.getHeight()) {
				// Only the highlight is set here; the save happens on release in onkeyUp.
				flag = true;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		case 2:
			if (x > GuluStar.scalewidth * 93
					&& x < GuluStar.scalewidth * 93 + yes.getWidth()
					&& y > GuluStar.scalewidth * 390 - GuluStar.excursion
					&& y < GuluStar.scalewidth * 390 - GuluStar.excursion
							+ yes.getHeight()) {
				exit_yes = 1;
				exit_no = 0;
				MusicTool.playSound("caidan", GuluStar.volumn);
			} else if (x > GuluStar.scalewidth * 263
					&& x < GuluStar.scalewidth * 263 + yes.getWidth()
					&& y > GuluStar.scalewidth * 390 - GuluStar.excursion
					&& y < GuluStar.scalewidth * 390 - GuluStar.excursion
							+ yes.getHeight()) {
				exit_no = 1;
				exit_yes = 0;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 抬起时执行对应按钮的功能
	 * 
	 * @param x
	 *            int
	 * @param y
	 *            int
	 */
	public void onkeyUp(int x, int y) {
		switch (select) {
		case 0:
			// Releasing on the top row clears the highlights, sets GuluView.select to 1 and calls
			// Tool.resetAll().
			if (x > coordx
					&& x < coordx + overred.getWidth()
					&& y > coordy + overbackground.getHeight() + 10
					&& y < coordy + overred.getHeight() / 3 + 10
							+ overbackground.getHeight() + 10) {
				up = 0;
				mid = 0;
				down = 0;
				GuluView.select = 1;
				Tool.resetAll();
			}
			// The middle row sets GuluView.select to 0, and the bottom row does the same and also
			// sets MenuView.menu to 3. The ranges are contiguous, so a release lands in at most
			// one row.
			if (x > coordx 
					&& x < coordx + overred.getWidth()
					&& y > coordy + overred.getHeight() / 3 + 10 + overbackground.getHeight() + 10
					&& y < coordy + overred.getHeight() * 2 / 3 + 10 + overbackground.getHeight() + 10) {
				up = 0;
				mid = 0;
				down = 0;
				GuluView.select = 0;
			}
			if (x > coordx 
					&& x < coordx + overred.getWidth()
					&& y > coordy + overred.getHeight() * 2 / 3 + 10 + overbackground.getHeight() + 10
					&& y < coordy + overred.getHeight() + 10 + overbackground.getHeight() + 10) {
				up = 0;
				mid = 0;
				down = 0;
				GuluView.select = 0;
				MenuView.menu = 3;
			}
			break;
		case 1:
			if (x > GuluStar.scalewidth * 175
					&& x < GuluStar.scalewidth * 175 + name_ok.getWidth()
					&& y > GuluStar.scaleheight * 247 + name.getHeight() / 2
							+ GuluStar.scalewidth * 4
					&& y < GuluStar.scaleheight * 247 + name.getHeight() / 2
							+ GuluStar.scalewidth * 4 + name_ok.getHeight()) {
				// Order matters: the score is saved under the typed name plus the current millis,
				// so repeated names get distinct keys, before message 2 clears the field. Only then
				// does the screen return to panel 0 and send message 9.
				this.guluView.saveData.dataProcess(guluStar.editText.getText() + ":"
						+ System.currentTimeMillis(), GameView.mark, true);
				guluStar.myHandler.sendEmptyMessage(2);
				select = 0;
				flag = false;
				guluStar.myHandler.sendEmptyMessage(9);
			}
			break;
		case 2:
			if (x > GuluStar.scalewidth * 93
					&& x < GuluStar.scalewidth * 93 + yes.getWidth()
					&& y > GuluStar.scalewidth * 390 - GuluStar.excursion
					&& y < GuluStar.scalewidth * 390 - GuluStar.excursion
							+ yes.getHeight()) {
				exit_no = 0;
				exit_yes = 0;
				// Message 8 is sent only when the payment notice was already showing; the flag is
				// then cleared.
				if (twofreemenu) {
					guluStar.myHandler.sendEmptyMessage(8);
					twofreemenu = false;
				}
				// With the free prompt text, accepting stores "free" as 1 in the "data"
				// preferences. It also switches freename to the paid text, so the next offer is
				// paid, and resumes play at once through restart. With any other text, it only
				// sets twofreemenu, showing the notice.
				if (freename.equals("是否原地复活")) {
					SharedPreferences sp = guluStar.getSharedPreferences(
							"data", 0);
					SharedPreferences.Editor sharedata = sp.edit();
					sharedata.putFloat("free", 1);
					sharedata.commit();
					freename = "原地复活1元";
					restart();
				} else {
					twofreemenu = true;
				}
			} else if (x > GuluStar.scalewidth * 263
					&& x < GuluStar.scalewidth * 263 + yes.getWidth()
					&& y > GuluStar.scalewidth * 390 - GuluStar.excursion
					&& y < GuluStar.scalewidth * 390 - GuluStar.excursion
							+ yes.getHeight()) {
				exit_no = 0;
				exit_yes = 0;
				// Declining passes the mark to dataProcess with false and a millis-suffixed key. A
				// result below 10 opens the name panel and sends message 1; otherwise the screen
				// goes back to panel 0.
				if (guluView.saveData.dataProcess("zlc"
						+ System.currentTimeMillis(), GameView.mark, false) < 10) {
					select = 1;
					this.guluStar.myHandler
							.sendEmptyMessage(1);
				} else {
					select = 0;
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Resumes play with the guluwang flag set to 1 and a fresh display countdown of DOUBLE_TIME *
	 * 180 ms. GuluView.pauseGame is set, and afterPauseSystem is stamped only if it is still 0.
	 */
	public void restart() {
		GameView.guluwang = 1;
		GameView.SHOWTIME = GuluStar.DOUBLE_TIME * 180;
		System.out.println("GuluStar.DOUBLE_TIME=" + GuluStar.DOUBLE_TIME);
		GameView.timeold = System.currentTimeMillis() + GameView.SHOWTIME;
		GuluView.select = 1;
		GameView.t = 0;
		GuluView.pauseGame = true;
		if (GameView.afterPauseSystem == 0)
			GameView.afterPauseSystem = System.currentTimeMillis();
		// timeold, already now + SHOWTIME, and record_timeold are both pushed forward by the
		// milliseconds since KeyDown.beforePausetime. For example, a pause starting at 10000 and
		// resumed at 13000 adds 3000 to each.
		GameView.timeold = GameView.timeold + System.currentTimeMillis()
				- KeyDown.beforePausetime;
		GameView.record_timeold = GameView.record_timeold
				+ System.currentTimeMillis() - KeyDown.beforePausetime;
	}

}
