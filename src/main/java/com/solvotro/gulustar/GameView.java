/*
 * Runs one play session of a tap game. init places the wang, ground, fly, flash and jump holes in
 * screen pixels and loads the bitmaps, draw paints the layers each frame, and logic advances the
 * countdown, queues spawn keys and puts them on holes. Most state is static, so KeyDown, GuluView
 * and OverView read and change it, and init does not reset the static counters, timers or score.
 * Each live logic tick ends in afterClick, which removes tapped or missed occupants, applies their
 * penalties and recounts the occupied ground holes for the next tick's spawn cap. Once the
 * countdown reaches zero, logic switches to the game-over screen instead of spawning.
 */
package com.solvotro.gulustar;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class GameView {
	// queued spawn keys: 0-5 ground gulu types, 6 jump, 7 flash, 8 fly
	static Queue<Integer> gulukey=new LinkedList<Integer>();
	static ArrayList<Bitmap> groundbitmap=new ArrayList<Bitmap>();
	/**
	 * Seven holes handed to GuluWang in init; the empty array keeps the field non-null before init
	 * runs.
	 */
	static GuluHole guluWangHole[]=new GuluHole[0];
	static GuluHole groundGuluHole[];
	static GuluHole flyHole;
	static GuluHole flashHole;
	static GuluHole jumpHole;
	static GuluHole wangHole;
	static boolean pauseGame=true;
	/**
	 * Start of the countdown in ms, 0 until the first live tick; the baihe and black penalties
	 * move it back.
	 */
	static long timeold=0;
	static long afterPauseSystem=0;
	/**
	 * RECORDTIME is measured from this instant, and no penalty moves it, so spawn stages follow
	 * real seconds rather than the shown time.
	 */
	static long record_timeold=0;
	/**
	 * Cap on the occupied ground-hole count below which logic releases a queued key; it rises by
	 * stage from 1 to 5.
	 */
	static int HOLE_COUNT=3;
	/**
	 * Seconds left as shown; logic takes the game-over branch once it is 0 or less.
	 */
	static int SHOWTIME=180;
	/**
	 * When this reaches 30 and no watch is on the board, logic puts the watch (key 10) in a free
	 * ground hole; it is cleared when the watch leaves.
	 */
	static int WATCHCOUNT=0;
	static int HAVEWATCH=0;
	/**
	 * When 1, a watch is placed whatever WATCHCOUNT is; cleared once a free hole takes it.
	 */
	static int GULUWANG_SETWATCK=0;
	/**
	 * Cleared to 0 whenever an untapped occupant of key 0, 1, 2, 3 or 4 times out.
	 */
	static int COMBOM=0;
	/**
	 * Whole seconds seen on the previous tick while the wang is up, so the extra drain is applied
	 * once per new second.
	 */
	long tt=0;
	static long t=0;
	static int tup=0;
	/**
	 * When 1, forces the drain step on the next tick even within the same second, then is cleared.
	 */
	static int guluwang=0;
	/**
	 * Count of 16 ms steps used up; SHOWTIME is derived from it, so adding steps takes time off,
	 * e.g. 125 steps is 125*16/1000 = 2 s.
	 */
	static int csqtimefix=0;
	Bitmap background_up;
	Bitmap background;
	Bitmap guluWangBackground;
	static Bitmap common;
	Bitmap close;
	Bitmap many;
	Bitmap manyaway;
	Bitmap close_open;
	Bitmap manybig;
	static Bitmap away;
	Bitmap stop;
	Bitmap zhongyan;
	Bitmap xiaoyan;
	Bitmap black;
	Bitmap awayblack;
	Bitmap nianye;
	Bitmap baihe;
	Bitmap baihegrow;
	Bitmap gululu;
	Bitmap gululusmall;
	Bitmap dayan;
	Bitmap meteor;
	Bitmap gameover;
	Bitmap menu;
	Bitmap fly;
	Bitmap flyone;
	Bitmap flytwo;
	Bitmap flyfalsh;
	Bitmap watch;
	Bitmap jumpBitmap;
	boolean wathch;
	int com_2=0;
	GroundGulu groundGulu;
	GuluView guluView;
	GuluStar guluStar;
	FlyGulu flyGulu;
	GuluWang guluWang;
	GroundHoleTool groundHoleTool;
	float scalewidth;
	float scaleheight;
	/**
	 * The scale factors must be copied before init, because init derives every hole coordinate
	 * from them.
	 */
	public GameView(GuluView guluView,GuluStar guluStar) {
		super();
		this.guluView=guluView;
		this.guluStar=guluStar;
		
		this.scalewidth=GuluStar.scalewidth;
		this.scaleheight=GuluStar.scaleheight;
		init();
	}
	public void init(){
		// Both x and y scale by scalewidth, so these positions keep their proportions on any
		// screen.
		guluWangHole=new GuluHole[]{new GuluHole((int)(246*scalewidth),(int)(7*scalewidth)),new GuluHole((int)(55*scalewidth),(int)(64*scalewidth)),
				new GuluHole((int)(217*scalewidth),(int)(120*scalewidth)),new GuluHole((int)(309*scalewidth),(int)(98*scalewidth)),new GuluHole((int)(161*scalewidth),(int)(72*scalewidth))
		,new GuluHole((int)(45*scalewidth),(int)(167*scalewidth)),new GuluHole((int)(358*scalewidth),(int)(167*scalewidth))};
		// Each y has excursion taken off, the same shift used when the background is drawn at
		// -excursion, so the holes stay aligned with the image.
		groundGuluHole=new GuluHole[]      
			{new GuluHole((int)(149*scalewidth),(int)(423*scalewidth-GuluStar.excursion)),   
			new GuluHole((int)(74*scalewidth),(int)(440*scalewidth-GuluStar.excursion)),      
			new GuluHole((int)(375*scalewidth),(int)(464*scalewidth-GuluStar.excursion)),      
			new GuluHole((int)(261*scalewidth),(int)(501*scalewidth-GuluStar.excursion)),   
			new GuluHole((int)(44*scalewidth),(int)(582*scalewidth-GuluStar.excursion)),     
			new GuluHole((int)(360*scalewidth),(int)(584*scalewidth-GuluStar.excursion)),
			new GuluHole((int)(126*scalewidth),(int)(623*scalewidth-GuluStar.excursion)),     
			new GuluHole((int)(273*scalewidth),(int)(681*scalewidth-GuluStar.excursion)),      
			new GuluHole((int)(360*scalewidth),(int)(705*scalewidth-GuluStar.excursion)),    
			new GuluHole((int)(59*scalewidth),(int)(705*scalewidth-GuluStar.excursion))};
		// Works out to (480*scalewidth, 1.414*480*scalewidth); with scalewidth 1 that is (480,
		// 678).
		flyHole=new GuluHole((int)(320*scalewidth*480/320),(int)(scalewidth*1.414*320*480/320),true);     
		// y is 160*854/480, about 284.7 times scaleheight, e.g. 284 when scaleheight is 1.
		flashHole=new GuluHole((int)(320*scalewidth*480/320),(int)(160*scaleheight*854/480),true);    
		jumpHole=new GuluHole((int)(160*scalewidth*480/320),(int)(480*scaleheight*854/480));      
		wangHole=new GuluHole(0,(int)(540*scalewidth-GuluStar.excursion));
		background_up=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.background_up));
		background=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.background));
		common=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.common));
		close=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.close));
		many=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.many));
		manyaway=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.manyaway));
		close_open=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.close_open));
		manybig=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.manybig));
		away=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.away));
		stop=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.stop));
		black=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.black));
		baihe=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.baihe));
		baihegrow=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.baihegrow));
		gululu=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.gululu));
		gululusmall=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.gululusmall));
		fly=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.fly));
		flyone=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.flyone));
		flytwo=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.flytwo));
		flyfalsh=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.falshfly));
		awayblack=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.awayblack));
		nianye=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.nianye));
		watch=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.watch));
		jumpBitmap=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(),R.drawable.jumpbitmap));

		// groundbitmap is static and filled only here, in key order 0 to 5. Each new GameView
		// replaces the six entries of the one before.
		groundbitmap.clear();
		groundbitmap.add(common);groundbitmap.add(close);groundbitmap.add(many);
		groundbitmap.add(baihe);groundbitmap.add(gululu);groundbitmap.add(black);
		groundHoleTool= new GroundHoleTool();
		// GuluWang is built before KeyDown because KeyDown takes guluWang's bitmap.
		guluWang=new GuluWang(guluStar,guluWangHole,wangHole,groundGuluHole);		
		keyDown=new KeyDown(this,guluWang.bitmap);
	}
	KeyDown keyDown;
	public void draw(Canvas canvas){
		// Both are built once, on the first draw, since they need the bitmaps and holes that init
		// has already made.
		if(null==groundGulu){
			groundGulu=new GroundGulu(this,guluView);
		}
		if(null==flyGulu){
			flyGulu=new FlyGulu(this,flyone,flytwo,fly,flyfalsh,away,flyHole,flashHole,jumpHole,jumpBitmap,groundHoleTool);
		}
		// Nothing is drawn while the canvas or the first layer is missing.
		if(null!=canvas&&null!=background_up){
			canvas.drawBitmap(background_up,0,-GuluStar.excursion,null);                        
			// The wang is painted between the back and front background layers, so the front layer
			// covers part of it.
			if(wangHole.isTimeToUp()){
				guluWang.drawGuluWang(canvas);			
			}
			canvas.drawBitmap(background,0,-GuluStar.excursion,null);
			// With scalewidth and scaleheight 1 the stop button lands at about (412.5, 16.0).
			canvas.drawBitmap(stop,275*scalewidth*480/320,9*scaleheight*854/480,null);
			guluView.figure.drawTimeOrScore("time",canvas,SHOWTIME);
			guluView.figure.drawTimeOrScore("score",canvas,mark);
			groundGulu.draw(canvas);
			if(jumpHole.isExist()){
				flyGulu.drawJumpGulu(canvas);
			}
			if(flyHole.isExist()){
				flyGulu.drawFlyGulu(canvas);
			}
			if(flashHole.isExist()){
				flyGulu.drawFlashGulu(canvas);
			}
		
		}
	}
	public void onkeyDown(int x,int y){	
		keyDown.onKeyDown(x,y);
	}
	static int count;
	static int RECORDTIME;
	static int mark=0;
	public void logic(){		
		// Game-over branch: it runs on every tick while the time is 0 or less and never reaches
		// spawning or afterClick.
		if(SHOWTIME<=0)
		{
			csqtimefix=0;
			MusicTool.setBackgroundMusic("blackgroundSound");
			MusicTool.playBackgroundMusic();
			SharedPreferences spf= guluStar.getSharedPreferences("data", guluStar.MODE_PRIVATE);
			float free=spf.getFloat("free",0);
			// A missing "free" entry reads as 0, which sets the revive prompt text.
			if(free==0){
				OverView.freename="是否原地复活";
			}
			GuluView.select=3;
			OverView.select=2;
			// GuluView.pauseGame works as a one-time gate: the first game-over tick records the
			// pause instant and saves the board through Tool.recordGulu, and later ticks skip
			// this.
			if(GuluView.pauseGame){
				GuluView.pauseGame=false;
				KeyDown.beforePausetime=System.currentTimeMillis();				
				Tool.recordGulu(groundGuluHole,wangHole,true);
				if(afterPauseSystem!=0){			
				afterPauseSystem=0;
				}
			}
		}
		else{
		// The first live tick starts both clocks at the same instant.
		if(timeold<=0){
			timeold=System.currentTimeMillis();
			record_timeold=System.currentTimeMillis();
		}
		systemTime=System.currentTimeMillis();
		// While the wang is up, each new second (or a forced guluwang step) adds 125 steps, so the
		// shown time falls about 2 s faster per real second.
		if(!wangHole.isTimeToUp()){
			t=(systemTime-timeold)/1000;
		}else{
			if(((systemTime-timeold)/1000-tt)>=1||guluwang==1){
				t=(systemTime-timeold)/1000;
				tup+=2;
				csqtimefix+=125;
				if(guluwang==1){
					guluwang=0;
				}
			}
			tt=t;
		}
		csqtimefix++;
		// Each tick counts as 16 ms; e.g. with DOUBLE_TIME 1 and csqtimefix 3000, SHOWTIME is
		// 180-48 = 132.
		SHOWTIME=180*GuluStar.DOUBLE_TIME-csqtimefix*16/1000;

		RECORDTIME=(int)((systemTime-record_timeold)/1000);
		// Keys are queued only while the queue holds at most 10; one tick can add up to nine
		// kinds, so it never exceeds 19.
		if(gulukey.size()<=10){
		// Set back to 1 and then raised by the stages below in the same tick, so it ends at the
		// highest stage reached: 2 at 30 s, 3 at 70, 4 at 110 and 5 at 160.
		if(HOLE_COUNT!=1){
			HOLE_COUNT=1;
		}
		if(common_time==0){
			common_time=System.currentTimeMillis();
		}
		// The interval in ms is 0 before the first spawn, so the first key comes as soon as the
		// timer starts. After that it shrinks 5 ms per spawn down to the 599 floor, e.g.
		// 800-20*5=700 after 20 spawns, and 599 from 41 spawns on. The other kinds follow the same
		// rule with their own base and a 999 floor. From 70 s on, the stages below set the
		// interval instead (1500, then 2500 at 110 s), and it is kept from tick to tick.
		if(RECORDTIME<70){
			com_2=common_first*(800)-common_count*5;
		}
		if(com_2<599&&common_first==1){
			com_2=599;
		}
		// Clearing the start time makes the next tick begin a new wait from that moment.
		if(systemTime-common_time>=com_2){
			common_first=1;
			common_count++;
			common_time=0;
			gulukey.add(0);
		}
		// Close gulus (key 1) start at 30 s.
		if(RECORDTIME>=30){
			if(HOLE_COUNT!=2){
				HOLE_COUNT=2;
			}
			if(close_time==0){
				close_time=System.currentTimeMillis();
			}
			int clo=close_first*(1000)-close_count*5;
			if(clo<999&&close_first==1){
				clo=999;
			}
			if(systemTime-close_time>=clo){
				close_first=1;
				close_count++;
				close_time=0;
				gulukey.add(1);
			}
		}
		// Many gulus (key 2) start at 70 s, and the common interval is held at 1500 ms.
		if(RECORDTIME>=70){
			if(HOLE_COUNT!=3){
				HOLE_COUNT=3;
			}
			if(com_2!=1500){
				com_2=1500;
			}
			if(many_time==0){
				many_time=System.currentTimeMillis();
			}
			int ma=many_first*(1300)-many_count*5;
			if(ma<999&&many_first==1){
				ma=999;
			}
			if(systemTime-many_time>=ma){
				many_first=1;
				many_count++;
				many_time=0;
				gulukey.add(2);
			}
		}
		// Baihe (key 3) starts at 50 s.
		if(RECORDTIME>=50){
			if(baihe_time==0){
				baihe_time=System.currentTimeMillis();
			}
			int bai=baihe_first*(1500)-baihe_count*5;
			if(bai<999&&baihe_first==1){
				bai=999;
			}
			if(systemTime-baihe_time>=bai){
				baihe_first=1;
				baihe_count++;
				baihe_time=0;
				gulukey.add(3);
			}
		}
		// From 110 s this 2500 replaces the 1500 set earlier in the same tick, and golden gulus
		// (key 4) start.
		if(RECORDTIME>=110){
			if(com_2!=2500){
				com_2=2500;
			}
			if(HOLE_COUNT!=4){
				HOLE_COUNT=4;
			}
			if(jinse_time==0){
				jinse_time=System.currentTimeMillis();
			}
			int jin=jinse_first*(1600)-jinse_count*5;
			if(jin<999&&jinse_first==1){
				jin=999;
			}
			if(systemTime-jinse_time>=jin){
				jinse_first=1;
				jinse_count++;
				jinse_time=0;
				gulukey.add(4);
			}
		}
		// Black gulus (key 5) start at 90 s.
		if(RECORDTIME>=90){
			if(black_time==0){
				black_time=System.currentTimeMillis();
			}
			int bla=black_first*(2000)-black_count*5;
			if(bla<999&&black_first==1){
				bla=999;
			}
			if(systemTime-black_time>=bla){
				black_first=1;
				black_count++;
				black_time=0;
				gulukey.add(5);
			}
		}
		if(tantiao_time==0){
			tantiao_time=System.currentTimeMillis();
		}
		// Jump keys run from the start; e.g. after 10 spawns the wait is 3250-50 = 3200 ms, and it
		// reaches the 999 floor after 451 spawns.
		int jum=tantiao_first*(3250)-tantiao_count*5;
		if(jum<999&&tantiao_first==1){
			jum=999;
		}
		if(systemTime-tantiao_time>=jum){
			tantiao_first=1;
			tantiao_count++;
			tantiao_time=0;
			gulukey.add(6);
		}
		// Flash keys start at 10 s.
		if(RECORDTIME>=10){
			if(flash_time==0){
				flash_time=System.currentTimeMillis();
			}
			int sha=flash_first*(2750)-flash_count*5;
			if(sha<999&&flash_first==1){
				sha=999;
			}
			if(systemTime-flash_time>=sha){
				flash_first=1;
				flash_count++;
				flash_time=0;
				gulukey.add(7);
			}
		}
		if(RECORDTIME>=160&&HOLE_COUNT!=5){
			HOLE_COUNT=5;
		}
		// Fly keys start at 130 s.
		if(RECORDTIME>=130){
			if(fly_time==0){
				fly_time=System.currentTimeMillis();
			}
			int fl=fly_first*(4000)-fly_count*5;
			if(fl<999&&fly_first==1){
				fl=999;
			}
			if(systemTime-fly_time>=fl){
				fly_first=1;
				fly_count++;
				fly_time=0;
				gulukey.add(8);
			}
		}
		}
		
		// At most one key is released per tick, and only while the occupied count from the last
		// afterClick is below the cap. Keys 6 to 8 go to their single holes, and ground keys keep
		// drawing random holes until a free one turns up.
		if(count<HOLE_COUNT&&gulukey.size()!=0){
			int x=gulukey.poll();
			if(x<=5){
				int hole;
			
				do{
					hole=Tool.random(groundGuluHole.length);
				}while(groundGuluHole[hole].isExist());
				groundGuluHole[hole].setKey(x);
				groundGuluHole[hole].setExist(true);
				// Marks the hole as occupied, so afterClick counts it toward the cap.
				groundGuluHole[hole].setHaveGulu(1);
				
			}else if(x==6){
				jumpHole.setExist(true);
			}else if(x==7){
				flashHole.setExist(true);
			}else if(x==8){
				flyHole.setExist(true);
			}
			
		}
			
		// The wang rises at 60, 120 and 180 s; haveGulu records the stage, so each rise fires
		// once, and it is checked only while the wang is down.
		if(!wangHole.isTimeToUp()){
			if(RECORDTIME>=60&&wangHole.getHaveGulu()==0){
				wangHole.setTimeToUp(true);
				wangHole.setHaveGulu(1);
				wangHole.setGrowTime(System.currentTimeMillis());
			}
			if(RECORDTIME>=120&&wangHole.getHaveGulu()==1){
				wangHole.setTimeToUp(true);
				wangHole.setHaveGulu(2);
				wangHole.setGrowTime(System.currentTimeMillis());
			}
			if(RECORDTIME>=180&&wangHole.getHaveGulu()==2){
				wangHole.setTimeToUp(true);
				wangHole.setHaveGulu(3);
				wangHole.setGrowTime(System.currentTimeMillis());
			}
		}
		
		// The watch goes in the first free ground hole in index order; if none is free, the flags
		// stay set and the next tick tries again.
		if((WATCHCOUNT>=30&&HAVEWATCH==0)||GULUWANG_SETWATCK==1){
			for(int i=0;i<groundGuluHole.length;i++){
				if(!groundGuluHole[i].isExist()){
					groundGuluHole[i].setExist(true);
					groundGuluHole[i].setKey(10);
					HAVEWATCH=1;
					GULUWANG_SETWATCK=0;
					break;
				}
			}
		}
		afterClick();
		}
	}
	public void afterClick(){
		// The count is rebuilt from scratch on every call, as the sum of haveGulu over the ground
		// holes.
		count=0;
		for(int i=0;i<groundGuluHole.length;i++){
			count+=groundGuluHole[i].getHaveGulu();
		if(groundGuluHole[i].isExist()){
			switch(groundGuluHole[i].getKey()){
			// Key 0: once tapped it leaves after 600*scale ms; untapped it leaves after 2300*scale
			// ms and breaks the combo.
			case 0:
				
				if(groundGuluHole[i].getPush()==1){
					if(Tool.backTime(groundGuluHole[i])>600*groundGuluHole[i].getScaletime()){						
						Tool.reset(groundGuluHole[i]);						
					}		
				}else if((groundGuluHole[i].getPush()==0)){					
					if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*10000||Tool.backTime(groundGuluHole[i])>2300*groundGuluHole[i].getScaletime()){	
						Tool.reset(groundGuluHole[i]);
						COMBOM=0;
					}
				}
				break;
			case 1:
				if(groundGuluHole[i].getPush()==1){
					if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*600){						
						Tool.reset(groundGuluHole[i]);				
					}
				}else if(groundGuluHole[i].getPush()==0){					
					if(Tool.backTime(groundGuluHole[i])>10000*groundGuluHole[i].getScaletime()||Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*3000){	
						Tool.reset(groundGuluHole[i]);				
						COMBOM=0;
					}
				}
				break;
			// Key 2 needs three taps before the short 600*scale exit applies; otherwise it leaves
			// after 3800*scale ms.
			case 2:
				if(groundGuluHole[i].getPush()>=3){
					if(Tool.backTime(groundGuluHole[i])>600*groundGuluHole[i].getScaletime()){						
						Tool.reset(groundGuluHole[i]);
					}
				}else if(groundGuluHole[i].getPush()<3){					
					if(Tool.backTime(groundGuluHole[i])>10000*groundGuluHole[i].getScaletime()||Tool.backTime(groundGuluHole[i])>3800*groundGuluHole[i].getScaletime()){	
						Tool.reset(groundGuluHole[i]);
						COMBOM=0;					
					}
				}
				
				break;
			case 3:
				// An untapped baihe costs time: 5000/16 = 312 steps are added, so SHOWTIME drops
				// by 312*16/1000, about 5 s, and timeold moves back 5 s.
				if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*2800&&groundGuluHole[i].getPush()==0){
					MusicTool.playSound("baihe", GuluStar.volumn);
					timeold-=5000;
					csqtimefix+=5000/16;
					Tool.reset(groundGuluHole[i]);
					COMBOM=0;
				}else if(groundGuluHole[i].getPush()==1){					
					if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*600){	
						Tool.reset(groundGuluHole[i]);			
					}
				}
				break;
			case 4:
				if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*2200&&groundGuluHole[i].getPush()==0){
					MusicTool.playSound("gululu", GuluStar.volumn);
					Tool.reset(groundGuluHole[i]);
					COMBOM=0;
					// The score never goes below zero, e.g. 10 becomes 0 and 40 becomes 25.
					if((mark-15)<=0){
						mark=0;
					}else{
						mark-=15;
					}
				}else if(groundGuluHole[i].getPush()==1){					
					if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*600){	
						Tool.reset(groundGuluHole[i]);                                                
					}
				}else if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*10000&&groundGuluHole[i].getPush()==0){
					Tool.reset(groundGuluHole[i]);
				}
				
				break;
			case 5:
				// A tapped black gulu waits 800 ms, not scaled, then adds steps worth the whole
				// game and sets SHOWTIME to 0, so the next logic call ends the game; untapped it
				// just leaves without touching the combo.
				if(groundGuluHole[i].getPush()==1){					
					if(Tool.backTime(groundGuluHole[i])>800){						
						Tool.reset(groundGuluHole[i]);
						timeold-=180*1000*GuluStar.DOUBLE_TIME;
						csqtimefix+=(180*1000*GuluStar.DOUBLE_TIME)/16;
						SHOWTIME=0;
					}
				}else if((groundGuluHole[i].getPush()==0)){					
					if(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*10000||Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*2300){	
						Tool.reset(groundGuluHole[i]);						
					}
				}
				break;
			case 10:
			
				// && binds tighter, so the watch leaves when tapped and past 600*scale ms, or when
				// past 6300*scale ms either way; clearing WATCHCOUNT and HAVEWATCH allows the next
				// watch only after the count reaches 30 again.
				if(groundGuluHole[i].getPush()==1&&Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*600||
					(Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*6300)){
					Tool.reset(groundGuluHole[i]);
					WATCHCOUNT=0;
					HAVEWATCH=0;
				}else if((groundGuluHole[i].getPush()==0)&&Tool.backTime(groundGuluHole[i])>groundGuluHole[i].getScaletime()*10000){
					Tool.reset(groundGuluHole[i]);
				}
				break;
			
			}
		}
		
	}
		// The jump, fly and flash holes leave 600*scale ms after a tap, and their coordinates are
		// written back before the reset.
		if(jumpHole.getPush()==1){
			if(Tool.backTime(jumpHole)>jumpHole.getScaletime()*600){
				jumpHole.setY((int)(scalewidth*1.414*320*480/320));
				Tool.reset(jumpHole);
				jumpHole.setHaveCoord(false);
			}
		}
		if(flyHole.getPush()==1){
			if(Tool.backTime(flyHole)>flyHole.getScaletime()*600){
				flyHole.setX((int)(380*scalewidth*480/320));
				flyHole.setY((int)(scalewidth*1.414*320*480/320));
				Tool.reset(flyHole);
			}
		}
		if(flashHole.getPush()==1){
			if(Tool.backTime(flashHole)>flashHole.getScaletime()*600){
				flashHole.setX((int)(320*scalewidth*480/320));
				Tool.reset(flashHole);
			}
		}	
	}
	/**
	 * Read once per tick, so every spawn check in that tick compares against the same instant.
	 */
	static long systemTime;
	
	
	/**
	 * For each kind, *_time is the start of the current wait (0 means it restarts on the next
	 * tick), *_count is the number of spawns so far, each taking 5 ms off the interval, and
	 * *_first is 0 until the first spawn, which zeroes the base.
	 */
	static long common_time=0;static int common_count=0;           static int common_first=0;
	static long close_time=0;static int close_count=0;             static int close_first=0;
	static long many_time=0;static int many_count=0;                static int many_first=0;
	static long baihe_time=0;static int baihe_count=0;
	static long jinse_time=0;static int jinse_count=0;
	static long black_time=0;static int black_count=0;
	static long tantiao_time=0;static int tantiao_count=0;
	static long flash_time=0;static int flash_count=0;
	static long fly_time=0;static int fly_count=0;
	
	static int baihe_first=0,jinse_first=0,black_first=0,tantiao_first=0,flash_first=0,fly_first=0;
}
