/*
 * Draws one cell of a sprite sheet to a canvas: shuziBitmap takes column grow of all equal
 * columns, the other two take row grow of two or three rows. All three reuse the static src and
 * dst rectangles and overwrite both on each call.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class ViewTool {
       static Rect src=new Rect();
       static Rect dst=new Rect();
          public static void shuziBitmap(int x,int y,Canvas canvas,
                                              Bitmap bitmap,int grow,int all){
              src.top=0;
              // Example: width 100, all 10, grow 3 gives a source strip from 30 to 40, drawn 10
              // wide at x.
              src.left=bitmap.getWidth()*grow/all;
              src.right=bitmap.getWidth()*(grow+1)/all;
              src.bottom=bitmap.getHeight();
              dst.top=y;
              dst.left=x;
              dst.right=bitmap.getWidth()/all+x;
              dst.bottom=bitmap.getHeight()+y;
              canvas.drawBitmap(bitmap, src, dst, null);
             
          }
    
        public static void divisionTwoBitmap(int x,int y,Canvas canvas,
                Bitmap bitmap,int grow){
            // Height 80 with grow 1 takes rows 40 to 80 and draws them 40 high at y; grow 0 takes
            // the top half.
            src.top=bitmap.getHeight()*grow/2;
            src.left=0;
            src.right=bitmap.getWidth();
            src.bottom=bitmap.getHeight()*(grow+1)/2;
            dst.top=y;
            dst.left=x;
            dst.right=bitmap.getWidth()+x;
            dst.bottom=bitmap.getHeight()/2+y;
            canvas.drawBitmap(bitmap, src, dst, null);
        }
        
        public static void divisionThreeBitmap(int x,int y,Canvas canvas,
                Bitmap bitmap,int grow){
            // Thirds of the height, so grow runs from 0 to 2.
            src.top=bitmap.getHeight()*grow/3;
            src.left=0;
            src.right=bitmap.getWidth();
            src.bottom=bitmap.getHeight()*(grow+1)/3;
            dst.top=y;
            dst.left=x;
            dst.right=bitmap.getWidth()+x;
            dst.bottom=bitmap.getHeight()/3+y;
            canvas.drawBitmap(bitmap, src, dst, null);
        }
}
