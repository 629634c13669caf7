package com.tencent.webnet;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The game-centre page: center.html, from the downloaded pages where they exist, else from the
 * assets, in the WebView that PrePull prefetched with. The prefetch waits while it shows.
 */
public class WebNetMain extends Activity {
	private static WebView m_WebView = null;

	protected static void SetWebView(WebView view, boolean show) {
		m_WebView = view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrePull.SetPause(true);
		WebView view = m_WebView != null ? m_WebView : new WebView(this);
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		setContentView(view);
		if (zip.Exists(getFilesDir() + "/html/")) {
			view.loadUrl("file:///" + getFilesDir() + "/html/center.html");
		} else {
			view.loadUrl("file:///android_asset/html/center.html");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PrePull.SetPause(false);
	}
}
