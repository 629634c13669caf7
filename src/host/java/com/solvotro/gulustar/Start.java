package com.solvotro.gulustar;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import gamecenter.GameCenterServer;

/**
 * Starts the game in its host, Robolectric, as README.md says: the game-centre stand-in, then
 * GuluStar past its two logos. The host calls surfaceCreated, so the game thread runs as on a
 * device, and gives it a canvas over a screen-sized bitmap; what the screen shows then goes to
 * target/screen.png, and which screen it is is printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static final String[] SCREENS = { "menu", "play", "pause", "game over", "exit" };

	@Test
	public void start() throws Exception {
		GameCenterServer server = new GameCenterServer(0);
		System.setProperty("webnet.server", server.url());
		Host.install();
		GuluStar guluStar = Host.start().get();
		GuluView view = (GuluView) guluStar.findViewById(R.id.guluview);
		Bitmap screen = Host.surface(view);
		view.surfaceCreated(view.holder);
		for (int i = 0; i < 50; i++) {
			Host.idle();
			Thread.sleep(20);
		}
		synchronized (view.holder) {
			FileOutputStream out = new FileOutputStream("target/screen.png");
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		String menu = GuluView.select == 0 ? ", MenuView.menu=" + MenuView.menu + (MenuView.menu == 5 ? " (sound prompt)" : "") : "";
		System.out.println("screen: GuluView.select=" + GuluView.select
				+ (GuluView.select >= 0 && GuluView.select < SCREENS.length ? " (" + SCREENS[GuluView.select] + ")" : "") + menu
				+ "; written to target/screen.png");
		view.flag = false;
		server.stop();
	}
}
