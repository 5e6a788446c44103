/*
 * A View that positions itself and shows one bitmap scaled and rotated about its center. The
 * bitmap is framed by a white outline, with a control handle on the rotated bottom-right corner
 * and an optional delete icon on the top-left corner. initView loads the icons and calls setImage.
 * setImage runs computeCorners for the rotated bounding box, builds the drawing matrix, and calls
 * layoutFrame so the view's own bounds sit centered on center. onTouchEvent drags the view with
 * one finger, or scales and rotates it when the touch starts on the control handle, feeding each
 * change back through setImage or setCPoint.
 */
package com.android.ccmt.img.lib.views;

import com.lantenix.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;

public class BaseView extends View
{
	  protected Matrix tempMatrix = new Matrix();  
	    /**
	     * onDraw paints the bitmap with this transform; setImage replaces it on every change.
	     */
	    protected Matrix matrix = new Matrix();  
	    
	    /** 旋转图标中心位置*/
	    protected Point controlHandlePoint;
	    /** 删除图标中心位置*/
	    protected Point deleteHandlePoint;
	
	/**
	 * These are the rotated, scaled bitmap corners in view-local pixels, set by computeCorners;
	 * deleteHandlePoint and controlHandlePoint are these same objects.
	 */
	protected Point cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
	
	/**
	 * This is a caller-supplied index, set by initView and updateBitmap and returned by
	 * getPosition; nothing here interprets it.
	 */
	protected int position;
	
	  /**要显示的图片*/
    protected  Bitmap bitmap;
    /**删除的图标*/  
    protected Bitmap deleteIcon;  
    
    protected Context context;  
  
    /**
     * computeCorners sets these: the offsets shift the rotated corners into a box starting at 0,0,
     * and width and height are that box's size.
     */
    protected int offsetX,offsetY,width,height; 
    
    /**
     * These bound center while dragging; initView sets both from DisplayMetricsHolder's
     * screenWidth.
     */
    private int maxX, maxY;
    
    /**
     * This is the last frame passed to layout() by layoutFrame, in parent coordinates.
     */
    protected int viewWidth,viewHeight,viewLeft,viewTop;  
  

    protected Paint  paint;
   
    /**用来控制缩放和旋转的图标*/  
    protected Bitmap  controlIcon;    
  
     /**将图片的中心作为坐标原点*/
    protected  Point  center;  
      
    /**初始的旋转角度*/  
    protected   float   rotation;  
    
    
    /**触摸事件的判断*/  
    protected   int touchMode = 0;    
    
    /**记录最后触摸的点*/  
    protected   PointF lastTouch=new PointF();  
  
    /**记录当前触摸的点*/  
    protected   PointF currentTouch=new PointF();  
    
    /**临时变量*/  
    protected   PointF tmpPointA=new PointF();  
    protected   PointF tmpPointB=new PointF();  
  
    protected   long lastEventTime = 0;  
    
    /**最后的角度*/  
    protected  double lastAngle=0;  
    
    
    /**初始的缩放比例*/  
    protected  float  initialScale= 1.0f;  
    
    /**默认缩放比例*/
    protected  float  scale= 1.0f;  
    
    /**图标的宽度的一半*/
    protected  int iconHalfWidth=0,iconHalfHeight= 0;  
    /**是否可以拖动*/
    protected boolean canDrag = true;

    protected BaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected static double radiansToDegrees(double radians)
    {
    	return radians * 180 / Math.PI;  
    }

