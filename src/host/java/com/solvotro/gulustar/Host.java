package com.solvotro.gulustar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric does not play as a device does, for the start and the tests:
 * a default uncaught-exception handler, toasts with a view (as below SDK 30), media that plays,
 * the logos let pass, and a surface to draw on.
 */
public class Host {
	/** What reached the default uncaught-exception handler. */
	public static final java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();

	public static void install() {
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable ex) {
				uncaught.add(ex);
			}
		});
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Launches GuluStar and lets its two logos pass: the game screen is up. */
	public static ActivityController<GuluStar> start() throws InterruptedException {
		ActivityController<GuluStar> controller = Robolectric.buildActivity(GuluStar.class).setup();
		controller.get().logo.thread.join();
		idle();
		return controller;
	}

	/** Runs what was posted to the UI thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives the view a surface whose canvas draws on the returned screen-sized bitmap. */
	public static Bitmap surface(GuluView guluView) {
		final Bitmap screen = Bitmap.createBitmap(guluView.guluStar.ScreenWidth, guluView.guluStar.ScreenHeight,
				Bitmap.Config.ARGB_8888);
		guluView.holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(screen);
			}
		};
		return screen;
	}

	/** A text toast with its view, as a device gives it to an app that targets SDK below 30. */
	@Implements(Toast.class)
	public static class ToastWithView extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			Toast toast = ShadowToast.makeText(context, text, duration);
			TextView view = new TextView(context);
			view.setText(text);
			view.setBackground(new ColorDrawable(Color.DKGRAY));
			toast.setView(view);
			return toast;
		}
	}
}
