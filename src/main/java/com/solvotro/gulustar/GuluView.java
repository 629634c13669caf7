/*
 * Draws the game on a SurfaceView from its own thread, which about every 16 ms runs queued input,
 * then logic, then drawing while holding the surface holder's lock. The static select picks the
 * screen: 0 uses menuView, 1 gameView, 2 pauseView, 3 overView and 4 exitView. GuluStar also reads
 * and writes select, and any other value leaves the loop updating nothing. Down and up touches are
 * wrapped as Runnables on the UI thread and queued in events, so the screen views handle them only
 * on the game thread. Overlay views are created lazily, and the up handler drops the ones not on
 * screen.
 */
package com.solvotro.gulustar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GuluView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	
	Figure figure;
	Bitmap menuBackground;
	/**
	 * True while play runs. logic and draw advance gameView only when it is true, and GuluStar
	 * sets it false when pausing on home or back.
	 */
	static boolean pauseGame=true;
	boolean flag = true;
	GuluStar guluStar;
	Bitmap en,ch,logo;//en :英文版  ch:中文版
	
	SaveData saveData;
	
	static int select = 0;
	
	Canvas canvas;
	MenuView menuView;
	GameView gameView;
	PauseView pauseView ;
	OverView overView;
	ExitView exitView;
	
	SurfaceHolder holder;
	Thread gameThread;
	
	public GuluView(Context context, AttributeSet attSet) {
		super(context, attSet);
		// The context must be the GuluStar activity, or this cast fails.
		guluStar = (GuluStar) context;
		init();
	}
	
	public void init(){
		holder=getHolder();
		holder.addCallback(this);
		menuBackground=guluStar.menuBackground;
		saveData=new SaveData(guluStar);
		// The game screen is built at once. The menu and overlay screens are built on first use.
		gameView = new GameView(this, guluStar);
	}
	// Added to on the UI thread and polled on the game thread.
	Queue<Runnable> events = new ConcurrentLinkedQueue<Runnable>(); 

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// One game thread runs while the surface exists. surfaceDestroyed stops it and clears
		// gameThread, so the surface being created again starts a new one.
		if (gameThread == null) {
			// surfaceDestroyed left flag false, so it is reset before the new thread's loop checks
			// it.
			flag = true;
			gameThread =new Thread(this);
			gameThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The game thread must not touch the surface once this returns.
		flag = false;
		try {
			// Waits for the loop to finish its current frame and see flag false.
			gameThread.join();
		} catch (Exception e) {
		}
		gameThread = null;
	}
	
	public void draw() {
		canvas = holder.lockCanvas();
		// For screens 2 to 4, the first frame only creates the view and draws nothing on it.
		// Drawing starts on the next frame.
		switch (select) {
		case 0:
			menuView.draw(canvas);
			break;
		case 1:
			if (pauseGame) {
				gameView.draw(canvas);
			}
			break;
		
	    case 2:
	    	if (pauseView==null) {
				pauseView = new PauseView( this,guluStar);
			}else {
				pauseView.draw(canvas);
			}
			break;
		case 3:
			if (overView==null) {
				overView  = new OverView( this,guluStar);
			}else {
				overView.draw(canvas);
			}
			break;
		case 4:
			if (exitView == null) {
				exitView = new ExitView(guluStar);
			}else {
				exitView.draw(canvas);
			}
			break;
		}
		// lockCanvas can return null, so the canvas is posted only when one was obtained.
		if (canvas!=null) {
			holder.unlockCanvasAndPost(canvas);
		}
	}
	
	public void logic(){
		
		switch (select) {
		case 0:
			// Created here rather than in init. run calls logic before draw, so draw finds
			// menuView already set.
			if(menuView==null){
				menuView=new MenuView(this,guluStar);
			}
			if (figure==null) {
				figure=new Figure(guluStar);
			}
			menuView.logic();
			break;
		case 1:
			if (pauseGame) {
				gameView.logic();
			}
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		}
	}
	
	long system_time;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int x=(int)event.getX();
		final int y=(int)event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Runs later on the game thread and reads select at that point, so it goes to
			// whichever screen is current when it is polled.
			Runnable downTask = new Runnable(){

				@Override
				public void run() {
					switch (select) {
					case 0:
						menuView.onkeyDown(x,y);
						break;
					case 1:
						gameView.onkeyDown(x,y);
						break;
					case 2:
						if (pauseView==null) {
							pauseView = new PauseView( GuluView.this, guluStar);
						}else {
							pauseView.onkeyDown(x,y);
						}
						break;
					case 3:
						if (overView==null) {
							overView  = new OverView(GuluView.this,guluStar);
						}else {
							overView.onkeyDown(x,y);
						}
						break;
					case 4:
						if (exitView == null) {
							exitView = new ExitView(guluStar);
						}else {
							exitView.onkeyDown(x,y);
						}
						break;
					}
				}
			};
			synchronized (events) {
				events.add(downTask);	
			}
			break;
		case MotionEvent.ACTION_UP:
			Runnable upTask = new Runnable() {
				
				@Override
				public void run() {
					switch (select) {
					case 0:
						System.gc();
						menuView.onkeyUp(x,y);
						break;
					case 1:
						// An up touch during play drops all three overlay screens, so each is
						// rebuilt fresh the next time it is shown.
						pauseView =null;overView=null;exitView=null;
						System.gc();
						break;
					case 2:
						overView = null;exitView = null;
						System.gc();
						if (pauseView==null) {
							pauseView = new PauseView( GuluView.this, guluStar);
						}else {
							pauseView.onkeyUp(x,y);
						}
						break;
					 
						
					case 3:
						pauseView=null;exitView=null;
						System.gc();
						if (overView==null) {
							overView  = new OverView( GuluView.this, guluStar);
						}else {
							overView.onkeyUp(x,y);
						}
						break;
					case 4:
						pauseView=null;overView=null;
						System.gc();
						if (exitView == null) {
							exitView = new ExitView(guluStar);
						}else {
							exitView.onkeyUp(x,y);
						}
						break;
					}	
				}
			};
			synchronized (events) {
				events.add(upTask);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves are handled at once on the UI thread rather than queued, and only on the menu
			// screen.
			switch (select) {
			case 0:
				if(menuView!=null){
					menuView.musicmove(x,y);
				}
				break;
			case 3:
				break;
			}
			break;
		}
		// Returning true keeps the later move and up events of the gesture coming to this view.
		return true;
	}
	public void runquery() {
		Runnable r = null;
		// Drains every task queued so far, in order. An exception in one is swallowed so the rest
		// still run.
		while((r = events.poll())!=null){
			try{
			r.run();
			}catch (Exception e) {
			}
		}
	}

	@Override
	public void run() {
		while (flag) {
			
			try {
				// The sleep gives a frame time of about 16 ms plus however long logic and draw
				// take.
				Thread.sleep(16);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
				synchronized (holder) {
					// Queued touches run before logic, so their effects show in this frame.
					runquery();
					try {
						logic(); 
						draw();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		}
		
	}
}
