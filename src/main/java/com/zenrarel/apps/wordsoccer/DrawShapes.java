/*
 * A View that draws one shape chosen by mChoice_ at coordinates fixed when it is constructed.
 * onDraw builds a new paint or drawable on each call. Choice 0 draws a rounded rectangle within
 * the bounds. Choice 1 floods the canvas. Choices 2 to 4 draw thick round-capped lines. For lines,
 * the stored Y values are used as canvas x and the X values as canvas y.
 */
package com.zenrarel.apps.wordsoccer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

public class DrawShapes extends View {  
    private ShapeDrawable mDrawable_;
    private int mStartX_;
	private int mStartY_;
	private int mEndX_;
	private int mEndY_;
	/**
	 * Choices 0 to 4 each select a branch of onDraw. Any other value draws nothing.
	 */
	private int mChoice_;
   
	public DrawShapes(Context context,int startX,int startY,int endX,int endY,int chkResult) {
            super(context);
            mStartX_ = startX;
			mStartY_ = startY;
			mEndX_ = endX;
			mEndY_ = endY;
            mChoice_ = chkResult;
            setFocusable(true);  
    }  
  
    protected void onDraw(Canvas canvas) { 
        switch (mChoice_) {  
	          case 0: {  
	        	  		// Eight radii, an x and a y for each of the four corners, all set to 8
	        	  		// pixels.
	        	  		float outerR[] = new float[] { 8, 8, 8, 8, 8, 8, 8, 8 };
	        	  		mDrawable_ = new ShapeDrawable(new RoundRectShape(outerR, null, null));
	        	  		mDrawable_.getPaint().setAlpha(255);
	        	  		// setColor replaces the whole ARGB value, so the 0xcc alpha here takes the
	        	  		// place of the earlier 255.
	        	  		mDrawable_.getPaint().setColor(0xccfa5858);
	        	  		mDrawable_.setBounds(mStartX_, mStartY_, mEndX_,mEndY_ );
	        	  		mDrawable_.draw(canvas);
	        	  		break;  
	          			}  
	          
	          case 1: {  
	        	  		Paint paint = new Paint();
	        	  		paint.setStyle(Paint.Style.FILL);
	        	  		paint.setColor(0xccfa5858);
	        	  		// drawPaint fills the canvas's whole clip area with the translucent
	        	  		// colour, not just a bounded shape.
	        	  		canvas.drawPaint(paint);
	        	  		canvas.drawLine(10, 10, 30, 30, paint);
	        	  		break;  
	            	  }  
	          
	          case 2: {  
	        	  		Paint paint = new Paint();
	        	  		paint.setStyle(Paint.Style.FILL);
	        	  		paint.setARGB(150, 195, 194, 194);
	        	  		paint.setAntiAlias(true);
	        	  		paint.setStrokeCap(Paint.Cap.ROUND);
	        	  		paint.setStrokeWidth(20);
	        	  		// Axes are swapped and offsets added. With startX=100 and startY=40, the
	        	  		// line starts at canvas point (52, 114).
	        	  		canvas.drawLine(mStartY_+12, mStartX_+14, mEndY_+12, mEndX_+14, paint);
	        	  		break; 
	          			} 
	          case 3: {  
	        	  		Paint paint = new Paint();
	        	  		paint.setStyle(Paint.Style.FILL);
	        	  		paint.setARGB(150, 237, 243, 38);
	        	  		paint.setStrokeCap(Paint.Cap.ROUND);
	        	  		paint.setAntiAlias(true);
	        	  		paint.setStrokeWidth(20);
	        	  		// The start point moves by (+10, +14), while the end point moves by (-2,
	        	  		// -2).
	        	  		canvas.drawLine(mStartY_+10, mStartX_+14, mEndY_-2, mEndX_-2, paint);
	        	  		break; 
	          			}  
	          
	          case 4: {
	        	  		Paint paint = new Paint();
	        	  		paint.setStyle(Paint.Style.FILL);
	        	  		paint.setColor(Color.parseColor("#E71951"));
	        	  		paint.setAntiAlias(true);
	        	  		paint.setStrokeCap(Paint.Cap.ROUND);
	        	  		// The stroke is 4 pixels when PlayGame.mainheight is below 500, and 6
	        	  		// pixels otherwise.
	        	  		if(PlayGame.mainheight < 500)
	        	  		{
	        	  			paint.setStrokeWidth(4);
		        	  		canvas.drawLine(mStartY_, mStartX_, mEndY_, mEndX_, paint);
	        	  		}
	        	  		else
	        	  		{
	        	  			paint.setStrokeWidth(6);
		        	  		canvas.drawLine(mStartY_, mStartX_, mEndY_, mEndX_, paint);
	        	  			
	        	  		}
	        	  		break; 
	          			}
	          	  
           		}  
       
    }  

  }
