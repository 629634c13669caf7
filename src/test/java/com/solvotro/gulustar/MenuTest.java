/*
 * Drives the menu screens through Game, touching GuluView at screen coordinates and checking
 * MenuView.menu, the static volumes, the "data" preferences and the players. Every test first
 * answers the sound prompt: a tap at (150, 450) accepts it and one at (320, 450) declines it. Menu
 * buttons use press, because their action comes only about 600 ms after the tap.
 */
package com.solvotro.gulustar;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's screens, driven by touches on GuluView. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void soundPromptYesPlaysTheBackgroundMusic() throws Exception {
		Game game = new Game();
		game.tap(150, 450);
		assertEquals(0, MenuView.menu);
		assertEquals(70, GuluStar.musicVolumn);
		assertTrue(MusicTool.bgPlayer.isPlaying());
		// MediaPlayer volumes are fractions of the stream volume
		assertEquals(0.7f, shadowOf(MusicTool.bgPlayer).getLeftVolume(), 0.001);
		assertEquals(GuluStar.volumn / 100f, shadowOf(MusicTool.players.get("caidan")).getLeftVolume(), 0.001);

		MediaPlayer first = MusicTool.bgPlayer;
		// Starting the music again ends the first player (state END) and leaves a new one playing.
		MusicTool.playBackgroundMusic();
		Host.idle();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(MusicTool.bgPlayer.isPlaying());
	}

	@Test
	public void soundPromptNoSilencesMusicAndEffects() throws Exception {
		Game game = new Game();
		game.tap(320, 450);
		assertEquals(0, MenuView.menu);
		assertEquals(0, GuluStar.musicVolumn);
		assertEquals(0, GuluStar.volumn);
		assertFalse(MenuView.havesound);
	}

	@Test
	public void aboutAndHelpGoBackToTheMenu() throws Exception {
		Game game = new Game();
		game.tap(320, 450);
		// press(400, 600) opens screen 1 and press(330, 400) opens screen 2, and a tap on each
		// screen's own back spot returns to 0.
		game.press(400, 600);
		assertEquals(1, MenuView.menu);
		game.tap(400, 560);
		assertEquals(0, MenuView.menu);
		game.press(330, 400);
		assertEquals(2, MenuView.menu);
		game.tap(400, 660);
		assertEquals(0, MenuView.menu);
	}

	@Test
	public void optionsSaveTheSlidersOnOkOnlyAfterSoundWasAccepted() throws Exception {
		Game game = new Game();
		SharedPreferences data = game.guluStar.getSharedPreferences("data", 0);
		game.tap(150, 450);
		game.press(60, 360);
		assertEquals(4, MenuView.menu);
		// Leaving the options with the tap at 300 saves nothing, even after sound was accepted.
		game.tap(300, 410);
		assertEquals(0, MenuView.menu);
		assertFalse(data.contains("volum"));

		game.press(60, 360);
		float knob = MenuView.MUSIC_VOLUMN;
		for (int i = 0; i < 3; i++) {
			// The moves go to knob+20, +28 and +36, and the asserts expect the knob to end 24 px
			// right of where it started.
			game.touch(android.view.MotionEvent.ACTION_MOVE, (int) knob + 20 + 8 * i, 300);
		}
		assertEquals(knob + 24, MenuView.MUSIC_VOLUMN, 0.01);
		game.tap(150, 410);
		assertEquals(0, MenuView.menu);
		assertEquals((knob + 24 - 106) / 220, data.getFloat("volum", 0), 0.01);
		// The effects slider was not moved, so the saved sound stays at 70 / 100.
		assertEquals(0.7f, data.getFloat("sound", 0), 0.01);
	}

	@Test
	public void optionsSaveNothingWhenSoundWasDeclined() throws Exception {
		Game game = new Game();
		game.tap(320, 450);
		game.press(60, 360);
		game.tap(150, 410);
		assertEquals(0, MenuView.menu);
		assertFalse(game.guluStar.getSharedPreferences("data", 0).contains("volum"));
	}

	@Test
	public void scoresShowTheTopTenHighestFirst() throws Exception {
		Game game = new Game();
		for (int i = 0; i < 12; i++) {
			// For i from 0 to 11, (i*7)%12*10 gives 0, 70, 20, 90, 40, 110, 60, 10, 80, 30, 100,
			// 50, so each multiple of 10 up to 110 appears once; the top ten are 110 down to 20.
			new SaveData(game.guluStar).dataProcess("p" + i + ":" + i, (i * 7) % 12 * 10, true);
		}
		game.tap(320, 450);
		game.press(50, 480);
		assertEquals(3, MenuView.menu);
		game.frame();
		MenuView menu = game.view.menuView;
		assertEquals(10, menu.infoIds.size());
		for (int i = 0; i < 10; i++) {
			assertEquals(110 - 10 * i, (int) menu.infoIds.get(i).getValue());
		}
	}

	@Test
	public void theStoreSaysAnOwnedItemIsOwned() throws Exception {
		// Written before the Game is built, so the store already sees the item as owned.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putFloat("doublemark", 1).commit();
		Game game = new Game();
		game.tap(320, 450);
		game.press(150, 580);
		assertEquals(10, MenuView.menu);
		game.tap(150, 282);
		assertEquals("你已经有该道具，不用在购买", ShadowToast.getTextOfLatestToast());
		assertFalse(game.view.menuView.payview);
	}

	@Test
	public void backOpensTheExitDialogNoReturnsYesFinishes() throws Exception {
		Game game = new Game();
		game.tap(320, 450);
		// Back opens the exit dialog (select 4); the frame draws it before it is tapped.
		game.guluStar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(4, GuluView.select);
		game.frame();
		game.tap(300, 355);
		assertEquals(0, GuluView.select);
		assertFalse(game.guluStar.isFinishing());
		game.guluStar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.frame();
		// The tap at 150 on the dialog finishes the activity, where the one at 300 only closed it.
		game.tap(150, 355);
		assertTrue(game.guluStar.isFinishing());
	}
}
