package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * GuluStar as a player meets it: started, past its logos, its loop run frame by frame on the test
 * thread as the game thread runs it, and touched.
 */
class Game {
	final ActivityController<GuluStar> controller;
	final GuluStar guluStar;
	final GuluView view;
	final Bitmap screen;

	Game() throws Exception {
		reset();
		Host.install();
		controller = Host.start();
		guluStar = controller.get();
		// the screens' classes load after GuluStar has measured the screen, as in the game
		GuluView.select = 0;
		GuluView.pauseGame = true;
		MenuView.menu = 5;
		MenuView.havesound = false;
		MenuView.MUSIC_VOLUMN = MenuView.SOUND_VOLUMN = 225 * GuluStar.scalewidth;
		OverView.select = 0;
		OverView.freename = "原地复活1元";
		OverView.afterfreelife = 0;
		view = (GuluView) guluStar.findViewById(R.id.guluview);
		screen = Host.surface(view);
		frame();
	}

	/** The statics a new process starts with: Robolectric keeps them from one test to the next. */
	static void reset() throws Exception {
		GuluStar.volumn = GuluStar.musicVolumn = 70;
		GuluStar.buytime = GuluStar.buymark = false;
		GuluStar.DOUBLE_TIME = GuluStar.DOUBLE_MARK = 1;
		MusicTool.players = new HashMap<>();
		MusicTool.bgPlayer = null;
		MusicTool.bgVolumn = -1;
		Object sql = ReflectionHelpers.getStaticField(Class.forName("com.tencent.webnet.MySql"), "m_Self");
		if (sql != null) {
			((android.database.sqlite.SQLiteDatabase) ReflectionHelpers.getField(sql, "m_DB")).close();
		}
		for (String library : new String[] { "MySql", "MyDownLoad", "PrePull" }) {
			ReflectionHelpers.setStaticField(Class.forName("com.tencent.webnet." + library), "m_Self", null);
		}
		ReflectionHelpers.setStaticField(Class.forName("com.tencent.webnet.WebNetMain"), "m_WebView", null);
	}

	/** One pass of GuluView's loop, then what it posted to the UI thread. */
	void frame() {
		view.runquery();
		view.logic();
		view.draw();
		Host.idle();
	}

	/** Frames, about 60 a second, until done holds. */
	void frameUntil(Callable<Boolean> done, long timeout) throws Exception {
		long end = System.currentTimeMillis() + timeout;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not reached in " + timeout + " ms");
			}
			frame();
			Thread.sleep(16);
		}
	}

	/** Lets the UI thread run what other threads post, until done holds. */
	static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not reached in 10 s");
			}
			Host.idle();
			Thread.sleep(20);
		}
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, int x, int y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		frame();
	}

	/** A menu button: pressed, then its action a little over 600 ms later. */
	void press(int x, int y) throws Exception {
		tap(x, y);
		Thread.sleep(650);
		frame();
	}

	/** From the sound prompt, accepted or not, into a fresh round past the help. */
	void play(boolean sound) throws Exception {
		tap(sound ? 150 : 320, 450);
		press(170, 365);
		frameUntil(() -> GuluView.select == 1, 4000);
		frame();
	}

	/** Runs the clock down to 0, as 180 s of ticks would: the game-over screen comes up. */
	void runOut() {
		GameView.csqtimefix = 180 * 1000 / 16 * GuluStar.DOUBLE_TIME;
		frame();
		frame();
		frame();
	}
}