    /**
     * Rotates point about mCenter by angle degrees and returns a new Point rounded to whole
     * pixels. It first overwrites the argument with its offset from mCenter, so callers must not
     * reuse that Point. The polar angle comes from asin of one component, with 90, 180 or 270
     * degrees added per quadrant. Example: mCenter (0,0), point (10,0) and angle 90 give arc 0
     * turned to 90 degrees, so the result is (0,10), a clockwise turn on a y-down screen.
     */
    protected static Point rotatePoint(Point mCenter, Point point, float angle)
    {
        point.x=point.x-mCenter.x;
        point.y=point.y-mCenter.y;
                
         double length= Math.sqrt(point.x*point.x+point.y*point.y);   
         Point result= new Point();   
         // A point on the center has no angle, so mCenter itself is returned, not a copy.
         if( point.x==0&&point.y==0)  
             return mCenter;   
         double arc=0;
         if( point.x>=0&&point.y>=0)  
         {  
           arc=Math.asin(point.y/length);   
         }  
         else   if( point.x<0&&point.y>=0)  
         {  
           arc=Math.asin(Math.abs(point.x)/length);   
           arc=arc+Math.PI/2;   
         }  
         else   if( point.x<0&&point.y<0)  
         {  
           arc=Math.asin(Math.abs(point.y)/length);   
           arc=arc+Math.PI;   
         }  
         else   if( point.x>=0&&point.y<0)  
         {  
           arc=Math.asin(point.x/length);   
           arc=arc+Math.PI*3/2;   
         }  
           
         arc=degreesToRadians(radiansToDegrees(arc)+angle);   
           
         result.x=(int)Math.round(length*Math.cos(arc));   
         result.y=(int)Math.round(length*Math.sin(arc));   
           
         result.x+= mCenter.x;   
         result.y+= mCenter.y;   
         return result;   
    }

    protected static double degreesToRadians(double degrees)
    {
    	return degrees * Math.PI / 180;
   }
    
    /** 两点间距离 */
    @SuppressLint("FloatMath")
    protected float distanceBetween(float p1x, float p1y, float p2x,float p2y){ 
        float x = p1x-p2x;  
        float y= p1y-p2y;  
        return FloatMath.sqrt(x * x + y * y);  
    }
     
    /**
     * touchEvent事件的判断
     * @param x,y   坐标
     * @return 1 删除图标，2 控制图标，0 其他
     */
    protected  int hitControlIndex(int x, int y)
    {  
    	// Squared distances are compared with iconHalfWidth squared, so each handle is a circle of
    	// half the icon's width. Delete is tested first and wins where the two circles overlap.
    	// Example: iconHalfWidth 20 and a touch 15 px right and 10 px below the control point give
    	// 225 + 100 = 325 < 400, so the result is 2. computeCorners must have run first, or the
    	// handle points are null.
    	int deleteDistanceSq =(x - deleteHandlePoint.x) * (x - deleteHandlePoint.x)+ (y - deleteHandlePoint.y) * (y - deleteHandlePoint.y);
    	int controlDistanceSq = (x - controlHandlePoint.x) * (x - controlHandlePoint.x)+ (y - controlHandlePoint.y) * (y - controlHandlePoint.y);
    	System.out.println("kk1:"+deleteDistanceSq+"  kk2:"+controlDistanceSq+"  x,y"+x+"|"+y);
        if( deleteDistanceSq < iconHalfWidth*iconHalfWidth)  
            return 1;  
       else if (controlDistanceSq < iconHalfWidth*iconHalfWidth) {  
            return 2;  
        }  
        return 0;  
    }

    /** 直线p11-p12与直线p21-p22的交点 */
    protected Point lineIntersection(Point p11, Point p12, Point p21, Point p22)
    {  
        // Solves both lines in parametric form, where num/den is the fraction along p21-p22 at
        // which the lines meet, and truncates the result to int. Parallel or coincident lines make
        // den 0, so the division yields Infinity or NaN before the cast.
        Point crossPoint=new Point(0,0);  
        
        double num=(p12.y-p11.y)*(p11.x-p21.x)-(p12.x-p11.x)*(p11.y-p21.y);  
        double den=(p12.y-p11.y)*(p22.x-p21.x)-(p12.x-p11.x)*(p22.y-p21.y);  
        
        crossPoint.x=(int)(p21.x+(p22.x-p21.x)*num/den);  
        crossPoint.y=(int)(num*(p22.y-p21.y)/den+p21.y);  
        return crossPoint;  
    }

