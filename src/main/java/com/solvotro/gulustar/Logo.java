/*
 * Shows a splash screen of two images in sequence. The constructor starts a thread that polls the
 * clock. After 1500 ms it swaps to the second image, sends message 10 and restarts the timer, and
 * after another 1500 ms it sends message 3 and stops. onDraw centres the first image on a dark
 * colour, and draws the second at the top left on white, moved up by excursion.
 */
package com.solvotro.gulustar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class Logo extends View implements Runnable{
	byte state =0;//0代表qq,1代表soco
	GuluStar guluStar;
	Bitmap logo;
	Thread thread=new Thread(this);
	long time=System.currentTimeMillis();
	public Logo(Context context) {
		super(context);
		guluStar=(GuluStar) context;
		logo=Tool.resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.qqlogo));
		thread.start();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		 if(state==0){
	     canvas.drawColor(Color.argb(255,0,38,58));
	     canvas.drawBitmap(logo, (guluStar.ScreenWidth)/2-logo.getWidth()/2, (guluStar.ScreenHeight)/2-logo.getHeight()/2,null);//展示logo  
		 }else{
		 canvas.drawColor(Color.WHITE);	 
		 canvas.drawBitmap(logo, 0,-GuluStar.excursion,null);
		 }
	}
	public void run() {
		while (true) {
			// This loop never sleeps; it checks the clock without pause until the second message
			// is sent.
			if (System.currentTimeMillis() - time > 1500) {
				if(state==0){
				logo=Tool.resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.soco));
				state=1;
				guluStar.myHandler.sendEmptyMessage(10);
				time=System.currentTimeMillis();
				}else{
					guluStar.myHandler.sendEmptyMessage(3);
					break;
				}
			}
		}
	}
}
