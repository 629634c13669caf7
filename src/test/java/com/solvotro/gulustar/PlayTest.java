/*
 * Plays rounds through Game with sound declined, driving GuluView's loop frame by frame and
 * checking GameView's statics for score, combo and clock. Ground targets are found in
 * GameView.groundGuluHole by key, and they are hit by tapping 20 px right of and 40 px above their
 * position. setKey forces a target's kind, and Thread.sleep places a tap inside or after a
 * target's window, since targets are timed by the wall clock. Tests that use the server start
 * their own GameCenterServer and stop it in finally.
 */
package com.solvotro.gulustar;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gamecenter.GameCenterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rounds played through GuluView, GameView and KeyDown as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** The ground target of key 0 that is out, if one is. */
	static GuluHole target() {
		// The first existing target with key 0 in array order, or null while none is out.
		for (GuluHole hole : GameView.groundGuluHole) {
			if (hole.isExist() && hole.getKey() == 0) {
				return hole;
			}
		}
		return null;
	}

	/** A round with its first target out and hit in its window. */
	static Game hitFirstTarget() throws Exception {
		Game game = new Game();
		game.play(false);
		game.frameUntil(() -> target() != null, 2000);
		GuluHole hole = target();
		// After 400 ms the tap is expected to fall inside the target's window.
		Thread.sleep(400);
		game.tap(hole.getX() + 20, hole.getY() - 40);
		return game;
	}

	@Test
	public void aTapOnATargetInItsWindowScoresAndRaisesTheCombo() throws Exception {
		hitFirstTarget();
		// One hit of a key-0 target gives 5 points and a combo of 1.
		assertEquals(5, GameView.mark);
		assertEquals(1, GameView.COMBOM);
		assertEquals(1, target().getPush());
		assertEquals(5, target().score);
	}

	@Test
	public void aMissedTargetBreaksTheCombo() throws Exception {
		Game game = hitFirstTarget();
		// Waits for the next untouched target, then leaves it alone for 2400 ms.
		game.frameUntil(() -> target() != null && target().getPush() == 0, 3000);
		GuluHole hole = target();
		Thread.sleep(2400);
		game.frame();
		assertFalse(hole.isExist());
		assertEquals(0, GameView.COMBOM);
		// The missed target has gone, the combo is back to 0, and the score is still the 5 from
		// the first hit.
		assertEquals(5, GameView.mark);
	}

	@Test
	public void aClosingTargetRaisesTheComboOnlyWhenItScores() throws Exception {
		Game game = new Game();
		game.play(false);
		game.frameUntil(() -> target() != null, 2000);
		GuluHole early = target();
		// Key 1 hit twice 400 ms after it came out adds nothing to the combo.
		early.setKey(1);
		Thread.sleep(400);
		game.tap(early.getX() + 20, early.getY() - 40);
		game.tap(early.getX() + 20, early.getY() - 40);
		assertEquals(0, GameView.COMBOM);

		game.frameUntil(() -> target() != null && target().getPush() == 0, 3000);
		GuluHole late = target();
		late.setKey(1);
		// The same kind tapped twice after 1100 ms scores: the combo goes to 1 and the score to 6.
		Thread.sleep(1100);
		game.tap(late.getX() + 20, late.getY() - 40);
		game.tap(late.getX() + 20, late.getY() - 40);
		assertEquals(1, GameView.COMBOM);
		assertEquals(6, GameView.mark);
	}

	@Test
	public void aManyTapTargetTakesThreeTapsAndBlackGrassDrainsTheClock() throws Exception {
		Game game = new Game();
		game.play(false);
		game.frameUntil(() -> target() != null, 2000);
		GuluHole many = target();
		// Key 2 needs three taps: after two the combo is still 0; the third makes push 3, the
		// combo 1 and the score 12.
		many.setKey(2);
		Thread.sleep(350);
		game.tap(many.getX() + 20, many.getY() - 40);
		game.tap(many.getX() + 20, many.getY() - 40);
		assertEquals(0, GameView.COMBOM);
		game.tap(many.getX() + 20, many.getY() - 40);
		assertEquals(3, many.getPush());
		assertEquals(1, GameView.COMBOM);
		assertEquals(12, GameView.mark);

		game.frameUntil(() -> target() != null && target().getPush() == 0, 3000);
		GuluHole black = target();
		// Key 5 breaks the combo, adds no points, and leads to select 3, the state the game-over
		// test reaches when the clock runs out.
		black.setKey(5);
		Thread.sleep(350);
		game.tap(black.getX() + 20, black.getY() - 40);
		assertEquals(0, GameView.COMBOM);
		game.frameUntil(() -> GuluView.select == 3, 2000);
		assertEquals(12, GameView.mark);
	}

	@Test
	public void jumpingAndFlashingTargetsScoreInTheirOwnBoxes() throws Exception {
		Game game = new Game();
		game.play(false);
		GuluHole jump = GameView.jumpHole;
		game.frameUntil(() -> jump.isExist() && jump.getY() < 700, 3000);
		int before = GameView.mark;
		// The jumping target is tapped 35 px right of and 35 px below its position, and is worth
		// 10.
		game.tap(jump.getX() + 35, jump.getY() + 35);
		assertEquals(1, jump.getPush());
		assertEquals(before + 10, GameView.mark);

		GuluHole flash = GameView.flashHole;
		flash.setExist(true);
		game.frameUntil(() -> flash.getX() < 400, 1000);
		before = GameView.mark;
		int combo = GameView.COMBOM;
		game.tap(flash.getX() + 40, flash.getY() - 40);
		assertEquals(1, flash.getPush());
		// The flashing target is worth 20 times (1 + combo * 0.1), truncated; with a combo of 1
		// that is 22.
		assertEquals(before + (int) (20 * (1 + combo * 0.1)), GameView.mark);
	}

	@Test
	public void theCreatureRisesAtSixtySecondsTappingItsEyesBeatsItAndItsWatchAddsTime() throws Exception {
		Game game = new Game();
		game.play(false);
		// Moving the round's start time back 60000 ms makes the round look a minute old, so the
		// creature rises.
		GameView.record_timeold -= 60000;
		game.frameUntil(() -> GameView.wangHole.getY() == 10, 4000);
		// While the creature is up, the ground targets' scale time is 2; it is back to 1 once it
		// is beaten.
		assertEquals(2, GameView.groundGuluHole[0].getScaletime(), 0);
		int before = GameView.mark;
		android.graphics.Bitmap[] eyes = game.view.gameView.guluWang.bitmap;
		game.frameUntil(() -> {
			for (GuluHole eye : GameView.guluWangHole) {
				if (eye.getHaveGulu() == 1 && GameView.wangHole.getY() == 10) {
					// Each eye showing a gulu is tapped a sixth of its bitmap's width in and
					// halfway down, while the creature is up, until it is no longer time for it to
					// be up.
					game.tap(eye.getX() + eyes[eye.getKey()].getWidth() / 6, eye.getY() + eyes[eye.getKey()].getHeight() / 2);
				}
			}
			return !GameView.wangHole.isTimeToUp();
		}, 10000);
		assertTrue(GameView.mark >= before + 25);
		assertEquals(1, GameView.groundGuluHole[0].getScaletime(), 0);

		game.frameUntil(() -> watch() != null, 1000);
		GuluHole watch = watch();
		Thread.sleep(350);
		int time = GameView.SHOWTIME;
		game.tap(watch.getX() + 20, watch.getY() - 40);
		assertEquals(1, watch.getPush());
		// Tapping the watch (key 10) adds more than 20 to SHOWTIME.
		assertTrue(GameView.SHOWTIME > time + 20);
	}

	static GuluHole watch() {
		for (GuluHole hole : GameView.groundGuluHole) {
			if (hole.isExist() && hole.getKey() == 10) {
				return hole;
			}
		}
		return null;
	}

	@Test
	public void theClockAtZeroShowsTheGameOverScreen() throws Exception {
		Game game = new Game();
		game.play(false);
		game.runOut();
		// At 0 the state is select 3 with OverView on screen 2.
		assertEquals(3, GuluView.select);
		assertEquals(2, OverView.select);
	}

	@Test
	public void pausedTimeIsNotCounted() throws Exception {
		Game game = new Game();
		game.play(false);
		game.frameUntil(() -> target() != null, 2000);
		GuluHole hole = target();
		// The tap at (450, 50) pauses the round (select 2), and the one at (200, 330) resumes it
		// after 2500 ms.
		game.tap(450, 50);
		assertEquals(2, GuluView.select);
		Thread.sleep(2500);
		game.tap(200, 330);
		assertEquals(1, GuluView.select);
		game.frame();
		assertTrue(hole.isExist());
		// The target still exists and has run less than a second, so the 2500 ms pause is not
		// counted, and the clock has lost at most a second.
		assertTrue(Tool.backTime(hole) < 1000);
		assertTrue(GameView.SHOWTIME >= 179);
	}

	@Test
	public void theHomeKeyFreezesTheRoundAndThePauseMenuGoesToTheMenu() throws Exception {
		Game game = new Game();
		game.play(false);
		game.controller.pause();
		// Pausing the activity clears pauseGame, and resuming it shows the pause menu, whose tap
		// at (200, 400) goes back to the menu.
		assertFalse(GuluView.pauseGame);
		game.controller.resume();
		assertEquals(2, GuluView.select);
		game.frame();
		game.tap(200, 400);
		assertEquals(0, GuluView.select);
	}

	@Test
	public void backDuringPlayFreezesTheRoundAndNoResumesIt() throws Exception {
		Game game = new Game();
		game.play(false);
		game.guluStar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(4, GuluView.select);
		assertFalse(GuluView.pauseGame);
		game.frame();
		game.tap(300, 355);
		assertEquals(1, GuluView.select);
		assertTrue(GuluView.pauseGame);
		// Answering no resumes the round and sets afterPauseSystem.
		assertTrue(GameView.afterPauseSystem != 0);
	}

	@Test
	public void playFromTheMenuAndReplayFromThePanelStartFreshRounds() throws Exception {
		Game game = new Game();
		for (int i = 0; i < 10; i++) {
			// Ten saved scores of 1000 keep the later 40 out of the top ten, so the tap at (300,
			// 410) leads to OverView screen 0 and not to name entry.
			new SaveData(game.guluStar).dataProcess("top" + i + ":" + i, 1000, true);
		}
		GameView.mark = 99;
		KeyDown.LAST_COMBOM = 7;
		game.play(false);
		// Starting from the menu resets the score and the combo left from before.
		assertEquals(0, GameView.mark);
		assertEquals(0, KeyDown.LAST_COMBOM);
		GameView.mark = 40;
		game.runOut();
		game.tap(300, 410);
		assertEquals(0, OverView.select);
		game.tap(200, 470);
		assertEquals(1, GuluView.select);
		assertEquals(0, GameView.mark);
		assertEquals(180, GameView.SHOWTIME);
	}

	@Test
	public void nameEntrySavesTheScoreUnderTheTypedName() throws Exception {
		Game game = new Game();
		game.play(false);
		GameView.mark = 40;
		game.runOut();
		game.tap(300, 410);
		// With no other saved scores, 40 leads to name entry (screen 1).
		assertEquals(1, OverView.select);
		game.guluStar.editText.setText("Alice");
		game.tap(230, 345);
		Host.idle();
		assertEquals(Integer.valueOf(40), new SaveData(game.guluStar).read().entrySet().stream()
				.filter(e -> e.getKey().startsWith("Alice:")).findFirst().get().getValue());
		assertEquals("Alice", game.guluStar.name);
	}

	@Test
	public void theFreeReviveRevivesOnceAndLaterOnesOnlyWhenBillingSaysPaid() throws Exception {
		GameCenterServer server = new GameCenterServer(0);
		System.setProperty("webnet.server", server.url());
		try {
			Game game = new Game();
			game.play(false);
			game.runOut();
			// The first revive is free: the round goes on with the clock back at 180.
			game.tap(150, 410);
			game.frame();
			assertEquals(1, GuluView.select);
			assertEquals(180, GameView.SHOWTIME);

			game.runOut();
			game.tap(150, 410);
			// Later revives go to billing; with the unpaid answer the round stays over (select 3).
			game.tap(150, 410);
			Game.await(() -> ShadowToast.showedToast("支付失败"));
			game.frame();
			assertEquals(3, GuluView.select);

			server.setPaid(true);
			// Once billing answers paid, the same tap revives the round.
			game.tap(150, 410);
			Game.await(() -> ShadowToast.showedToast("支付成功"));
			game.frame();
			assertEquals(1, GuluView.select);
		} finally {
			server.stop();
		}
	}
}
