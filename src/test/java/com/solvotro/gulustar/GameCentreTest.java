/*
 * Drives the game-centre library end to end against a GameCenterServer that listens on a free
 * loopback port for each test. The library gets the server's address through the webnet.server
 * system property, which is set before each Game is built. The tests cover login, score upload and
 * the queue for scores that could not be sent, billing, opening the centre, page-version downloads
 * and crash reports. Results are checked on the server, in Library's saved state and in toasts,
 * and Game.await pumps the UI thread while library threads work.
 */
package com.solvotro.gulustar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.webnet.Library;
import com.tencent.webnet.WebNetMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import gamecenter.GameCenterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game-centre library's jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {
	/**
	 * The current test's server, created in serve and stopped in stop.
	 */
	GameCenterServer server;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is why url() is read back from the server
		// and no port is fixed.
		server = new GameCenterServer(0);
		System.setProperty("webnet.server", server.url());
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The game, its library started and logged in. */
	static Game loggedIn() throws Exception {
		Game game = new Game();
		game.guluStar.initialize();
		// initialize starts the library; a non-null uin in its saved data marks the login as done.
		Game.await(() -> Library.uin() != null);
		return game;
	}

	@Test
	public void loginKeepsTheUinTheServerGives() throws Exception {
		Game game = loggedIn();
		String device = Settings.Secure.getString(game.guluStar.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null ANDROID_ID is looked up under the empty string.
		assertEquals(server.uinOf(device == null ? "" : device), Library.uin());
	}

	@Test
	public void aScoreUploadReachesTheServerAndItsResultShows() throws Exception {
		Game game = loggedIn();
		// Waiting for the welcome toast, which the server sends with a first login, keeps that
		// toast out of the count taken next.
		Game.await(() -> ShadowToast.showedToast("欢迎 " + Library.uin()));
		int toasts = ShadowToast.shownToastCount();
		GameView.mark = 120;
		game.guluStar.myHandler.sendEmptyMessage(9);
		game.guluStar.myHandler.sendEmptyMessage(9);
		// Each of the two message-9 sends is expected to add one toast, so the wait for toasts + 2
		// ends only after both answers.
		Game.await(() -> ShadowToast.shownToastCount() == toasts + 2);
		assertTrue(ShadowToast.showedToast("上传积分成功"));
		assertEquals(120, server.scoresOf(Library.uin()).get(0).score);
		// No score is left in the upload queue after the answers.
		assertEquals(0, Library.waitingScores());
		// Any dialog shown during the uploads, such as a wait dialog, must be closed by now.
		for (Dialog wait : ShadowDialog.getShownDialogs()) {
			assertFalse(wait.isShowing());
		}
	}

	@Test
	public void aScoreThatCannotBeSentWaitsForTheNextLogin() throws Exception {
		// Binding port 0 and closing the socket at once yields a port with nothing listening, so
		// every request to nowhere fails to connect.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		String nowhere = "http://localhost:" + closed.getLocalPort() + "/";
		System.setProperty("webnet.server", nowhere);
		Game game = new Game();
		game.guluStar.initialize();
		GameView.mark = 80;
		game.guluStar.myHandler.sendEmptyMessage(9);
		// No login could happen, so the score of 80 stays queued and the queue holds exactly one.
		Game.await(() -> ShadowToast.showedToast("您没有登录！将在下次登录后上传积分"));
		assertEquals(1, Library.waitingScores());

		System.setProperty("webnet.server", server.url());
		// A second Game, pointed back at the working server, logs in; the wait ends when the
		// server holds scores for the uin and the queue is empty.
		new Game().guluStar.initialize();
		Game.await(() -> server.scoresOf(Library.uin()) != null && Library.waitingScores() == 0);
		assertEquals(80, server.scoresOf(Library.uin()).get(0).score);

		System.setProperty("webnet.server", nowhere);
		GameView.mark = 90;
		game.guluStar.myHandler.sendEmptyMessage(9);
		// The first game's handler now sends 90 to the dead address after a login, and the other
		// toast text is expected: 90 is queued and the server still holds only the 80.
		Game.await(() -> ShadowToast.showedToast("网络没有链接！将在下次登录后上传积分"));
		assertEquals(1, Library.waitingScores());
		assertEquals(1, server.scoresOf(Library.uin()).size());
	}

	@Test
	public void billingAnswersUnpaidUntilTheTestSetsItPaid() throws Exception {
		Game game = new Game();
		// Declining the sound prompt, then opening the store (menu 10 in MenuTest); the taps at
		// 282 and 410 choose the item and ask to pay.
		game.tap(320, 450);
		game.press(150, 580);
		game.tap(150, 282);
		game.tap(150, 410);
		Game.await(() -> ShadowToast.showedToast("支付失败"));
		// The unpaid answer leaves DOUBLE_MARK at 1.
		assertEquals(1, GuluStar.DOUBLE_MARK);

		server.setPaid(true);
		game.tap(150, 282);
		game.tap(150, 410);
		Game.await(() -> ShadowToast.showedToast("支付成功"));
		assertEquals(2, GuluStar.DOUBLE_MARK);
		// After a pause and resume DOUBLE_MARK is still 2, and the saved doublemark is 1, the
		// value MenuTest stores to mark the item owned.
		game.controller.pause().resume();
		assertEquals(2, GuluStar.DOUBLE_MARK);
		assertEquals(1, game.guluStar.getSharedPreferences("data", 0).getFloat("doublemark", 0), 0);
	}

	@Test
	public void theGameCentreOpensOnCenterOrTellsThereIsNoNetwork() throws Exception {
		Game game = new Game();
		ConnectivityManager connectivity = (ConnectivityManager) game.guluStar.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// No active network, so the game-centre button only shows a toast and starts no activity.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		game.tap(320, 450);
		game.press(280, 520);
		Game.await(() -> ShadowToast.showedToast("没有网络链接，您只有链接网络后才能访问游戏中心！"));
		assertNull(shadowOf(game.guluStar).getNextStartedActivity());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		game.press(280, 520);
		Intent intent = shadowOf(game.guluStar).getNextStartedActivity();
		assertEquals(WebNetMain.class.getName(), intent.getComponent().getClassName());
		// The started intent is run as a real activity, so the page its WebView loads can be
		// checked.
		WebNetMain main = Robolectric.buildActivity(WebNetMain.class, intent).setup().get();
		WebView page = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/html/center.html", shadowOf(page).getLastLoadedUrl());
	}

	/** A page version's zip: its center.html shows the version. */
	static byte[] pages(int version) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// A single entry at the zip's root; center() reads it back after the zip has been
		// unpacked.
		zip.putNextEntry(new ZipEntry("center.html"));
		zip.write(("<html><body>" + version + "</body></html>").getBytes("UTF-8"));
		zip.close();
		return bytes.toByteArray();
	}

	static String center(File files) throws Exception {
		// Unpacked pages are read from htmltemp under the app's files dir, where a fetched version
		// is expected to wait until it is applied.
		return new String(Files.readAllBytes(new File(files, "htmltemp/center.html").toPath()), "UTF-8");
	}

	@Test
	public void aNewerPageVersionIsDownloadedAndAppliedAtTheNextInit() throws Exception {
		// Offering version 12 before login puts its zip URL in the login answer.
		server.offerPages(12, pages(12));
		Game game = loggedIn();
		File files = game.guluStar.getFilesDir();
		Game.await(() -> Library.pagesVersion() == 12);

		// The next initialize applies the fetched pages: html/center.html exists and htmltemp is
		// gone.
		new Game().guluStar.initialize();
		assertTrue(new File(files, "html/center.html").exists());
		assertFalse(new File(files, "htmltemp").exists());
		Game.await(() -> ShadowToast.showedToast("QQ游戏中心更新完成"));
	}

	@Test
	public void aDownloadCutOffWithTheProcessGoesOnAtTheNextStart() throws Exception {
		byte[] pages = pages(12);
		server.offerPages(12, pages);
		Game game = new Game();
		// Saved state as a cut-off download leaves it; the server answers a Range request with 206
		// from the asked offset, so initialize can go on from there.
		Library.savedMidDownload(server.url() + "pages/html12.zip", pages.length, 12);
		game.guluStar.initialize();
		File files = game.guluStar.getFilesDir();
		Game.await(() -> Library.pagesVersion() == 12);
		assertEquals("<html><body>12</body></html>", center(files));
	}

	@Test
	public void aNewerVersionOfferedDuringADownloadIsDownloadedInstead() throws Exception {
		Game game = new Game();
		// a server that sends the head and 10 of the 100 bytes, then holds the connection
		ServerSocket stalled = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		List<Socket> held = new CopyOnWriteArrayList<Socket>();
		new Thread(() -> {
			try {
				while (true) {
					Socket socket = stalled.accept();
					// Each accepted socket is kept open and gets only the head and 10 bytes, so
					// the download waits for the remaining 90.
					held.add(socket);
					socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n0123456789".getBytes("UTF-8"));
				}
			} catch (Exception closed) {
			}
		}).start();
		Library.download("http://localhost:" + stalled.getLocalPort() + "/pages/html12.zip", 12);
		// Goes on once two connections to the stalled server are held.
		Game.await(() -> held.size() == 2);

		server.offerPages(13, pages(13));
		// Run on its own thread so the test thread can close the stalled server even if this call
		// waits on the first download.
		new Thread(() -> Library.download(server.url() + "pages/html13.zip", 13)).start();
		Thread.sleep(300);
		// Closing the listener and every held connection ends the download of 12 while the one for
		// 13 is pending; the saved version must end up as 13.
		stalled.close();
		for (Socket socket : held) {
			socket.close();
		}
		File files = game.guluStar.getFilesDir();
		Game.await(() -> Library.pagesVersion() == 13);
		assertEquals("<html><body>13</body></html>", center(files));
	}

	@Test
	public void anUncaughtExceptionIsReportedThenHandedOn() throws Exception {
		loggedIn();
		RuntimeException crash = new RuntimeException("crash in the game thread");
		// A thread that dies from an uncaught exception, after login, so a report carrying the uin
		// is expected.
		Thread thread = new Thread(() -> {
			throw crash;
		});
		thread.start();
		thread.join();
		assertEquals(1, server.bugs().size());
		assertTrue(server.bugs().get(0).bugInfo.contains("crash in the game thread"));
		assertEquals(Library.uin(), server.bugs().get(0).uin);
		// After the report the exception also reaches Host.uncaught, the handler that was in place
		// before.
		assertTrue(Host.uncaught.contains(crash));
	}
}
