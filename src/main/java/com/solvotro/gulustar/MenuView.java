/*
 * Runs the game's front-end screens as a state machine keyed on the static menu value: 5 is the
 * first sound prompt, 0 the main screen of seven bobbing buttons, 1 to 4 the screens built on
 * inabout, inhelp, scoresbackground and inoption, and 10 the store. The owner calls draw and logic
 * every frame and routes touches to onkeyDown, onkeyUp and musicmove; a touch only marks state,
 * and logic or key-up then switches screens. Slider knob positions live in the static MUSIC_VOLUMN
 * and SOUND_VOLUMN. Logic turns them into scale and scale_sound, which feed GuluStar's shared
 * volume fields and the "data" SharedPreferences.
 */
package com.solvotro.gulustar;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuView {
	GuluStar guluStar;
	/**
	 * Current screen. It starts at 5 so the sound prompt comes before the main screen, and because
	 * it is static it keeps its value across MenuView instances.
	 */
	static int menu = 5;
	Bitmap menuBackground;
	Bitmap logo;
	Bitmap menu_start;
	Bitmap menu_about;
	Bitmap menu_help;
	Bitmap menu_scores;
	Bitmap menu_options;
	Bitmap inhelp;
	Bitmap inabout;
	Bitmap in_option_menu;
	Bitmap inoption;
	Bitmap scoresbackground;
	Bitmap yes;
	Bitmap no;
	Bitmap sound;
	Bitmap retuenmenu;
	Bitmap tiaoblack;
	Bitmap tiao;
	Bitmap yuan;
	Bitmap gamecenter;
	Bitmap store;
	Bitmap instore;
	Bitmap pay;
	/**
	 * Music slider position as a 0..1 fraction of the track travel; logic recomputes it from
	 * MUSIC_VOLUMN while screen 4 is open.
	 */
	float scale=0.7f;
	/**
	 * One entry per button, index-matched with hole and bitmap, passed to Tool.menuupordown to get
	 * that button's vertical offset when drawn.
	 */
	float[] number=new float[]{0.5f,0.3f,0.7f,0.6f,0.4f,0.3f,0.2f};
	GroundHoleTool groundHoleTool;
	/**
	 * Seven tap targets whose x,y are the top-left corners of the matching bitmap entries; push
	 * stays 1 from a tap until logic acts on it.
	 */
	GuluHole[] hole;
	/**
	 * True while the inhelp image is shown after the second button fires; it replaces every screen
	 * in draw until logic's 3000 ms timer clears it.
	 */
	boolean teach;
	/**
	 * Moment the teach display began, or 0 when no timer runs.
	 */
	long time;
	/**
	 * 0/1 flags for which sound-prompt button is held; onkeyDown sets one and clears the other, so
	 * draw shows at most one highlight.
	 */
	int yes_sound=0;
	int no_sound=0;
	int yes_option=0;
	int no_option=0;
	/**
	 * Music volume multiplier: 99 until the player accepts sound, then 100, so a fraction of 0.5
	 * gives 49 before and 50 after.
	 */
	int movevolum=99;
	int soundvolum=99;
	/**
	 * Set only when the player accepts sound on the prompt; only then does confirming the options
	 * screen save the slider fractions.
	 */
	static boolean havesound;
	GuluView guluView;
	Bitmap[] bitmap;
	/**
	 * Screen x of the music knob, kept between 106*scalewidth and that plus tiao width minus yuan
	 * width; static, so it survives new instances.
	 */
	static float MUSIC_VOLUMN=225*GuluStar.scalewidth;
	boolean click;
	SaveData saveData;
	Paint p1;
	Paint paint;
	Paint p2;
	/**
	 * Scores from saveData, loaded lazily by draw on screen 3 and reset to null on leaving, so the
	 * next visit reloads them.
	 */
	Map<String,Integer> map;
	/**
	 * Entries of map sorted highest score first, as listed on screen 3.
	 */
	List<Map.Entry<String,Integer>> infoIds;
	float scale_sound=0.7f;
	static float SOUND_VOLUMN=225*GuluStar.scalewidth;
	boolean click_sound;
	/**
	 * Caption of the store item awaiting confirmation, drawn on the pay panel.
	 */
	String buyoption="";
	/**
	 * Store item chosen for payment: 1 or 2, and 0 when none is chosen.
	 */
	int buy;
	Bitmap exitmenu;
	/**
	 * True while the pay confirmation panel replaces the store offers.
	 */
	boolean payview;
	/**
	 * 0/1 held flags for the yes and no buttons of the pay panel.
	 */
	int exit_yes=0;
	int exit_no=0;
	/**
	 * Loads every bitmap and paint at once, so guluStar must already have its resources and
	 * menuBackground ready.
	 */
	public MenuView(GuluView guluView,GuluStar guluStar) {
		this.guluStar=guluStar;
		this.guluView=guluView;
		init();
	}
	/**
	 * Decodes each image through Tool.resizeImage, builds the button bitmaps and their holes in
	 * matching order, and creates three white text paints of sizes 25, 23 and 17 for scores, the
	 * pay caption and small print.
	 */
	public void init(){
			exitmenu=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.exit_ch)).getBitmap());
			logo=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_logo)).getBitmap());
			menu_about=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_menuabout)).getBitmap());
			menu_help=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_menuhelp)).getBitmap());
			menu_options=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_menuoption)).getBitmap());
			menu_start=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_menupaly)).getBitmap());
			menu_scores=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_menuscores)).getBitmap());
			inabout=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_about)).getBitmap());
			inhelp=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_help)).getBitmap());
			inoption=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_options)).getBitmap());
			in_option_menu=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_options_menu)).getBitmap());
			scoresbackground=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.ch_scores));
			sound=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.ch_sound));
			yes=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.ch_yes));
			no=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.ch_no));
			retuenmenu=Tool.resizeImage(((BitmapDrawable)guluStar.getResources().getDrawable(R.drawable.ch_return)).getBitmap());
			menuBackground=guluStar.menuBackground;
			tiaoblack=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.tiaoblack));
			tiao=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.tiao));
			yuan=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.yuan));
			gamecenter=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.ch_gamecenter));
			store=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.ch_store)); 
			instore=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.store)); 
			pay=Tool.resizeImage(BitmapFactory.decodeResource(guluStar.getResources(), R.drawable.pay)); 
			// This order fixes each button's action in logic: index 0 opens screen 1, 1 starts the
			// teach display, 2 to 4 open screens 2 to 4, 5 sends handler message 4, and 6 opens
			// the store.
			bitmap=new Bitmap[]{menu_about,menu_start,	menu_help,menu_scores,menu_options,gamecenter,store};
			hole=new GuluHole[7];
			// Positions are design units times scalewidth, lifted by excursion; with scalewidth
			// 1.5 and excursion 0 this hole sits at (555, 870).
			hole[0]=new GuluHole((int)(370*GuluStar.scalewidth),(int)(580*GuluStar.scalewidth-GuluStar.excursion));
			hole[1]=new GuluHole((int)(128*GuluStar.scalewidth),(int)(345*GuluStar.scalewidth-GuluStar.excursion));
			hole[2]=new GuluHole((int)(296*GuluStar.scalewidth),(int)(378*GuluStar.scalewidth-GuluStar.excursion));
			hole[3]=new GuluHole((int)(20*GuluStar.scalewidth),(int)(464*GuluStar.scalewidth-GuluStar.excursion));
			hole[4]=new GuluHole((int)(28*GuluStar.scalewidth),(int)(340*GuluStar.scalewidth-GuluStar.excursion));
			hole[5]=new GuluHole((int)(230*GuluStar.scalewidth),(int)(500*GuluStar.scalewidth-GuluStar.excursion));
			hole[6]=new GuluHole((int)(120*GuluStar.scalewidth),(int)(560*GuluStar.scalewidth-GuluStar.excursion));
			groundHoleTool=new GroundHoleTool();
			saveData=new SaveData(guluStar);		
			paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(25);
			p1=new Paint();
			p1.setColor(Color.WHITE);
			p1.setTextSize(23);
			p2 = new Paint();
			p2.setColor(Color.WHITE);
			p2.setTextSize(17);
			
	}
