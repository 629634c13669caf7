/*
 * Draws animated sprite frames for a GuluHole onto an Android Canvas. Each bitmap is a horizontal
 * strip of equal-width frames. Most methods pick a frame by comparing Tool.backTime(gulu) with
 * multiples of gulu.getScaletime(), often shifted by an awaytime argument. They then fill the
 * shared src rectangle with that slice of the strip, set dst from the gulu's x and y plus a
 * screen-scaled offset, and draw. The explosion methods hand each frame to baozha or jumpbaozha,
 * and watchafterOut also steps the gulu's stored alpha on each call.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class GroundHoleTool {
	/**
	 * Each offset multiplies a base amount by the screen scale and a fixed ratio. Static
	 * initialisation evaluates it once, so later changes to GuluStar.scalewidth or scaleheight do
	 * not reach these fields. For example, with scalewidth 1, coord is 16*480/320 = 24.
	 */
	static int coord=(int) (GuluStar.scalewidth*16*480/320);//一出来水滴的坐标
	static int awatcoordX=(int) (GuluStar.scalewidth*38*480/320);//一下去的龟路路,和闭着眼睛的龟路爆炸
	/**
	 * With scaleheight 1 this is 20*854/480, which truncates to 35.
	 */
	static int awatcoordY=(int) (GuluStar.scaleheight*20*854/480);
	static int bigcoordX=(int) (GuluStar.scalewidth*3*480/320);
	static int bigcoordY=(int) (GuluStar.scaleheight*7*854/480);
	static int baihecoordX=(int) (GuluStar.scalewidth*30*480/320);
	static int baihecoordY=(int) (GuluStar.scaleheight*7*854/480);
	static int gululucoordX=(int) (GuluStar.scalewidth*26*480/320);
	static int gululucoordY=(int) (GuluStar.scaleheight*7*854/480);
	static int manycoordX=(int) (GuluStar.scalewidth*20*480/320);
	static int manycoordY=(int) (GuluStar.scaleheight*1*854/480);
	/**
	 * Moves the sprite's bottom edge this far below the gulu's y when it comes out of or goes back
	 * into the hole.
	 */
	static int ADJUST_HOLE=(int) (GuluStar.scaleheight*10*854/480);
	
	/**
	 * src and dst are overwritten by every draw method, so one instance must not be drawn from two
	 * threads at once.
	 */
	public  Rect src=new Rect();
	public  Rect dst=new Rect();
	
	/**
	 * Only watchafterOut draws with this paint. The other methods pass a null paint.
	 */
	public Paint paint=new Paint();
	
    /**
     * Crops rather than scales. A 200-wide bitmap with volumn 0.5 shows its left 100 pixels at
     * x..x+100, at full height.
     */
    public void music(Canvas canvas,Bitmap bitmap,int x,int y,float volumn)
    {
     	src.top=0;
     	src.left=0;
     	src.right=(int) (bitmap.getWidth()*volumn);
     	src.bottom=bitmap.getHeight();
     	
     	dst.top=y;
     	dst.left=x;
     	dst.right=(int) (bitmap.getWidth()*volumn)+x;
     	dst.bottom=bitmap.getHeight()+y;
     	canvas.drawBitmap(bitmap, src, dst, null);
    }
	
    /**
     * Plays a three-frame strip once as the gulu comes out. The sprite's bottom edge sits
     * ADJUST_HOLE below the gulu's y.
     */
    public void outGulu(GuluHole gulu,Canvas canvas,Bitmap bitmapwater)//从地洞里出来
    {    	
    	int frame=0;
    	// Three frames of 100*scaletime each. Past 300*scaletime no branch matches, so frame stays
    	// 0 and the first frame shows again.
    	if(Tool.backTime(gulu)<100*gulu.getScaletime())
		{
			frame=0;
		}
    	else if(Tool.backTime(gulu)>=100*gulu.getScaletime() && Tool.backTime(gulu)<200*gulu.getScaletime())
		{
			frame=1;
		}
		else if(Tool.backTime(gulu)>=200*gulu.getScaletime() && Tool.backTime(gulu)<=300*gulu.getScaletime())
		{
			frame=2;
		}	
    	src.top=0;
    	// For a 300-wide strip, frame 1 takes source x 100 to 200, and the destination is one
    	// third of the width.
    	src.left=(bitmapwater.getWidth()*frame)/3;
    	src.right=(bitmapwater.getWidth()*(frame+1))/3;
    	src.bottom=bitmapwater.getHeight();
    	
    	dst.top=gulu.getY()-bitmapwater.getHeight()+ADJUST_HOLE;
    	dst.left=gulu.getX()-coord;
    	dst.right=gulu.getX()+bitmapwater.getWidth()/3-coord;
    	dst.bottom=gulu.getY()+ADJUST_HOLE;
    	canvas.drawBitmap(bitmapwater, src, dst, null);
    }   
    
    public void afterOut(GuluHole gulu,Canvas canvas,Bitmap bitmapback)
    {   
    	// The vertical bob offset from Tool.upordown is added to both the top and the bottom, so
    	// the sprite moves without stretching.
    	int x=Tool.upordown(gulu);

    	// Key 4 shows the first frame of a five-frame strip at the gululu offsets. Every other key
    	// shows the last frame of a three-frame strip at coord.
    	if(gulu.getKey()==4)
    	{
    		src.top=0;
    		src.left=0;
    		src.right=bitmapback.getWidth()/5;
    		src.bottom=bitmapback.getHeight();
    		
    		dst.top=gulu.getY()-bitmapback.getHeight()+gululucoordY+x;
    		dst.left=gulu.getX()-gululucoordX;
    		dst.right=gulu.getX()+bitmapback.getWidth()/5-gululucoordX;
    		dst.bottom=gulu.getY()+gululucoordY+x;
    		canvas.drawBitmap(bitmapback, src, dst, null);
    	}
    	else
    	{
    		src.top=0;
    		// The last third of the strip: for width 300, source x 200 to 300.
    		src.left=(bitmapback.getWidth()*2)/3;
    		src.right=bitmapback.getWidth();
    		src.bottom=bitmapback.getHeight();
    		
    		dst.top=gulu.getY()-bitmapback.getHeight()+x;
    		dst.left=gulu.getX()-coord;
    		dst.right=gulu.getX()+bitmapback.getWidth()/3-coord;
    		dst.bottom=gulu.getY()+x;
    		canvas.drawBitmap(bitmapback, src, dst, null);
    	}
    }
    
    public void watchafterOut(GuluHole gulu,Canvas canvas,Bitmap bitmapback, int fadetime)//后来逐渐趋于显示透明度的值
    {    	
    	// Until backTime passes fadetime the stored alpha is drawn unchanged.
    	if(Tool.backTime(gulu)>fadetime)
    	{
			// Alpha moves 50 per call and bounces between 0 and 255. The two ifs run in order, so
			// a call that reaches 255 flips the direction and then subtracts in the same call; 250
			// becomes 205, and 255 itself is never drawn. Reaching 0 flips upward, but the add
			// block has already run, so 0 is drawn once.
			if(gulu.isAlphaUp())//透明度增加
			{
				int add=50;
				int truealpha=gulu.getAlpha()+add;
				if(truealpha<255)
				{
					gulu.setAlpha(truealpha);
				}
				else
				{
					gulu.setAlpha(255);
					gulu.setAlphaUp(false);
					
				}
			}
			if(gulu.isAlphaUp()==false)//透明度减少
			{
				int add=50;
				int truealpha=gulu.getAlpha()-add;
				if(truealpha>0)
				{
					gulu.setAlpha(truealpha);
				}
				else
				{
					gulu.setAlpha(0);
					gulu.setAlphaUp(true);
				}
			}    			
    	}	
    	// paint is shared, so the alpha is set again from the gulu before every draw.
    	paint.setAlpha(gulu.getAlpha());//每次画的时候重新设置了透明度	
    	
    	// Placement and the frame slice are the same as the non-key-4 branch of afterOut; only the
    	// alpha differs.
    	int x=Tool.upordown(gulu);
    	
    	src.top=0;
		src.left=(bitmapback.getWidth()*2)/3;
		src.right=bitmapback.getWidth();
		src.bottom=bitmapback.getHeight();
		
		dst.top=gulu.getY()-bitmapback.getHeight()+x;
		dst.left=gulu.getX()-coord;
		dst.right=gulu.getX()+bitmapback.getWidth()/3-coord;
		dst.bottom=gulu.getY()+x;	
		canvas.drawBitmap(bitmapback, src, dst, paint);

    	
    }
    
    
    
    //进屏幕了，蒙蒙眬眬的眼睛
    public void inGulu(GuluHole gulu,Canvas canvas,Bitmap bitmapgo,double awaytime)
{ 	
    	// Frame 2 is the default and means nothing is drawn. After awaytime the strip plays
    	// backwards: frame 1 for 100*scaletime, then frame 0 for another 100*scaletime, then
    	// nothing again.
    	int frame=2;
    	if(Tool.backTime(gulu)>awaytime && Tool.backTime(gulu)<=(awaytime+100*gulu.getScaletime()))
		{
			frame=1;
		}
		else if(Tool.backTime(gulu)>(awaytime+100*gulu.getScaletime()) && Tool.backTime(gulu)<=(awaytime+200*gulu.getScaletime()))
		{
			frame=0;
		}		
    	if(frame<2)
    	{
    		src.top=0;
        	src.left=(bitmapgo.getWidth()*frame)/3;
        	src.right=(bitmapgo.getWidth()*(frame+1))/3;
        	src.bottom=bitmapgo.getHeight();
        	
        	dst.top=gulu.getY()-bitmapgo.getHeight()+ADJUST_HOLE;
        	dst.left=gulu.getX()-coord;
        	dst.right=gulu.getX()+bitmapgo.getWidth()/3-coord;
        	dst.bottom=gulu.getY()+ADJUST_HOLE;
        	canvas.drawBitmap(bitmapgo, src, dst, null);
    	}
    }
    

    public void closeEyes(GuluHole gulu,Canvas canvas,Bitmap bitmapclose,double awaytime)
    {
    	int x=Tool.upordown(gulu);
    	
    	// Frame 0 until awaytime, frame 1 for the next 100*scaletime, then frame 2 from then on,
    	// so the eyes stay shut.
    	int frame=0;
    	if(Tool.backTime(gulu)>awaytime && Tool.backTime(gulu)<=(awaytime+100*gulu.getScaletime()))
		{
			frame=1;
		}
		else if(Tool.backTime(gulu)>(awaytime+100*gulu.getScaletime()))
		{
			frame=2;
		}	
    	src.top=0;
    	src.left=(bitmapclose.getWidth()*frame)/3;
    	src.right=(bitmapclose.getWidth()*(frame+1))/3;
    	src.bottom=bitmapclose.getHeight();
    	
    	dst.top=gulu.getY()-bitmapclose.getHeight()+x;
    	dst.left=gulu.getX()-coord;
    	dst.right=gulu.getX()+bitmapclose.getWidth()/3-coord;
    	dst.bottom=gulu.getY()+x;
    	canvas.drawBitmap(bitmapclose, src, dst, null);	
    }

    public void openEyes(GuluHole gulu,Canvas canvas,Bitmap bitmapopen,double awaytime)
    {
    	int x=Tool.upordown(gulu);
    	
    	// A blink: frame 0, then frame 1 for 100*scaletime after awaytime, then frame 0 again.
    	int frame=0;
    	if(Tool.backTime(gulu)>awaytime && Tool.backTime(gulu)<=(awaytime+100*gulu.getScaletime()))
		{
			frame=1;
		}
		else if(Tool.backTime(gulu)>(awaytime+100*gulu.getScaletime()))
		{
			frame=0;
		}	    	
    	src.top=0;
    	src.left=(bitmapopen.getWidth()*frame)/3;
    	src.right=(bitmapopen.getWidth()*(frame+1))/3;
    	src.bottom=bitmapopen.getHeight();
    	
    	dst.top=gulu.getY()-bitmapopen.getHeight()+x;
    	dst.left=gulu.getX()-coord;
    	dst.right=gulu.getX()+bitmapopen.getWidth()/3-coord;
    	dst.bottom=gulu.getY()+x;
    	canvas.drawBitmap(bitmapopen, src, dst, null);
    }
    
    //黑色的字第一个金币死掉
    public void blackaway(GuluHole gulu,Canvas canvas,Bitmap bitmapblack)
    {   
    	// Only the first bound uses scaletime; the later bounds are plain numbers. At 450 and 600
    	// the earlier branch wins because the ranges touch. From 750 on no branch matches, so
    	// frame stays 0.
    	int frame=0;
    	if(Tool.backTime(gulu)<150*gulu.getScaletime())
		{
			frame=0;
		}
    	else if(Tool.backTime(gulu)>=150 && Tool.backTime(gulu)<300)
    	{
    		frame=1;
    	}
		else if(Tool.backTime(gulu)>=300 && Tool.backTime(gulu)<=450)
		{
			frame=2;
		}
		else if(Tool.backTime(gulu)>=450 && Tool.backTime(gulu)<=600)
		{
			frame=3;
		}	
		else if(Tool.backTime(gulu)>=600 && Tool.backTime(gulu)<750)
		{
			frame=4;
		}			
    	
    	src.top=0;
    	src.left=(bitmapblack.getWidth()*frame)/5;
    	src.right=(bitmapblack.getWidth()*(frame+1))/5;
    	src.bottom=bitmapblack.getHeight();
    	
    	// Drawn at a fixed 80,80 on the canvas, not at the gulu's position.
    	dst.top=80;
    	dst.left=80;
    	dst.right=bitmapblack.getWidth()/5+80;
    	dst.bottom=bitmapblack.getHeight()+80;
    	canvas.drawBitmap(bitmapblack, src, dst, null);	
    }

    public void awayGulu(GuluHole gulu,Canvas canvas,Bitmap bitmapawat,Bitmap bitmapbig,double awaytime)//点了以后,金币出来放大和爆炸
    {
    	// These defaults equal awatcoordX and awatcoordY. The if below replaces them with smaller
    	// offsets for a flying hole.
    	int coordX=(int) (GuluStar.scalewidth*38*480/320);
    	int coordY=(int) (GuluStar.scaleheight*20*854/480);
    	
    	if(gulu.isFlyHole())
		{
    		coordX=(int) (GuluStar.scalewidth*13*480/320);
    		coordY=(int) (GuluStar.scaleheight*5*854/480);
    	}
		else
		{
			coordX=(int) (GuluStar.scalewidth*38*480/320);
	    	coordY=(int) (GuluStar.scaleheight*20*854/480);
		}
    	
    	//放大的金币与爆炸和正在下落的水滴区分开
    	if(gulu.isFlyHole())
    	{
    		if(Tool.backTime(gulu)<200*gulu.getScaletime()+awaytime)//空中金币比水滴早消失
    		{
    			src.top=0;
        		src.left=bitmapbig.getWidth()/2;
        		src.right=bitmapbig.getWidth();
        		src.bottom=bitmapbig.getHeight();
        		
        		dst.top=gulu.getY()-bitmapbig.getHeight();
        		dst.left=gulu.getX();
        		dst.right=gulu.getX()+bitmapbig.getWidth()/2;
        		dst.bottom=gulu.getY();
        		canvas.drawBitmap(bitmapbig, src, dst, null);        		
    		}
    	}
    	else
    	{
    		if(Tool.backTime(gulu)<200*gulu.getScaletime()+awaytime)
    		{
            	src.top=0;
            	src.left=(bitmapbig.getWidth()*2)/3;
            	src.right=bitmapbig.getWidth();
            	src.bottom=bitmapbig.getHeight();
            	
            	dst.top=gulu.getY()-bitmapbig.getHeight();
            	dst.left=gulu.getX()-coord;
            	dst.right=gulu.getX()+bitmapbig.getWidth()/3-coord;
            	dst.bottom=gulu.getY();
            	
            	// save and restore keep the 1.2 scale from affecting later draws on the same
            	// canvas.
            	canvas.save();
            	// The pivot is the centre of dst: left edge plus half of one frame's width
            	// (width/6), and half the height above y. The enlarged frame therefore grows
            	// evenly in every direction.
            	canvas.scale(1.2f,1.2f, gulu.getX()-coord+bitmapbig.getWidth()/6, gulu.getY()-bitmapbig.getHeight()/2);
            	canvas.drawBitmap(bitmapbig, src, dst, null);
            	canvas.restore();
    		}	
    	}
    	
    	
    	// These windows overlap and are separate ifs, so two frames can be drawn in one call. With
    	// scaletime 1 and awaytime 0, a backTime of 250 draws frames 0 and 1, and 450 draws frames
    	// 2 and 3. Frame 0 is drawn even before awaytime, and nothing is drawn after 600.
    	int frame=0;
    	if(Tool.backTime(gulu)<300*gulu.getScaletime()+awaytime)
		{
			frame=0;
			baozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
		}
    	if(Tool.backTime(gulu)>=200*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<400*gulu.getScaletime()+awaytime)
    	{
    		frame=1;
    		baozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
    	}
		if(Tool.backTime(gulu)>=300*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<=500*gulu.getScaletime()+awaytime)
		{
			frame=2;
			baozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
		}
		if(Tool.backTime(gulu)>=400*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<=600*gulu.getScaletime()+awaytime)
		{
			frame=3;
			baozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
		}
    }

    public void jumpGuluAway(GuluHole gulu,Canvas canvas,Bitmap bitmapawat,Bitmap jumpbig,double awaytime,boolean mouse,int thorncoordX,int thorncoordY)//点了以后,金币出来放大和爆炸
    {
    	// Without the mouse flag the explosion uses these fixed offsets and the big bitmap is also
    	// drawn. With the flag the caller's thorn coordinates replace them and the big bitmap is
    	// skipped.
    	int coordX=(int) (GuluStar.scalewidth*13*480/320);
    	int coordY=(int) (GuluStar.scaleheight*20*854/480);
    	
    	if(!mouse)
    	{
    		coordX=(int) (GuluStar.scalewidth*13*480/320);
        	coordY=(int) (GuluStar.scaleheight*20*854/480);
        	
        	//放大的金币与爆炸和正在下落的水滴区分开
        	if(Tool.backTime(gulu)<180*gulu.getScaletime()+awaytime)
        	{
        		canvas.save();
            	// Rotates by FlyGulu.ROTATE about the bitmap's centre; the bitmap's top-left
            	// corner is at the gulu's x and y. The restore below undoes the rotation.
            	canvas.rotate(FlyGulu.ROTATE, gulu.getX()+jumpbig.getWidth()/2, gulu.getY()+jumpbig.getHeight()/2);
            	canvas.drawBitmap(jumpbig, gulu.getX(), gulu.getY(), null);
            	
            	canvas.restore();
        	}
    	}
    	else
    	{
    		coordX=thorncoordX;
        	coordY=thorncoordY;
    	}
    	   		
    	// The overlapping windows are the same as in awayGulu, so up to two explosion frames are
    	// drawn per call.
    	int frame=0;
    	if(Tool.backTime(gulu)<300*gulu.getScaletime()+awaytime)
		{
			frame=0;
			jumpbaozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
		}
    	if(Tool.backTime(gulu)>=200*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<400*gulu.getScaletime()+awaytime)
    	{
    		frame=1;
    		jumpbaozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
    	}
		if(Tool.backTime(gulu)>=300*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<=500*gulu.getScaletime()+awaytime)
		{
			frame=2;
			jumpbaozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
		}
		if(Tool.backTime(gulu)>=400*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<=600*gulu.getScaletime()+awaytime)
		{
			frame=3;
			jumpbaozha(gulu,canvas,bitmapawat,frame,coordX,coordY);
		}
    }
    
    public void baozha(GuluHole gulu,Canvas canvas,Bitmap bitmapawat,int frame,int coordX,int coordY)
    {
		src.top=0;
		// A four-frame strip with frame 0..3. The frame's bottom edge sits at y+coordY.
		src.left=(bitmapawat.getWidth()*frame)/4;
		src.right=(bitmapawat.getWidth()*(frame+1))/4;
		src.bottom=bitmapawat.getHeight();
		
		// For example, with coordY 35 a 100-high strip spans from y-65 to y+35.
		dst.top=gulu.getY()-bitmapawat.getHeight()+coordY;
		dst.left=gulu.getX()-coordX;
		dst.right=gulu.getX()+bitmapawat.getWidth()/4-coordX;
		dst.bottom=gulu.getY()+coordY;
		canvas.drawBitmap(bitmapawat, src, dst, null);
    }
    
    public void jumpbaozha(GuluHole gulu,Canvas canvas,Bitmap bitmapawat,int frame,int coordX,int coordY)
    {
		src.top=0;
		src.left=(bitmapawat.getWidth()*frame)/4;
		src.right=(bitmapawat.getWidth()*(frame+1))/4;
		src.bottom=bitmapawat.getHeight();
		
		// Unlike baozha, coordY lifts the frame's top edge above y, and the frame hangs down from
		// there.
		dst.top=gulu.getY()-coordY;
		dst.left=gulu.getX()-coordX;
		dst.right=gulu.getX()+bitmapawat.getWidth()/4-coordX;
		dst.bottom=gulu.getY()+bitmapawat.getHeight()-coordY;
		canvas.drawBitmap(bitmapawat, src, dst, null);
    }
    
    public void closeawayGulu(GuluHole gulu,Canvas canvas,Bitmap bitmapclosebaozha,double awaytime)//闭着眼爆炸
    {
    	int coordX=(int) (GuluStar.scalewidth*38*480/320);
    	int coordY=(int) (GuluStar.scaleheight*20*854/480);
    	int frame=0;
    	// These windows meet end to end, unlike awayGulu's. Each frame follows the one before it
    	// after 300*scaletime+awaytime, and nothing is drawn past 600*scaletime+awaytime.
    	if(Tool.backTime(gulu)<300*gulu.getScaletime()+awaytime)
		{
			frame=0;
			baozha(gulu,canvas,bitmapclosebaozha,frame,coordX,coordY);
		}
    	if(Tool.backTime(gulu)>=300*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<400*gulu.getScaletime()+awaytime)
    	{
    		frame=1;
    		baozha(gulu,canvas,bitmapclosebaozha,frame,coordX,coordY);
    	}
		if(Tool.backTime(gulu)>=400*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<=500*gulu.getScaletime()+awaytime)
		{
			frame=2;
			baozha(gulu,canvas,bitmapclosebaozha,frame,coordX,coordY);
		}
		if(Tool.backTime(gulu)>=500*gulu.getScaletime()+awaytime && Tool.backTime(gulu)<=600*gulu.getScaletime()+awaytime)
		{
			frame=3;
			baozha(gulu,canvas,bitmapclosebaozha,frame,coordX,coordY);
		}
    }
    
    public void fivegrow(GuluHole gulu,Canvas canvas,Bitmap bitmapbaihe)
    {
    	// Frame 0 holds for the first 1000*scaletime, then each later frame lasts 300*scaletime.
    	// From 2200*scaletime on no branch matches, so frame falls back to 0.
    	int frame=0;
    	if(Tool.backTime(gulu)<1000*gulu.getScaletime())
		{
			frame=0;
		}
    	else if(Tool.backTime(gulu)>=1000*gulu.getScaletime() && Tool.backTime(gulu)<1300*gulu.getScaletime())
    	{
    		frame=1;
    	}
		else if(Tool.backTime(gulu)>=1300*gulu.getScaletime() && Tool.backTime(gulu)<=1600*gulu.getScaletime())
		{
			frame=2;
		}	
		else if(Tool.backTime(gulu)>=1600*gulu.getScaletime() && Tool.backTime(gulu)<=1900*gulu.getScaletime())
		{
			frame=3;
		}
		else if(Tool.backTime(gulu)>=1900*gulu.getScaletime() && Tool.backTime(gulu)<2200*gulu.getScaletime())
		{
			frame=4;
		}	
    	
    	src.top=0;
    	src.left=(bitmapbaihe.getWidth()*frame)/5;
    	src.right=(bitmapbaihe.getWidth()*(frame+1))/5;
    	src.bottom=bitmapbaihe.getHeight();
    	
    	dst.top=gulu.getY()-bitmapbaihe.getHeight()+baihecoordY;
    	dst.left=gulu.getX()-baihecoordX;
    	dst.right=gulu.getX()+bitmapbaihe.getWidth()/5-baihecoordX;
    	dst.bottom=gulu.getY()+baihecoordY;
    	canvas.drawBitmap(bitmapbaihe, src, dst, null);	
    }
    
    public void fivesmall(GuluHole gulu,Canvas canvas,Bitmap bitmapgulu,int frame)
    {
    	// The bob offset shifts the whole frame vertically, as in afterOut.
    	int x=Tool.upordown(gulu);
    	
    	src.top=0;
    	// frame is 1-based: 1 selects the first of five frames. 0 would give a negative left edge.
    	src.left=(bitmapgulu.getWidth()*(frame-1))/5;
    	src.right=(bitmapgulu.getWidth()*frame)/5;
    	src.bottom=bitmapgulu.getHeight();
    	
    	dst.top=gulu.getY()-bitmapgulu.getHeight()+gululucoordY+x;
    	dst.left=gulu.getX()-gululucoordX;
    	dst.right=gulu.getX()+bitmapgulu.getWidth()/5-gululucoordX;
    	dst.bottom=gulu.getY()+gululucoordY+x;
    	canvas.drawBitmap(bitmapgulu, src, dst, null);
    }
    public void clickmany(GuluHole gulu,Canvas canvas,Bitmap bitmapmany,int frame)
    {
    	// The bob offset applies here too, with the many offsets placing the frame.
    	int x=Tool.upordown(gulu);
    	
    	src.top=0;
    	// frame is 1-based over three frames, as in fivesmall.
    	src.left=(bitmapmany.getWidth()*(frame-1))/3;
    	src.right=(bitmapmany.getWidth()*frame)/3;
    	src.bottom=bitmapmany.getHeight();
    	
    	dst.top=gulu.getY()-bitmapmany.getHeight()+manycoordY+x;
    	dst.left=gulu.getX()-manycoordX;
    	dst.right=gulu.getX()+bitmapmany.getWidth()/3-manycoordX;
    	dst.bottom=gulu.getY()+manycoordY+x;
    	canvas.drawBitmap(bitmapmany, src, dst, null);
    }
    
    public void magnify(GuluHole gulu,Canvas canvas,Bitmap bitmapmagnify)//大眼睛
    {   
		// Same slice, placement and centred 1.2 enlargement as awayGulu's non-flying branch, but
		// with no time limit.
		src.top=0;
		src.left=(bitmapmagnify.getWidth()*2)/3;
		src.right=bitmapmagnify.getWidth();
		src.bottom=bitmapmagnify.getHeight();
		
		dst.top=gulu.getY()-bitmapmagnify.getHeight();
		dst.left=gulu.getX()-coord;
		dst.right=gulu.getX()+bitmapmagnify.getWidth()/3-coord;
		dst.bottom=gulu.getY();
		
		canvas.save();
    	canvas.scale(1.2f,1.2f, gulu.getX()-coord+bitmapmagnify.getWidth()/6, gulu.getY()-bitmapmagnify.getHeight()/2);
		canvas.drawBitmap(bitmapmagnify, src, dst, null);
    	canvas.restore();
    }
    
    public void guluWangClose(GuluHole gulu,Canvas canvas,Bitmap bitmapclose,int coordY,int frame)//鼠王身上的龟路  罩着眼睛
	 {  	
		 src.top=0;
		 // frame is 1-based over three frames. The frame's top edge sits at y+coordY.
		 src.left=(bitmapclose.getWidth()*(frame-1))/3;
		 src.right=(bitmapclose.getWidth()*frame)/3;
		 src.bottom=bitmapclose.getHeight();
    	 	
		 // The left edge is the gulu's x with no horizontal offset, unlike the ground-hole
		 // methods.
		 dst.top=gulu.getY()+coordY;
		 dst.left=gulu.getX();
		 dst.right=gulu.getX()+bitmapclose.getWidth()/3;
		 dst.bottom=gulu.getY()+bitmapclose.getHeight()+coordY;
		 	
		 canvas.drawBitmap(bitmapclose, src, dst, null);
	}   	     

    //鼠王眨眼睛
    public void openWangEyes(GuluHole gulu,Canvas canvas,Bitmap bitmapopeneyes,int coordY,long awaytime)
    {
    	int frame=0;
    	// The 100 here is not scaled by scaletime. Frame 1 shows for 100 after awaytime, otherwise
    	// frame 0.
    	if(Tool.backTime(gulu)>awaytime && Tool.backTime(gulu)<=(awaytime+100))
		{
			frame=1;
		}
		else if(Tool.backTime(gulu)>(awaytime+100))
		{
			frame=0;
		}	
    	src.top=0;
    	src.left=(bitmapopeneyes.getWidth()*frame)/3;
    	src.right=(bitmapopeneyes.getWidth()*(frame+1))/3;
    	src.bottom=bitmapopeneyes.getHeight();
    	
    	// Placed like guluWangClose, so the open and closed eye frames line up over each other.
    	dst.top=gulu.getY()+coordY;
    	dst.left=gulu.getX();
    	dst.right=gulu.getX()+bitmapopeneyes.getWidth()/3;
    	dst.bottom=gulu.getY()+bitmapopeneyes.getHeight()+coordY;
    	canvas.drawBitmap(bitmapopeneyes, src, dst, null);
    }
    
    public void closeWangEyes(GuluHole gulu,Canvas canvas,Bitmap bitmapcloseeyes,int coordY,long awaytime)
    {
    	// Frame 1 until awaytime+100, then frame 2 holds for good.
    	int frame=1;
    	if(Tool.backTime(gulu)>awaytime && Tool.backTime(gulu)<=(awaytime+100))
		{
			frame=1;
		}
		else if(Tool.backTime(gulu)>(awaytime+100))
		{
			frame=2;
		}	    	
    	src.top=0;
    	src.left=(bitmapcloseeyes.getWidth()*frame)/3;
    	src.right=(bitmapcloseeyes.getWidth()*(frame+1))/3;
    	src.bottom=bitmapcloseeyes.getHeight();
    	
    	// The placement matches openWangEyes, so switching between them does not move the eyes.
    	dst.top=gulu.getY()+coordY;
    	dst.left=gulu.getX();
    	dst.right=gulu.getX()+bitmapcloseeyes.getWidth()/3;
    	dst.bottom=gulu.getY()+bitmapcloseeyes.getHeight()+coordY;
    	canvas.drawBitmap(bitmapcloseeyes, src, dst, null);
    }
    
 
}
