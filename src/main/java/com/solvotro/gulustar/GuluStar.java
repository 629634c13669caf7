/*
 * Runs the game's activity. It goes full screen, computes scale factors against a 480 by 854
 * layout, registers the sound resources, shows a Logo view and, two seconds later, swaps in the
 * game layout. UI work, such as showing or reading the name field and starting billing, score
 * upload or the game center, is reached by sending numbered messages to myHandler, which runs them
 * on the main thread. Each WebNetInterface call goes through initialize first, so Init runs once
 * before first use. onPause saves the current screen numbers from GuluView and MenuView into
 * statics, and onResume restores them, turning a running game into the pause screen.
 */
package com.solvotro.gulustar;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.webnet.DataInit;
import com.tencent.webnet.WebNetInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GuluStar extends Activity {
	
	ActivityManager activityManager;
	int ScreenWidth=0;
	int ScreenHeight=0;
	boolean issound=true;
	/**
	 * Set by pixels as screen width over 480 and screen height over 854. setEditText multiplies
	 * layout values by them.
	 */
	static float scalewidth;
	static float scaleheight;
	static float excursion;
	Paint ptime;
	Paint pmark;
	/**
	 * When one is true at the next init, the matching purchase is written to the data preferences
	 * before those preferences are read back.
	 */
	static boolean buytime=false;
	static boolean buymark=false;
	
	static int volumn=70;
	static int musicVolumn=70;
	GuluView guluView ;
	Map<String,Integer> resources=new HashMap<String,Integer>();
	Bitmap menuBackground;
	EditText editText;
	boolean pause;
	String name="";
	Logo logo;
	static int HOME_SELECT=0;
	static int HOME_MENU = 0;
	/**
	 * Both start at 1. init raises each to 2 when its stored flag is above zero, and init itself
	 * never lowers them.
	 */
	static int DOUBLE_TIME=1;
	static int DOUBLE_MARK=1;
	/**
	 * initialize clears this after the first WebNetInterface.Init, so Init runs at most once per
	 * activity instance.
	 */
	boolean NotWebNetInterfaceInited= true;
	
	/**
	 * Bound to the main looper, so a message sent from the timer or the game thread runs its
	 * action on the UI thread. Each what code from 1 to 10 selects one action, and any other code
	 * does nothing.
	 */
	Handler myHandler = new Handler(Looper.getMainLooper()) {  		 
        public void handleMessage(Message msg) {   
        	if (msg.what == 1) {
        		setEditText();
        	}
        	if (msg.what ==2) {
        		getEditText();
        	}
        	if (msg.what == 3 ) {
				togame();
			}	
        	if (msg.what == 4) {
				gamecenter();
			}
        	if (msg.what ==5) {
        		getdoubletime();
        	}
        	if (msg.what ==6) {
        		getdoublemark();
        	}
        	if (msg.what ==7) {
        		Toast.makeText(GuluStar.this, "你已经有该道具，不用在购买", Toast.LENGTH_SHORT).show();
        	}
        	if (msg.what ==8) {
        		freelife();
        	}
        	if (msg.what ==9) {
        		updatascore();
        	}
        	if (msg.what ==10) {
        		if (logo !=null) {
        			logo.invalidate();
        			
				}
        	}
        }
	};
	/**
	 * Holds GuluView.select as it was when the back key switched to the exit screen.
	 */
	int noexit;
	
	public void updatascore() {
		// Each WebNetInterface call here is preceded by initialize, so the library is set up even
		// when this is its first use.
		initialize();
		WebNetInterface.UpdateScore(1,GameView.mark);
	}
	
	public void freelife() {
		initialize();
		WebNetInterface.BillingPoint(this,3,"freelife");
	}
	
	public void getdoubletime() {
		initialize();
		WebNetInterface.BillingPoint(this,2,"doubletime");
	}
	
	public void getdoublemark() {
		initialize();
		WebNetInterface.BillingPoint(this,1,"doublemark");
	
	}
	
	public void init(){
		// Purchases are written first and the preferences read afterwards, so a purchase flagged
		// before this call takes effect now. With buytime true, doubletime is stored as 1,
		// getFloat returns 1, which is above 0, DOUBLE_TIME becomes 2 and the time paint turns
		// gray.
		if (buytime) {
			SharedPreferences.Editor sharedata = getSharedPreferences("data", 0).edit();
			sharedata.putFloat("doubletime", 1);
			sharedata.commit();
		}
		if (buymark) {
			SharedPreferences.Editor sharedata = getSharedPreferences("data", 0).edit();
			sharedata.putFloat("doublemark",1);
			sharedata.commit();
		}
		SharedPreferences sharedata=getSharedPreferences("data", 0);
		ptime = new Paint();
		pmark = new Paint();
		pmark.setTextSize(20);
		ptime.setTextSize(20);
		// A missing key reads as 0, so without a stored purchase the paint is red and DOUBLE_TIME
		// keeps its current value.
		if (sharedata.getFloat("doubletime", 0) >0) {
			DOUBLE_TIME=2;
			ptime.setColor(Color.GRAY);
		}else {
			ptime.setColor(Color.RED);
		}	
		if (sharedata.getFloat("doublemark", 0)>0) {
			DOUBLE_MARK=2;
			pmark.setColor(Color.GRAY);
		}else {
			pmark.setColor(Color.RED);
		}
	}
	
	public void gamecenter() {
		initialize();
		WebNetInterface.StartWeb(this);
	}

	DataInit gamecenterdata;
	/**
	 * Passes gamecenterdata, which onCreate fills, so this relies on onCreate having run.
	 */
	public void initialize () {
		if (NotWebNetInterfaceInited) {
			WebNetInterface.Init(this, new GameCenterEvent(), gamecenterdata);
			NotWebNetInterfaceInited=false;	
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before any setContentView call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// music builds menuBackground before any GuluView exists, and GuluView.init copies it from
		// this activity when the game layout is inflated.
		pixels();
		music();
		logo = new Logo(this);
		setContentView(logo);
		gamecenterdata = new DataInit();
		gamecenterdata.m_CPID    = 0;
		gamecenterdata.m_GameID  = 0;
		gamecenterdata.m_GameKey = "YOUR_GAME_KEY";  
		activityManager = (ActivityManager) GuluStar.this.getSystemService(Context.ACTIVITY_SERVICE);
		// The timer runs on its own thread, so it posts message 3 instead of calling togame, which
		// changes the content view.
		Timer t = new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				myHandler.sendEmptyMessage(3);
			}
		}, 2000);
	}
	
	public void togame(){
		// Inflating this layout creates the GuluView. editText is looked up only here, so messages
		// 1 and 2 need this to have run first.
		setContentView(R.layout.game);
		editText = (EditText) findViewById(R.id.editText);
	}
	
	public void MMlogo(){
		setContentView(new Logo(this));
	}
	
	public void setEditText(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)editText.getLayoutParams();  
	    // Sizes are given in 480 by 854 units and then scaled. On a 960 by 1708 screen both
	    // factors are 2, giving a top margin of 560 and a width of 460.
	    params.setMargins(0, (int)(280*scaleheight), 0, 0);  
	    params.width=(int)(230*scalewidth);
		editText.setFocusable(true);
	    editText.setLayoutParams(params);
	    editText.setVisibility(View.VISIBLE);
	}
	
	public void getEditText(){
		name=editText.getText().toString();
	    editText.setText("");
	    editText.setVisibility(View.INVISIBLE);
	    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);     
        // Hides the soft keyboard that stays open after typing in the field.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	
	public void pixels(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		scalewidth=(float)((double)widthPixels/480);
		scaleheight=(float)((double)heightPixels/854);
		ScreenWidth=widthPixels;
		ScreenHeight=heightPixels;
		// Half the gap between the two scale factors, multiplied by the screen height; it is 0
		// when the screen has the 480:854 ratio. For 720 by 1280, 1.5 minus about 1.4988, times
		// 1280, halved, gives about 0.75.
		excursion = ((float) ((widthPixels / 480.0 - heightPixels / 854.0)*heightPixels))/2;
	}
	
	public void music(){
		menuBackground=Tool.resizeImage(((BitmapDrawable)(getResources().getDrawable(R.drawable.menubackground))).getBitmap());
		// Maps sound names to raw resources, with caidan sharing the common clip. The name passed
		// to setBackgroundMusic below must be one of these keys.
		resources.put("common", R.raw.common);
		resources.put("black", R.raw.black);
		resources.put("blackgroundSound", R.raw.blackground);
		resources.put("baihe", R.raw.baihe);
		resources.put("caidan", R.raw.common);
		resources.put("gululu", R.raw.gululu);
		resources.put("guluwang", R.raw.guluwang);
		resources.put("close", R.raw.close);
		resources.put("many", R.raw.many);
		resources.put("backgroundtwo", R.raw.backgroundtwo);
		resources.put("backgroundthree", R.raw.backgroundthree);
		resources.put("backgroundfour", R.raw.backgroundfour);
		MusicTool.init(this,resources);
		MusicTool.setBackgroundMusic("blackgroundSound");
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		pause=true;
		MusicTool.stopAllSound();
		// Saves the current screens, then sets select to 10. That value matches no case in
		// GuluView.logic or draw, so the loop updates no screen until onResume restores it.
		HOME_SELECT=GuluView.select;
		HOME_MENU=MenuView.menu;
		// Only a running game (screen 1 with pauseGame true) is frozen. The pause time is taken
		// and the hole state recorded, the same steps the back key takes.
		if (HOME_SELECT==1&&GuluView.pauseGame) {
			GuluView.pauseGame=false;
			KeyDown.beforePausetime=System.currentTimeMillis();
			Tool.recordGulu(GameView.groundGuluHole, GameView.wangHole, true);
			if (GameView.afterPauseSystem!=0) {
				GameView.afterPauseSystem=0;
			}
		}
		GuluView.select = 10;
	}
	
	
	@Override
	protected void onResume() {
		WebNetInterface.SetCurActivity(this);
		// init runs on every resume, so a purchase flagged while away changes the doubling factors
		// and paint colors.
		init();
		super.onResume();
		// Only onPause sets pause, so the first resume after onCreate leaves the screens as they
		// are.
		if (pause) {
			GuluView.select=HOME_SELECT;
			MenuView.menu=HOME_MENU;
			// A game that was running comes back on the pause screen (2) instead of going straight
			// into play.
			if (GuluView.select == 1) {
				GuluView.select=2;
			}
			MusicTool.setBackgroundVolumn(musicVolumn);
			MusicTool.playBackgroundMusic();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		System.gc();
		// Back switches to the exit screen from any screen except the exit screen itself and
		// except while OverView.select is 1; a running game is frozen first. Every key returns
		// false.
		if (keyCode == KeyEvent.KEYCODE_BACK&&OverView.select!=1&&GuluView.select!=4) {
			noexit=GuluView.select;
			if (GuluView.select==1&&GuluView.pauseGame) {
				guluView = (GuluView) findViewById(R.id.guluview);
				GuluView.pauseGame=false;
				KeyDown.beforePausetime=System.currentTimeMillis();
				Tool.recordGulu(GameView.groundGuluHole, GameView.wangHole, true);
				if (GameView.afterPauseSystem!=0) {
					GameView.afterPauseSystem=0;
				}
			}
			GuluView.select = 4;
		}
		return false;
	}
	
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		 MusicTool.stopAllSound();
		 activityManager.restartPackage(getPackageName());
		 WebNetInterface.Destroy();
	}
}