    /**
     * 回收bitmap
     */
    public void recycleBitmaps() {
        // Drawing a recycled Bitmap throws, so call this only once the view no longer draws.
        BitmapRecycler.recycle(bitmap);
        BitmapRecycler.recycle(deleteIcon);
        BitmapRecycler.recycle(controlIcon);
        System.gc();
    }

    /**
     * The box grows by half an icon on every side so the handles drawn on the corners fit inside
     * the view. Example: w 200, h 100, half icon size 20, left 50 and top 60 give layout(30, 40,
     * 270, 180).
     */
    protected void layoutFrame(int w, int h, int left, int top)
    {
        int width = w + iconHalfWidth * 2;
        int height = h + iconHalfHeight * 2;
        left -= iconHalfWidth;
        top -= iconHalfHeight;
        viewWidth = width;  
        viewHeight = height;  
        viewLeft = left;  
        viewTop = top;  
        layout(viewLeft, viewTop, viewLeft + viewWidth, viewTop + viewHeight);
    }

    /**
     * The four corners are rotated about the rectangle's middle, and their bounding box becomes
     * width and height. The corners are then moved so that box starts at 0,0, half an icon in from
     * the view edge. Example: (0,0)-(100,50) at 90 degrees rotates about (50,25) to x 25..75 and y
     * -25..75. That gives width 50 and height 100, and offsetX -25 and offsetY 25.
     */
    protected void computeCorners(int x1, int y1, int x2, int y2, float angle)
    {
        Point p1 = new Point(x1, y1);
        Point p2 = new Point(x2, y1);
        Point p3 = new Point(x2, y2);
        Point p4 = new Point(x1, y2);
        Point mCenter = new Point((x1 + x2) / 2, (y1 + y2) / 2); 
        cornerTopLeft = rotatePoint(mCenter, p1, angle);
        cornerTopRight = rotatePoint(mCenter, p2, angle);
        cornerBottomRight = rotatePoint(mCenter, p3, angle);
        cornerBottomLeft = rotatePoint(mCenter, p4, angle);
        
        // These locals shadow the width and height fields, which are assigned only at the end.
        int maxCornerX, minCornerX, maxCornerY, minCornerY, width, height;
        
        maxCornerX = cornerTopLeft.x;
        if (cornerTopRight.x > maxCornerX) {
            maxCornerX = cornerTopRight.x;
        }
        if (cornerBottomRight.x > maxCornerX) {
            maxCornerX = cornerBottomRight.x;
        }
        if (cornerBottomLeft.x > maxCornerX) {
            maxCornerX = cornerBottomLeft.x;
        }
        
        minCornerX = cornerTopLeft.x; 
        if (cornerTopRight.x < minCornerX) {
            minCornerX = cornerTopRight.x;
        }
        if (cornerBottomRight.x < minCornerX) {
            minCornerX = cornerBottomRight.x;
        }
        if (cornerBottomLeft.x < minCornerX) {
            minCornerX = cornerBottomLeft.x;
        }
        
        width = maxCornerX - minCornerX;
        
        maxCornerY = cornerTopLeft.y;
        if (cornerTopRight.y > maxCornerY) {
            maxCornerY = cornerTopRight.y;
        }
        if (cornerBottomRight.y > maxCornerY) {
            maxCornerY = cornerBottomRight.y;
        }
        if (cornerBottomLeft.y > maxCornerY) {
            maxCornerY = cornerBottomLeft.y;
        }
        
        minCornerY = cornerTopLeft.y; 
        if (cornerTopRight.y < minCornerY) {
            minCornerY = cornerTopRight.y;
        }
        if (cornerBottomRight.y < minCornerY) {
            minCornerY = cornerBottomRight.y;
        }
        if (cornerBottomLeft.y < minCornerY) {
            minCornerY = cornerBottomLeft.y;
        }
        
        height = maxCornerY - minCornerY;
        
        // The diagonals cross at the rectangle's middle, so the offsets center the rotated shape
        // inside its bounding box.
        Point mP5 = lineIntersection(cornerBottomLeft, cornerTopRight, cornerTopLeft, cornerBottomRight);
        offsetX = width / 2 - mP5.x;
        offsetY = height / 2 - mP5.y;
        
        cornerTopLeft.x= cornerTopLeft.x + offsetX + iconHalfWidth;  
        cornerTopRight.x= cornerTopRight.x + offsetX + iconHalfWidth;  
        cornerBottomRight.x= cornerBottomRight.x + offsetX + iconHalfWidth;  
        cornerBottomLeft.x= cornerBottomLeft.x + offsetX + iconHalfWidth;  
      
       cornerTopLeft.y= cornerTopLeft.y + offsetY + iconHalfHeight;  
       cornerTopRight.y= cornerTopRight.y + offsetY + iconHalfHeight;  
       cornerBottomRight.y= cornerBottomRight.y + offsetY + iconHalfHeight;  
       cornerBottomLeft.y= cornerBottomLeft.y + offsetY + iconHalfHeight;  
       
        this.width = width;
        this.height = height;
        
        deleteHandlePoint = cornerTopLeft; 
        controlHandlePoint = cornerBottomRight; 
    }
    