/**
 * onDraw
 */
	public void draw(Canvas canvas){
		// Paints the background, then either the teach image or the screen chosen by menu; only
		// screen 0 animates, and the rest are fixed layouts scaled by scalewidth and shifted by
		// excursion.
		if(canvas!=null){
			if(menuBackground!=null&&canvas!=null){
				canvas.drawBitmap(menuBackground, 0, -GuluStar.excursion, null);
			}
			
			if(teach){
				// While teach is set this image replaces the whole menu, so the buttons are hidden
				// until logic's timer clears it.
				canvas.drawBitmap(inhelp, 0, -30*GuluStar.scalewidth-GuluStar.excursion, null);		
			}else{
				switch (menu) {
				case 0:
					canvas.drawBitmap(logo, 38*GuluStar.scalewidth, 48*GuluStar.scalewidth-GuluStar.excursion, null);
					for(int i=0;i<hole.length;i++){
						// A pressed button plays the jumpGuluAway animation instead of bobbing,
						// centred within a quarter of GameView.away's width; the unpressed buttons
						// are shifted vertically by Tool.menuupordown.
						if(hole[i].getPush()==1){
							groundHoleTool.jumpGuluAway(hole[i], canvas, GameView.away, null,
									0, true, (GameView.away.getWidth()/4-bitmap[i].getWidth())/2, (GameView.away.getHeight()-bitmap[i].getHeight())/2);
						}else{
							float x=Tool.menuupordown(hole[i], number[i]);				
							canvas.drawBitmap(bitmap[i], hole[i].getX(),hole[i].getY()+x,null);
						}
					}
					// The exit image sits 2 pixels above the bottom edge; onkeyDown tests a box
					// twice its size in that corner.
					canvas.drawBitmap(exitmenu, 0, guluStar.ScreenHeight-2-exitmenu.getHeight(), null);
					break;
				case 1:
					canvas.drawBitmap(inabout, 0, -GuluStar.excursion, null);
					canvas.drawBitmap(retuenmenu, 370*GuluStar.scalewidth, 520*GuluStar.scalewidth-GuluStar.excursion+20, null);
					break;
				case 2:
					canvas.drawBitmap(inhelp, 0, -30*GuluStar.scalewidth-GuluStar.excursion, null);
					canvas.drawBitmap(retuenmenu, 370*GuluStar.scalewidth, 630*GuluStar.scalewidth-GuluStar.excursion+20, null);
					break;
				case 3:
					canvas.drawBitmap(scoresbackground, 0, -30*GuluStar.scalewidth-GuluStar.excursion-30, null);
					// Storage is read once per visit: map stays non-null until the return button
					// clears it, so draw does not reread it on every frame.
					if(map==null){
						map = saveData.read();
						if(map!=null){
						infoIds = new ArrayList<Map.Entry<String,Integer>>(map.entrySet());							
							Collections.sort(infoIds, new Comparator<Map.Entry<String,Integer>>() { 
					            //按分数降序排序
					            public int compare(Map.Entry<String, Integer> o1,  
					                    Map.Entry<String, Integer> o2) {  
					                return o2.getValue()-o1.getValue();  
					            }  					          
					        }); 
						}
					}
					if(infoIds!=null){
						for(int i=0;i<infoIds.size();i++){
							if(infoIds!=null){
								// Only the part of the key before the first ':' is shown as the
								// name.
								String[] na=infoIds.get(i).getKey().split(":");
								// Rows step 30 design units; x is scaled by scalewidth*480/320 and
								// y by scaleheight*854/480, so with both scales at 1 row 0 lands
								// near y 204.6 and row 1 near 258.
								canvas.drawText((i+1)+".  "+na[0], 40*GuluStar.scalewidth*480/320, (i*30+115)*GuluStar.scaleheight*854/480, paint);
								canvas.drawText(String.valueOf(infoIds.get(i).getValue()), 220*GuluStar.scalewidth*480/320, (i*30+115)*GuluStar.scaleheight*854/480, paint);
							}						
						}
					}			
					canvas.drawBitmap(retuenmenu, 370*GuluStar.scalewidth, 630*GuluStar.scalewidth-GuluStar.excursion, null);
					break;
				case 4:
					canvas.drawBitmap(inoption, 0, -GuluStar.excursion, null);
					// Each slider is drawn as the dark track tiaoblack, then tiao through
					// groundHoleTool.music using the current fraction, then the yuan knob at its
					// stored x.
					canvas.drawBitmap(tiaoblack, 106*GuluStar.scalewidth, 300*GuluStar.scalewidth-GuluStar.excursion, null);
					groundHoleTool.music(canvas, tiao, (int)(106*GuluStar.scalewidth), (int)(300*GuluStar.scalewidth-GuluStar.excursion), scale);
					canvas.drawBitmap(yuan, MUSIC_VOLUMN, 287*GuluStar.scalewidth-GuluStar.excursion, null);
					canvas.drawBitmap(tiaoblack, 106*GuluStar.scalewidth, 365*GuluStar.scalewidth-GuluStar.excursion, null);
					groundHoleTool.music(canvas, tiao, (int)(106*GuluStar.scalewidth), (int)(365*GuluStar.scalewidth-GuluStar.excursion), scale_sound);
					canvas.drawBitmap(yuan, SOUND_VOLUMN, 352*GuluStar.scalewidth-GuluStar.excursion, null);
					// Only one half of in_option_menu is highlighted: index 0 for the left button
					// and 1 for the right.
					if(yes_option==1){
						ViewTool.divisionTwoBitmap((int)(94*GuluStar.scalewidth),(int)(394*GuluStar.scalewidth-GuluStar.excursion), canvas, in_option_menu, 0);
					}else if(no_option==1){
						ViewTool.divisionTwoBitmap((int)(266*GuluStar.scalewidth),(int)(394*GuluStar.scalewidth-GuluStar.excursion), canvas, in_option_menu, 1);
					}
					break;
				case 5:
					if(sound!=null&&canvas!=null){
						canvas.drawBitmap(sound, 60*GuluStar.scalewidth, 190*GuluStar.scalewidth-GuluStar.excursion, null);
						// The highlight follows the flags set in onkeyDown; when neither is set,
						// only the prompt is shown.
						if(yes_sound==1){					
							canvas.drawBitmap(yes, 85*GuluStar.scalewidth, 430*GuluStar.scalewidth-GuluStar.excursion, null);
						}else if(no_sound==1){
							canvas.drawBitmap(no, 252*GuluStar.scalewidth, 431*GuluStar.scalewidth-GuluStar.excursion, null);
						}
					}					
					break;
				case 10:
					// The store lists two offers, each on a bordered pill. A darker rounded rect
					// is drawn first, and a lighter one 2 pixels smaller on each side goes on top;
					// both are sized from the text bounds of the first three characters of the
					// first caption.
					if(!payview){
						canvas.drawBitmap(instore, 60*GuluStar.scalewidth, 190*GuluStar.scalewidth-GuluStar.excursion, null);
						Paint paint=new Paint();
						paint.setStyle(Paint.Style.FILL);
						paint.setColor(Color.rgb(142, 9, 92));
						Rect wordRect = new Rect();
						paint.getTextBounds("积分翻倍", 0,3, wordRect);
						RectF rect = new RectF((int)(120*GuluStar.scalewidth-(wordRect.width()/2+4)),(int)(290*GuluStar.scalewidth-10-wordRect.height()-GuluStar.excursion),(int)(325*GuluStar.scalewidth+(wordRect.width()+4)), (int)(290*GuluStar.scalewidth-GuluStar.excursion+wordRect.height()-4+2));
						//矩形框的坐标x1,y1  x2 y2
						canvas.drawRoundRect(rect, wordRect.height()/2+8*GuluStar.scalewidth, wordRect.height()/2+8*GuluStar.scalewidth, paint);
						paint.setColor(Color.rgb(229, 117, 79));
						RectF rect1 = new RectF((int)(120*GuluStar.scalewidth-(wordRect.width()/2+2)),(int)(290*GuluStar.scalewidth-wordRect.height()-8-GuluStar.excursion),(int)(325*GuluStar.scalewidth+(wordRect.width()+2)), (int)(290*GuluStar.scalewidth-GuluStar.excursion+wordRect.height()-6+2));
						//矩形框
						canvas.drawRoundRect(rect1, wordRect.height()/2+8*GuluStar.scalewidth, wordRect.height()/2+8*GuluStar.scalewidth, paint);
						
						paint.setColor(Color.rgb(142, 9, 92));
						RectF rect2 = new RectF((int)(120*GuluStar.scalewidth-(wordRect.width()/2+4)),(int)(420*GuluStar.scalewidth-10-wordRect.height()-GuluStar.excursion),(int)(325*GuluStar.scalewidth+(wordRect.width()+4)), (int)(420*GuluStar.scalewidth-GuluStar.excursion+wordRect.height()-4+2));
						canvas.drawRoundRect(rect2, wordRect.height()/2+8*GuluStar.scalewidth, wordRect.height()/2+8*GuluStar.scalewidth, paint);
						paint.setColor(Color.rgb(229, 117, 79));
						RectF rect3 = new RectF((int)(120*GuluStar.scalewidth-(wordRect.width()/2+2)),(int)(420*GuluStar.scalewidth-wordRect.height()-8-GuluStar.excursion),(int)(325*GuluStar.scalewidth+(wordRect.width()+2)), (int)(420*GuluStar.scalewidth-GuluStar.excursion+wordRect.height()-6+2));
						canvas.drawRoundRect(rect3, wordRect.height()/2+8*GuluStar.scalewidth, wordRect.height()/2+8*GuluStar.scalewidth, paint);
				        
						
						// Leaves the shared guluStar.pmark paint set to white for any later
						// drawing that uses it.
						this.guluStar.pmark.setColor(Color.WHITE);
						canvas.drawText("积分翻倍", 105*GuluStar.scalewidth, 290*GuluStar.scalewidth-GuluStar.excursion, guluStar.pmark);
						canvas.drawText("2元", 325*GuluStar.scalewidth, 290*GuluStar.scalewidth-GuluStar.excursion, guluStar.pmark);
						canvas.drawText("胜利后获得奖励翻倍", 105*GuluStar.scalewidth, 340*GuluStar.scalewidth-GuluStar.excursion, p2);
						canvas.drawText("只需 一次付费", 105*GuluStar.scalewidth, 370*GuluStar.scalewidth-GuluStar.excursion, p2);
						//time	
						canvas.drawText("时间翻倍", 105*GuluStar.scalewidth, 420*GuluStar.scalewidth-GuluStar.excursion, guluStar.pmark);
						canvas.drawText("2元", 325*GuluStar.scalewidth, 420*GuluStar.scalewidth-GuluStar.excursion, guluStar.pmark);
						canvas.drawText("游戏时间翻倍", 105*GuluStar.scalewidth, 470*GuluStar.scalewidth-GuluStar.excursion, p2);
						canvas.drawText("只需 一次付费", 105*GuluStar.scalewidth, 500*GuluStar.scalewidth-GuluStar.excursion, p2);
					}else{
						// With payview set, the pay panel and the chosen caption replace the
						// offers, and yes or no is highlighted while held.
						canvas.drawBitmap(pay, 60*GuluStar.scalewidth,250*GuluStar.scalewidth-GuluStar.excursion,null);
						canvas.drawText(buyoption,100*GuluStar.scalewidth, 300*GuluStar.scalewidth-GuluStar.excursion, p1);
						canvas.drawText("确认后将进入付费系统，", 100*GuluStar.scalewidth, 335*GuluStar.scalewidth-GuluStar.excursion, p2);
						canvas.drawText("资费2元，不包含流量费用", 100*GuluStar.scalewidth, 370*GuluStar.scalewidth-GuluStar.excursion, p2);
						if(exit_yes==1){
							canvas.drawBitmap(yes, 93*GuluStar.scalewidth, 390*GuluStar.scalewidth-GuluStar.excursion,null);
						}else if(exit_no==1){
							canvas.drawBitmap(no, 263*GuluStar.scalewidth, 390*GuluStar.scalewidth-GuluStar.excursion,null);
						}
					}
					
				default:
					break;
				}
			}
		}			
	}
