package com.solvotro.gulustar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void starts() throws Exception {
		Host.install();
		long t0 = System.currentTimeMillis();
		GuluStar g = Host.start();
		System.out.println("started in " + (System.currentTimeMillis() - t0) + " " + g.ScreenWidth + "x" + g.ScreenHeight + " sw=" + GuluStar.scalewidth + " exc=" + GuluStar.excursion);
		GuluView v = (GuluView) g.findViewById(R.id.guluview);
		android.graphics.Bitmap b = Host.surface(v);
		for (int i = 0; i < 3; i++) { v.runquery(); v.logic(); v.draw(); }
		System.out.println("select " + GuluView.select + " menu " + MenuView.menu + " px " + Integer.toHexString(b.getPixel(100, 300)));
		java.io.FileOutputStream out = new java.io.FileOutputStream("target/smoke.png");
		b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); out.close();
	}
}