    /**
     * A null bitmap is ignored. The matrix, corners and frame are not recomputed, so they keep the
     * earlier bitmap's size.
     */
    protected void updateBitmap(Bitmap b, int position)
    {
        if(b != null) {
            this.position = position;
            bitmap = b;
            postInvalidate();
        }
    }

    protected void initView(Bitmap bmp, int cWidth, int cHeight, boolean del, int position)
    {
    	
        this.context = getContext(); 
        paint = new Paint();
        paint.setAntiAlias(true);  
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        maxX = DisplayMetricsHolder.getInstance(getContext()).screenWidth;  
        maxY = DisplayMetricsHolder.getInstance(getContext()).screenWidth;
        
        this.bitmap = bmp;
        if (del) {
            deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.edit_del);
        }

        // The control icon is decoded before setImage because computeCorners and layoutFrame read
        // iconHalfWidth and iconHalfHeight from it. deleteIcon stays null unless del is set, and
        // onDraw then skips it.
        controlIcon = BitmapFactory.decodeResource(getResources(), R.drawable.edit_control);
        iconHalfWidth = controlIcon.getWidth() / 2; 
        iconHalfHeight = controlIcon.getHeight() / 2;
        
                      
        // cWidth and cHeight become the center point; rotation and scale are the current field
        // values, which are 0 and 1 on a fresh view.
        setImage(this.bitmap, new Point(cWidth, cHeight), rotation, scale);
        this.position = position;
    }

    protected void setImage(Bitmap bitmap, Point center, float rotation, float scale)
    {
        this.bitmap= bitmap;  
        this.center= center;  
        this.rotation= rotation;  
        this.scale= scale;          
        // bitmap must be non-null here; the corner box uses the scaled size truncated to int.
        this.computeCorners(0, 0, (int)(this.bitmap.getWidth() * this.scale), (int)(this.bitmap.getHeight() * this.scale), rotation);

        matrix= new Matrix();  
          
        // The matrix scales from the origin, rotates about the scaled bitmap's middle, then shifts
        // by the offset plus the icon margin. That order makes the drawn image line up with the
        // corners from computeCorners.
        matrix.setScale(scale, scale);  
        matrix.postRotate(rotation % 360,  
        this.bitmap.getWidth()*scale/2,  this.bitmap.getHeight()*scale/2);  
        matrix.postTranslate( offsetX + iconHalfWidth,  offsetY + iconHalfHeight);  
        this.layoutFrame(width, height, this.center.x- width / 2, this.center.y- height / 2);  
          
        this.postInvalidate();  
   }

    public int getPosition()
    {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) { 
        super.onDraw(canvas); 
      
        canvas.drawBitmap(bitmap,matrix,paint);
        if (canDrag) {
             canvas.drawLine(cornerTopLeft.x,cornerTopLeft.y,cornerTopRight.x,cornerTopRight.y,paint);              
             canvas.drawLine(cornerTopRight.x,cornerTopRight.y,cornerBottomRight.x,cornerBottomRight.y,paint);              
             canvas.drawLine(cornerBottomRight.x,cornerBottomRight.y,cornerBottomLeft.x,cornerBottomLeft.y,paint);              
             canvas.drawLine(cornerBottomLeft.x,cornerBottomLeft.y,cornerTopLeft.x,cornerTopLeft.y,paint);
             
             if(deleteIcon!=null)
             {   
                 canvas.drawBitmap(deleteIcon,deleteHandlePoint.x- iconHalfWidth,deleteHandlePoint.y- iconHalfHeight,paint);
             }
           canvas.drawBitmap(controlIcon,controlHandlePoint.x- iconHalfWidth,controlHandlePoint.y- iconHalfHeight,paint); 
        }
        // Laying out again on each draw keeps the frame centered on center.
        layoutFrame(width, height, center.x - width / 2, center.y - height / 2);
    }


    /**
     * The measured size is about a fifth of the bitmap plus one icon, for example 140 by 100 for a
     * 40x40 icon and a 500x300 bitmap. The bounds actually used come from layout() in layoutFrame.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
    {  
        int thumbWidth = (int)(iconHalfWidth + bitmap.getWidth()*0.2f + controlIcon.getWidth()/2);  
        int thumbHeight = (int)(iconHalfHeight + bitmap.getHeight()*0.2f + controlIcon.getHeight()/2);  
        this.setMeasuredDimension(thumbWidth,thumbHeight);  
    }

    /**
     * touchMode is 0 when idle, 1 while dragging and 4 while scaling and rotating. Points are kept
     * in parent coordinates by adding viewLeft and viewTop, because the view moves under the
     * finger. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {  
      int index = -1;  
      switch (event.getAction() & MotionEvent.ACTION_MASK) {  
      case MotionEvent.ACTION_DOWN:  
                lastTouch.set(event.getX() + viewLeft, event.getY() + viewTop);  
                
                // The hit test uses view-local coordinates, like the handle points; a result of 1
                // or 0 both start a drag.
                index = hitControlIndex((int)event.getX(),(int)event.getY());  
               
                    if(index==2)  
                    {  
                    	System.out.println("点中了控件yidong："+event.getX()+"|"+event.getY());
                        touchMode= 4;  
                    }  
                    else
                    {  
                        touchMode = 1;  
                    }                 
                break;  
      case MotionEvent.ACTION_UP:  
      case MotionEvent.ACTION_POINTER_DOWN:  
      case MotionEvent.ACTION_POINTER_UP:  
                // A second finger going down or up ends the gesture; moves do nothing until the
                // next ACTION_DOWN.
                touchMode= 0;  
                break;  
      case MotionEvent.ACTION_MOVE:  
                  
                if(touchMode== 4)                  
                {  
                	 currentTouch.set(event.getX() + viewLeft, event.getY() + viewTop);                  
                     
                    
                      // sf is the touch's distance from center over half the unscaled bitmap's
                      // diagonal, so it is absolute rather than relative to the last move.
                      // Example: a 300x400 bitmap has half-diagonal 250, so a touch 500 px from
                      // center gives sf 2.
                      float d=(float)Math.sqrt((bitmap.getWidth()*bitmap.getWidth()+bitmap.getHeight()*bitmap.getHeight())/4.0f);  
                      float sf=(float)Math.sqrt((currentTouch.x-center.x)*(currentTouch.x-center.x)+(currentTouch.y-center.y)*(currentTouch.y-center.y))/d
                    		  ;  
                           
                      
                      double in=this.distanceBetween(lastTouch.x, lastTouch.y, center.x, center.y);  
                      double ab=this.distanceBetween(currentTouch.x, currentTouch.y, lastTouch.x, lastTouch.y);  
                      double out=this.distanceBetween(currentTouch.x, currentTouch.y, center.x, center.y);  
                          
                      // The law of cosines on center, last touch and current touch gives the
                      // unsigned angle turned since the last event. Float rounding can push cosB
                      // just above 1, where acos would return NaN.
                      double cosB=(in*in+out*out-ab*ab)/(2.0*in*out);  
                      
                      if(cosB>1)  
                      {
                          System.out.println(" sf:"+sf+" cosB:"+cosB);  
                          cosB=1;  
                      }  
                  
                      float LtoG=(float)(Math.acos(cosB)/Math.PI*180);  
                        
                       
                      // The branches below decide whether to negate LtoG by comparing the old and
                      // new radius vectors; the Y names hold x differences and the X names y
                      // differences.
                      float Y1 = lastTouch.x- center.x;  
                      float Y2 = currentTouch.x-center.x;  
                      float X1 = lastTouch.y- center.y;  
                      float X2 = currentTouch.y-center.y;  
                      if(Y1==0)  
                      {  
                          if(Y2>0&& X1>=0&&X2>=0)  
                               LtoG=-LtoG;  
                          else if(Y2<0&& X1<0&&X2<0)  
                              LtoG=-LtoG;  
                      }  
                      else if(Y2==0)  
                      {  
                          if(Y1<0&& X1>=0&&X2>=0)  
                               LtoG=-LtoG;  
                          else if(Y1>0&& X1<0&&X2<0)  
                              LtoG=-LtoG;  
                      }  
                      else if(Y1!=0&&Y2!=0&&X1/ Y1<X2/ Y2)  
                      {                            
                           if(Y1<0&& Y2>0&& X1>=0&&X2>=0)   
                           { LtoG=-LtoG;  }
                           else if(Y2<0&& Y1>0&& X1<0&&X2<0)                             
                 			{  
                           LtoG=-LtoG;  }
                      }  
                      else   
                     {
					if (!(Y2 < 0 && Y1 > 0 && X1 >= 0 && X2 >= 0)
							&& !(Y2 > 0 && Y1 < 0 && X1 < 0 && X2 < 0)) {
						LtoG = -LtoG;
					}
				}  

                      lastTouch.x=currentTouch.x;  
                      lastTouch.y=currentTouch.y; 
                        
                                    
                      // Scale is kept in [0.1, 3]: anything below 0.1 becomes 0.1 and anything
                      // from 3 up becomes 3.
                      if(sf < 0.1f)
                      {
                    	  sf = 0.1f;
                      }
                      else if(sf >= 3)
                      {
                    	  sf = 3f;
                      }
                    
                      // setImage stores LtoG + rotation back into rotation, so the angle
                      // accumulates over moves, while sf replaces the scale outright.
                      this.setImage(bitmap, this.center, LtoG+rotation, sf);

                  }  
  
                  
                  if( touchMode== 1) {  
                	  currentTouch.set(event.getX() + viewLeft, event.getY() + viewTop);                  
                     
                      // center moves by the finger's delta and is then clamped to 0..maxX and
                      // 0..maxY; it is changed in place, so setCPoint receives the same object.
                      center.x+= currentTouch.x-lastTouch.x;  
                      center.y+= currentTouch.y-lastTouch.y; 
                        
                      lastTouch.x=currentTouch.x;  
                      lastTouch.y=currentTouch.y; 
                      Log.i("BaseView", "拖动中心点：x=="+center.x+"   y==="+center.y);
                      if(center.x < 0) {
                    	  center.x =0;
                      }
                      if(center.x > maxX) {
                    	  center.x =maxX;
                      }
                      if(center.y < 0) {
                    	  center.y =0;
                      }
                      if(center.y > maxY) {
                    	  center.y =maxY;
                      }
                      setCPoint(center);
                 }  
                break;  
      }  
      return true;  
   }  
    
    /**
     * Only the frame moves; the matrix and corners are view-local, so repositioning needs no
     * recompute.
     */
    protected void setCPoint(Point point){
    	this.center= point;  
    	this.layoutFrame(width, height, this.center.x- width / 2, this.center.y- height / 2);
    }

	/**
	 * Only onDraw reads canDrag, to hide or show the outline and handles; onTouchEvent does not
	 * check it.
	 */
	public void setCanDrag(boolean canDrag) {
		this.canDrag = canDrag;
		postInvalidate();
	}
}