/**
 * 更新資料
 */
	public void logic(){
		// On screen 0 this acts on a pressed button once Tool.backTime for it exceeds 600. On
		// screen 4 it turns knob positions into fractions. On every screen it ends the teach
		// display after 3000 ms.
		switch (menu) {
		case 0:
			for(int i=0;i<hole.length;i++){
				if(hole[i].getPush()==1){
					// The wait lets the jump animation play before the screen changes; afterwards
					// every hole's push is cleared, so a second button pressed at the same time is
					// dropped.
					if(Tool.backTime(hole[i])>600){
						switch (i) {
						case 0:
							menu=1;
							break;
						case 1:
							if(!teach){
								teach=true;
								// time is set only while 0, so repeated triggers do not restart
								// the 3000 ms timer.
								if(time==0){
									time=System.currentTimeMillis();
								}
							}							
							break;
						case 2:
							menu=2;
							break;
						case 3:
							menu=3;
							break;
						case 4:
							menu=4;
							break;
						case 5:
							guluStar.myHandler.sendEmptyMessage(4);		
							break;
						case 6:
							menu=10;
						}	
						for(int x=0;x<hole.length;x++){
							hole[x].setPush(0);
						}
					}
				}
			}
			break;	
		case 4:
		
			// The fraction is the knob's offset divided by the travel length: with scalewidth 1,
			// tiao 200 wide and yuan 40 wide, a knob at 218 gives (218-106)/160 = 0.7.
			scale=(MUSIC_VOLUMN-106*GuluStar.scalewidth)/(tiao.getWidth()-yuan.getWidth());
			scale_sound=(SOUND_VOLUMN-106*GuluStar.scalewidth)/(tiao.getWidth()-yuan.getWidth());
		default:
			break;
		}
		if(time!=0){
			// After 3000 ms this sets GuluView.select to 1, calls Tool.resetAll, and clears teach
			// and time so a later press starts fresh.
			if(System.currentTimeMillis()-time>=3000){
				GuluView.select=1;
				Tool.resetAll();
				teach=false;
				time=0;
			}
		}
	}
	
	/**
	 * On touch-down this marks a pressed button or held choice; on screens 1 to 3 it returns to
	 * screen 0 at once, while the other screens confirm in onkeyUp.
	 */
	public void onkeyDown(int x,int y){
		switch (menu) {
		case 0:
			// Taps are ignored while teach runs, and an already pressed button is skipped so its
			// growTime is not reset.
			if(!teach){
			for(int i=0;i<hole.length;i++){
				if(hole[i].getPush()==0&&x>hole[i].getX()&&x<hole[i].getX()+bitmap[i].getWidth()&&y>hole[i].getY()&&y<hole[i].getY()+bitmap[i].getHeight()){
					hole[i].setPush(1);
					hole[i].setGrowTime(System.currentTimeMillis());
					if(!teach){
						MusicTool.playSound("caidan", GuluStar.volumn);
					}			
				}
			}
			}
			// The exit area is the bottom-left box twice the exit image's width and height; it is
			// forwarded to the activity as a back key with a null event.
			if(x<exitmenu.getWidth()*2&&y>guluStar.ScreenHeight-2-exitmenu.getHeight()*2){
				guluStar.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}			
			break;
		case 1:
			if(x>370*GuluStar.scalewidth&&x<370*GuluStar.scalewidth+retuenmenu.getWidth()&&y>520*GuluStar.scalewidth-GuluStar.excursion&&y<750*GuluStar.scaleheight-GuluStar.excursion+retuenmenu.getHeight()){			
				menu=0;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		case 2:
			if(x>370*GuluStar.scalewidth&&x<370*GuluStar.scalewidth+retuenmenu.getWidth()&&y>630*GuluStar.scalewidth-GuluStar.excursion&&y<750*GuluStar.scaleheight-GuluStar.excursion+retuenmenu.getHeight()){			
				menu=0;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		case 3:
			if(x>370*GuluStar.scalewidth&&x<370*GuluStar.scalewidth+retuenmenu.getWidth()&&y>630*GuluStar.scalewidth-GuluStar.excursion&&y<750*GuluStar.scaleheight-GuluStar.excursion+retuenmenu.getHeight()){			
				menu=0;
				// Clearing map makes draw reload and resort the scores on the next visit.
				map=null;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		case 4:
			// Only the upper half of in_option_menu's height counts as a hit for either button.
			if(x>94*GuluStar.scalewidth&&x<94*GuluStar.scalewidth+in_option_menu.getWidth()&&y>394*GuluStar.scalewidth-GuluStar.excursion&&y<394*GuluStar.scalewidth-GuluStar.excursion+in_option_menu.getHeight()/2){
				yes_option=1;
				no_option=0;
			}else if(x>266*GuluStar.scalewidth&&x<266*GuluStar.scalewidth+in_option_menu.getWidth()&&y>394*GuluStar.scalewidth-GuluStar.excursion&&y<394*GuluStar.scalewidth-GuluStar.excursion+in_option_menu.getHeight()/2){
				yes_option=0;
				no_option=1;
				MusicTool.playSound("caidan", GuluStar.volumn);
			}
			break;
		case 5:
			if(x>85*GuluStar.scalewidth&&x<85*GuluStar.scalewidth+yes.getWidth()&&y>430*GuluStar.scalewidth-GuluStar.excursion&&y<430*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
				yes_sound=1;
				no_sound=0;			
			}else if(x>252*GuluStar.scalewidth&&x<252*GuluStar.scalewidth+yes.getWidth()&&y>430*GuluStar.scalewidth-GuluStar.excursion&&y<430*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
				no_sound=1;
				yes_sound=0;
			}
			break;
		case 10://商店菜单相应
			// On the store screen only the pay panel reacts to touch-down; offer taps are handled
			// in onkeyUp.
			if(payview){
				if(x>93*GuluStar.scalewidth&&x<93*GuluStar.scalewidth+yes.getWidth()&&y>390*GuluStar.scalewidth-GuluStar.excursion&&y<390*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
					exit_yes=1;
					exit_no=0;
					MusicTool.playSound("caidan", GuluStar.volumn);
				}else if(x>263*GuluStar.scalewidth&&x<263*GuluStar.scalewidth+yes.getWidth()&&y>390*GuluStar.scalewidth-GuluStar.excursion&&y<390*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
					exit_no = 1;
					exit_yes = 0;
					MusicTool.playSound("caidan", GuluStar.volumn);
				}
			}
		default:
			break;
		}
	}
	/**
	 * On touch-up, screen changes and settings take effect for the options screen, the sound
	 * prompt and the store.
	 */
	public void onkeyUp(int x,int y){
		switch (menu) {
		case 4:
			if(x>94*GuluStar.scalewidth&&x<94*GuluStar.scalewidth+in_option_menu.getWidth()&&y>394*GuluStar.scalewidth-GuluStar.excursion&&y<394*GuluStar.scalewidth-GuluStar.excursion+in_option_menu.getHeight()/2){
				// Without accepted sound nothing is saved, but the screen still returns to 0.
				if(havesound){
					SharedPreferences.Editor sharedata = guluStar.getSharedPreferences("data", 0).edit(); 
					// A fraction of 0 is saved as 0.001 because reading back treats 0 as missing
					// and substitutes 0.7, so a muted slider would otherwise return at 0.7.
					if(scale==0){
						scale=0.001f;
					}
					if(scale_sound==0){
						scale_sound=0.001f;
					}
					sharedata.putFloat("volum", scale); 
					sharedata.putFloat("sound", scale_sound); 
					sharedata.commit();
					// A fresh players map is installed after volume changes; musicmove and the
					// sound prompt do the same.
					MusicTool.players=new HashMap<>();
				}
				MusicTool.playSound("caidan", GuluStar.volumn);
				yes_option=0;
				no_option=0;
				menu=0;
			}else if(x>266*GuluStar.scalewidth&&x<266*GuluStar.scalewidth+in_option_menu.getWidth()&&y>394*GuluStar.scalewidth-GuluStar.excursion&&y<394*GuluStar.scalewidth-GuluStar.excursion+in_option_menu.getHeight()/2){
				menu=0;
				yes_option=0;
				no_option=0;
			}
			break;
		case 5:
			if(x>85*GuluStar.scalewidth&&x<85*GuluStar.scalewidth+yes.getWidth()&&y>430*GuluStar.scalewidth-GuluStar.excursion&&y<430*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){				
				// Accepting sound raises the music multiplier to 100 and restores the saved
				// fractions, defaulting each missing or zero one to 0.7.
				movevolum=100;
				menu=0;
				havesound=true;		
				SharedPreferences sharedata = guluStar.getSharedPreferences("data", 0); 
			    scale=sharedata.getFloat("volum", 0.0f);
			    scale_sound=sharedata.getFloat("sound", 0.0f);
			    if(scale==0){
			    	scale=0.7f;
			    }
			    if(scale_sound==0){
			    	scale_sound=0.7f;
			    }
			    // The knob x is the inverse of logic's formula: with scalewidth 1, travel 160 and
			    // fraction 0.7, the knob sits near 0.7*160+106 = 218.
			    MUSIC_VOLUMN=scale*(tiao.getWidth()-yuan.getWidth())+106*GuluStar.scalewidth;		    
				// Music volume is the fraction times movevolum, truncated; a fraction of 0.5 gives
				// 50.
				GuluStar.musicVolumn=(int)(scale*movevolum);
				MusicTool.setBackgroundVolumn(GuluStar.musicVolumn);
				MusicTool.playBackgroundMusic();
				SOUND_VOLUMN=scale_sound*(tiao.getWidth()-yuan.getWidth())+106*GuluStar.scalewidth;
				// Effect volume uses soundvolum, which stays 99, so a fraction of 0.5 gives 49.
				GuluStar.volumn=(int)(scale_sound*soundvolum);
				MusicTool.players=new HashMap<>();
				MusicTool.playSound("caidan", GuluStar.volumn);
			}else if(x>252*GuluStar.scalewidth&&x<252*GuluStar.scalewidth+yes.getWidth()&&y>430*GuluStar.scalewidth-GuluStar.excursion&&y<430*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
				// Declining zeros both fractions, parks both knobs at the track start and sets
				// both volumes to 0; havesound stays false, so later option changes are not saved.
				menu=0;
				scale=0;
				scale_sound=0;
				MUSIC_VOLUMN=scale*(tiao.getWidth()-yuan.getWidth())+106*GuluStar.scalewidth;		    
				GuluStar.musicVolumn=(int)(scale*movevolum);
				MusicTool.setBackgroundVolumn(GuluStar.musicVolumn);
				// Background music is still started, at volume 0.
				MusicTool.playBackgroundMusic();
				SOUND_VOLUMN=scale_sound*(tiao.getWidth()-yuan.getWidth())+106*GuluStar.scalewidth;
				GuluStar.volumn=(int)(scale_sound*soundvolum);
				MusicTool.players=new HashMap<>();
			}			
			break;
		case 10:
			// Each offer row answers taps in a box 200 pixels wide and 20 tall, ending at its
			// caption's baseline. An offer opens the pay panel only when its GuluStar flag is 1;
			// otherwise handler message 7 is sent.
			if(!payview){
				if(x>330*GuluStar.scalewidth&&x<330*GuluStar.scalewidth+retuenmenu.getWidth()&&y>502*GuluStar.scalewidth-GuluStar.excursion&&y<502*GuluStar.scalewidth-GuluStar.excursion+retuenmenu.getHeight()){
					MusicTool.playSound("caidan", GuluStar.volumn);
					menu=0;
				}
				if(x>105*GuluStar.scalewidth&&x<105*GuluStar.scalewidth+200&&y>290*GuluStar.scalewidth-GuluStar.excursion-20&&y<290*GuluStar.scalewidth-GuluStar.excursion){//积分翻倍			
					if(GuluStar.DOUBLE_MARK==1){
						payview=true;
						buy=1;
						buyoption="积分翻倍";
					}else{
						guluStar.myHandler.sendEmptyMessage(7);	
					}
				}
				if(x>105*GuluStar.scalewidth&&x<105*GuluStar.scalewidth+200&&y>420*GuluStar.scalewidth-GuluStar.excursion-20&&y<420*GuluStar.scalewidth-GuluStar.excursion){//时间翻倍
					if(GuluStar.DOUBLE_TIME==1){
						payview=true;
						buy=2;
						buyoption="时间翻倍";
					}else{
						guluStar.myHandler.sendEmptyMessage(7);
					}
				}
			}else{
				if(payview){
					// On releasing yes, the flag is checked again before message 6 or 5 is sent;
					// either way buy and payview reset so the offers reappear.
					if(x>93*GuluStar.scalewidth&&x<93*GuluStar.scalewidth+yes.getWidth()&&y>390*GuluStar.scalewidth-GuluStar.excursion&&y<390*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
						exit_no=0;
						exit_yes=0;
						if(buy==1){
							if(GuluStar.DOUBLE_MARK==1){
								guluStar.myHandler.sendEmptyMessage(6);//支付积分翻倍
							}else{
								guluStar.myHandler.sendEmptyMessage(7);
							}						
						}else if(buy==2){
							if(GuluStar.DOUBLE_TIME==1){
								guluStar.myHandler.sendEmptyMessage(5);//支付时间翻倍
							}else{
								guluStar.myHandler.sendEmptyMessage(7);
							}						
						}
						buy=0;
						payview=false;
					}else if(x>263*GuluStar.scalewidth&&x<263*GuluStar.scalewidth+yes.getWidth()&&y>390*GuluStar.scalewidth-GuluStar.excursion&&y<390*GuluStar.scalewidth-GuluStar.excursion+yes.getHeight()){
						exit_no = 0;
						exit_yes = 0;
						payview=false;
						buy=0;
					}
				}				
			}
		default:
			break;
		}
	}
	/**
	 * Drags a slider knob on screen 4: a knob under the finger steps 8 pixels toward it when the
	 * finger is more than 4 pixels from the knob centre, and the knob is clamped to the track.
	 */
	public void musicmove(int x,int y){
		// Knob centres are taken before any move, so each call moves each knob at most one step.
		int space=(int)MUSIC_VOLUMN+yuan.getWidth()/2;
		int space_sound=(int)SOUND_VOLUMN+yuan.getWidth()/2;
		switch (menu) {				
		case 4:			
			if(x>MUSIC_VOLUMN&&x<MUSIC_VOLUMN+yuan.getWidth()&&y>290*GuluStar.scalewidth-GuluStar.excursion&&y<290*GuluStar.scalewidth-GuluStar.excursion+yuan.getHeight()){
				click=true;
			}else{
				click=false;
			}
			if(click){
				int i=8;
				// With yuan 40 wide and the knob at x 200, the centre is 220; a finger at 230 is
				// 10 to the right, so the knob moves to 208 unless that passes the track end.
				if(x-space>4){
					// The right limit is the track start 106*scalewidth plus tiao width minus yuan
					// width, so the knob never overhangs the track.
					if(MUSIC_VOLUMN+i<=tiao.getWidth()+106*GuluStar.scalewidth-yuan.getWidth()){
						MUSIC_VOLUMN=MUSIC_VOLUMN+i;
					}else{
						MUSIC_VOLUMN=tiao.getWidth()+106*GuluStar.scalewidth-yuan.getWidth();
					}
				}else if(x-space<-4){
					if(MUSIC_VOLUMN-i>=106*GuluStar.scalewidth){
						MUSIC_VOLUMN=MUSIC_VOLUMN-i;
					}else{
						MUSIC_VOLUMN=106*GuluStar.scalewidth;
					}
				}
			}
			if(x>SOUND_VOLUMN&&x<SOUND_VOLUMN+yuan.getWidth()&&y>355*GuluStar.scalewidth-GuluStar.excursion&&y<355*GuluStar.scalewidth-GuluStar.excursion+yuan.getHeight()){
				click_sound=true;
			}else{
				click_sound=false;
			}
			if(click_sound){
				int i=8;
				if(x-space_sound>4){
					if(SOUND_VOLUMN+i<=tiao.getWidth()+106*GuluStar.scalewidth-yuan.getWidth()){
						SOUND_VOLUMN=SOUND_VOLUMN+i;
					}else{
						SOUND_VOLUMN=tiao.getWidth()+106*GuluStar.scalewidth-yuan.getWidth();
					}
				}else if(x-space_sound<-4){
					if(SOUND_VOLUMN-i>=106*GuluStar.scalewidth){
						SOUND_VOLUMN=SOUND_VOLUMN-i;
					}else{
						SOUND_VOLUMN=106*GuluStar.scalewidth;
					}
				}
			}
			// Volumes use scale and scale_sound from the latest logic call, not the knob positions
			// just changed here; only logic sets the fractions.
			GuluStar.volumn=(int)(scale_sound*soundvolum);
			MusicTool.players=new HashMap<>();//设置声音
			GuluStar.musicVolumn=(int)(scale*movevolum);
			MusicTool.setBackgroundVolumn(GuluStar.musicVolumn);
		default:
			break;
		}
	}
}
