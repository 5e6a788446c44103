/*
 * Draws a draggable, rotatable and scalable bubble bitmap with text fitted inside it, and turns
 * touches into drag, rotate-and-scale, delete, tap and text-edit events. setup must run first: it
 * loads the control icon whose half size pads every bounds calculation, then setImageBitmap
 * rebuilds the rotated corners, the bitmap matrix and the view box. onDraw draws the bitmap,
 * refits the text to the bubble's inset area and draws it rotated about the center of the box.
 */
package com.android.ccmt.img.lib.views.cctext;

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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import com.android.ccmt.img.lib.callback.BubbleListener;
import com.android.ccmt.img.lib.model.BubbleParams;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CCBubbleTextView
 * @Description: 自定义气泡
 */
public class CCBubbleTextView extends View {

	/**
	 * Bubble center in the same space as viewX and viewY. Drags move this Point object in place.
	 */
	public Point centerPoint;
	Context context;
	Bitmap sourceBitmap;
	Bitmap deleteBitmap;
	Bitmap controlBitmap;
	Paint paint;
	Matrix matrix = new Matrix();
	Matrix auxMatrix = new Matrix();
	public int viewWidth, viewHeight, viewX, viewY;
	/**
	 * 0 means no gesture, 1 means dragging, and 4 means rotating and scaling from the bottom-right
	 * handle.
	 */
	int touchMode = 0;
	/**
	 * Kept in centerPoint's space by adding viewX and viewY to the event coordinates, so drag
	 * deltas stay correct while the view itself moves.
	 */
	PointF lastTouchPoint = new PointF();
	PointF currentTouchPoint = new PointF();
	PointF spareTouchPoint = new PointF();
	PointF spareTouchPointB = new PointF();
	long unusedTime = 0;
	double unusedAngle = 0;
	float unusedScale = 1.0f;
	/**
	 * Rotated corners in view-local coordinates. deleteHandle and rotateHandle are the same
	 * objects as topLeft and bottomRight.
	 */
	Point topLeft, topRight, bottomLeft, bottomRight, rotateHandle,
			deleteHandle;
	int boundsWidth, boundsHeight, offsetX, offsetY;
	public float rotation, scale = 1.0f;
	/**
	 * 控件中心到边缘
	 */
	public int controlHalfWidth = 0;
	public int controlHalfHeight = 0;

	private boolean canDrag = true;
	private long lastClickTime;
	

	/**
	 * Built by fitTextSize and drawn by drawText, so the text must be fitted before it is drawn.
	 */
	private StaticLayout textLayout = null;
	private String text = "输入文字";
	private BubbleListener callback;
	TextPaint textPaint;
	/**
	 * Text-area insets measured in a 600-unit reference square, which the layout and hit-test code
	 * multiply by scale.
	 */
	private BubbleParams bubbleParams;
	private OnBubbleClickListener clickListener;
	public CCBubbleTextView(Context context) {
		this(context, null);
	}

	public CCBubbleTextView(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public static double toDegrees(double radians) {
		return (radians * 180) / Math.PI;
	}

	@SuppressLint("FloatMath")
	private float distance(float x, float y, float x2, float y2) {
		float x3 = x - x2;
		float y3 = y - y2;
		return FloatMath.sqrt(x3 * x3 + y3 * y3);
	}

	/**
	 * Returns a new Point turned angleDex degrees about center, but first subtracts center from
	 * the passed point in place. A point equal to center returns the center object itself. asin
	 * covers only a quarter turn, so the angle is rebuilt per quadrant. Example: center (0,0),
	 * point (10,0) and 90 degrees give r 10, a 0 and the result (0,10), which is a clockwise turn
	 * on screen, like Matrix.postRotate.
	 */
	public static Point rotatePoint(Point center, Point point, float angleDex) {
		// 绕远点旋转,获取新的坐标点
		point.x -= center.x;
		point.y -= center.y;
		double r;
		double a = 0;
		Point np = new Point();
		r = Math.sqrt(point.x * point.x + point.y * point.y);
		if (point.x != 0 || point.y != 0) {
			if (point.x >= 0 && point.y >= 0) {
				a = Math.asin(point.y / r);
			} else if (point.x < 0 && point.y >= 0) {
				a = Math.asin(Math.abs(point.x) / r) + Math.PI / 2;
			} else if (point.x < 0 && point.y < 0) {
				a = Math.asin(Math.abs(point.y) / r) + Math.PI;
			} else if (point.x >= 0 && point.y < 0) {
				a = Math.asin(point.x / r) + 3 * Math.PI / 2;
			}
			a = toRadians(toDegrees(a) + angleDex);// 弧度换算为度,加上旋转角度,再换算为弧度
			np.x = (int) Math.round(r * Math.cos(a));
			np.y = (int) Math.round(r * Math.sin(a));
			np.x += center.x;
			np.y += center.y;
			return np;
		} else {
			return center;
		}
	}

	public static double toRadians(double degrees) {
		return (degrees * Math.PI) / 180;
	}

	/**
	 * Returns 1 within controlHalfWidth of the delete handle, 2 within that radius of the rotate
	 * handle, and 0 otherwise, comparing squared distances. Delete wins where both match. x and y
	 * are view-local, as from event.getX().
	 */
	public int hitHandle(int x, int y) {
		int dist1 = (x - deleteHandle.x) * (x - deleteHandle.x)
				+ (y - deleteHandle.y) * (y - deleteHandle.y);
		int dist2 = (x - rotateHandle.x) * (x - rotateHandle.x)
				+ (y - rotateHandle.y) * (y - rotateHandle.y);
		if (dist1 < (controlHalfWidth * controlHalfWidth))
			return 1;
		if (dist2 < (controlHalfWidth * controlHalfWidth))
			return 2;
		return 0;
	}

	/**
	 * Intersects line ab with line cd and truncates the result to int. Callers pass the two
	 * diagonals to get the box center: (0,10)-(10,0) with (0,0)-(10,10) gives f1 -100, f2 -200 and
	 * the point (5,5).
	 */
	public Point lineIntersection(Point a, Point b, Point c, Point d) {
		Point intersectionPoint = new Point(0, 0);
		double ax, by;
		double f1, f2;
		f1 = (b.y - a.y) * (a.x - c.x) - (b.x - a.x) * (a.y - c.y);
		f2 = (b.y - a.y) * (d.x - c.x) - (b.x - a.x) * (d.y - c.y);
		ax = c.x + (d.x - c.x) * f1 / f2;
		by = f1 * (d.y - c.y) / f2 + c.y;
		intersectionPoint.x = (int) ax;
		intersectionPoint.y = (int) by;
		return intersectionPoint;
	}

	/**
	 * Turns the rectangle's corners about its center, measures the axis-aligned box around them,
	 * then shifts the corners so their center sits in the middle of that box plus the control
	 * padding. Example: 100x50 at 90 degrees gives corners spanning x 25..75 and y -25..75, which
	 * is a 50x100 box. The center (50,25) then yields offsetX -25 and offsetY 25.
	 */
	public void layoutCorners(int left, int top, int right, int bottom,
			float angle) {
		Point tleft = new Point(left, top);
		Point tright = new Point(right, top);
		Point bright = new Point(right, bottom);
		Point bleft = new Point(left, bottom);
		Point poscentre = new Point((left + right) / 2, (top + bottom) / 2);
		topLeft = rotatePoint(poscentre, tleft, angle);
		topRight = rotatePoint(poscentre, tright, angle);
		bottomRight = rotatePoint(poscentre, bright, angle);
		bottomLeft = rotatePoint(poscentre, bleft, angle);
		int adjustedWidth = 0;
		if (topLeft.x > topRight.x)
			adjustedWidth = topLeft.x;
		else
			adjustedWidth = topRight.x;
		if (bottomRight.x > adjustedWidth)
			adjustedWidth = bottomRight.x;
		if (bottomLeft.x > adjustedWidth)
			adjustedWidth = bottomLeft.x;
		left = topLeft.x;
		if (topRight.x < left)
			left = topRight.x;
		if (bottomRight.x < left)
			left = bottomRight.x;
		if (bottomLeft.x < left)
			left = bottomLeft.x;
		adjustedWidth = adjustedWidth - left;
		int adjustedHeight = 0;
		if (topLeft.y > topRight.y)
			adjustedHeight = topLeft.y;
		else
			adjustedHeight = topRight.y;
		if (bottomRight.y > adjustedHeight)
			adjustedHeight = bottomRight.y;
		if (bottomLeft.y > adjustedHeight)
			adjustedHeight = bottomLeft.y;
		top = topLeft.y;
		if (topRight.y < top)
			top = topRight.y;
		if (bottomRight.y < top)
			top = bottomRight.y;
		if (bottomLeft.y < top)
			top = bottomLeft.y;
		adjustedHeight = adjustedHeight - top;
		Point co = lineIntersection(bottomLeft, topRight, topLeft, bottomRight);
		offsetX = adjustedWidth / 2 - co.x;
		offsetY = adjustedHeight / 2 - co.y;
		topLeft.x += offsetX + controlHalfWidth;
		topRight.x += offsetX + controlHalfWidth;
		bottomRight.x += offsetX + controlHalfWidth;
		bottomLeft.x += offsetX + controlHalfWidth;
		topLeft.y += offsetY + controlHalfHeight;
		topRight.y += offsetY + controlHalfHeight;
		bottomRight.y += offsetY + controlHalfHeight;
		bottomLeft.y += offsetY + controlHalfHeight;
		boundsWidth = adjustedWidth;
		boundsHeight = adjustedHeight;
		deleteHandle = topLeft;
		rotateHandle = bottomRight;
	}

	/**
	 * controlHalfWidth and controlHalfHeight are set before setImageBitmap because layoutCorners
	 * pads with them. The text is stored and fitted afterwards. The delete icon loads only when
	 * selectable is true. Color.parseColor throws IllegalArgumentException for a color string it
	 * does not recognise.
	 */
	public void setup(Bitmap bitmap, int x, int y, boolean selectable,
			float angle, BubbleParams bubbleParams, String text, float scale) {
		this.context = getContext();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2.0f);
		// 初始化画笔
		textPaint = new TextPaint();
		textPaint.setColor(Color.parseColor(bubbleParams.getColor()));
		textPaint.setTextSize(12.0f);
		textPaint.setAntiAlias(true);
		
		this.sourceBitmap = bitmap;
		this.bubbleParams = bubbleParams;
		if (selectable) {
			this.deleteBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.edit_del);
		}
		this.controlBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.edit_control);
		this.controlHalfWidth = controlBitmap.getWidth() / 2;
		this.controlHalfHeight = controlBitmap.getHeight() / 2;
		this.scale = scale;
		setImageBitmap(this.sourceBitmap, new Point(x, y), angle, scale);
		this.text = text;
		fitTextSize();
	}

	/**
	 * Rotates the canvas about the box center, moves the origin to the text area's inset corner
	 * and draws textLayout. The x shift reduces to centreX - (300 - left - controlHalfWidth) *
	 * scale, where 300 is half the reference square. With left 100, half width 20 and scale 0.5,
	 * the text starts 90 px left of center.
	 */
	public void drawText(Canvas canvas, String mTxtString, float centreX,
			float centreY, TextPaint mTxtPaint, float r) {
		if (r != 0.0f)
			canvas.rotate(r, centreX, centreY);
		// 计算气泡里实际输入区域的坐标和长宽
		int textCtr_w = 600 - bubbleParams.getLeft() - bubbleParams.getRight();
		int textCtr_h = 600 - bubbleParams.getTop() - bubbleParams.getBottom();
		canvas.save();
		canvas.translate(
				centreX
						- (textCtr_w * scale + (300 - bubbleParams.getLeft() - textCtr_w)
								* scale)
						+ controlHalfWidth * scale,
				centreY
						- (textCtr_h * scale + (300 - bubbleParams.getTop() - textCtr_h)
								* scale)
						+ controlHalfHeight * scale);
		textLayout.draw(canvas);
		canvas.restore();
		if (r != 0.0f)
			canvas.rotate(-r, centreX, centreY);
	}

	// 自适应气泡里的输入文字大小
	private void fitTextSize() {
		// Shrinks the size from 200 in steps of 1 until a StaticLayout wrapped to the scaled inset
		// width is shorter than the scaled inset height. Example: insets of 100 on each side with
		// a half width of 20 leave 380 units, which is a 190 px wrap at scale 0.5. onDraw repeats
		// this on every frame.
		float ratio = Float.valueOf(sourceBitmap.getWidth())
				/ Float.valueOf(600);
		// 设置适配开关为开
		boolean notFit = true;
		float textSize = 200.0f;
		// 计算气泡里实际输入区域的长宽
		int textCtr_w = 600 - bubbleParams.getLeft() - bubbleParams.getRight()-controlHalfWidth;
		int textCtr_h = 600 - bubbleParams.getTop() - bubbleParams.getBottom()-controlHalfHeight;
		while (notFit) {
			// 设置文本尺寸，作为尺寸调整的依据
			textPaint.setTextSize(textSize);
			textLayout = null;
			// 创建StaticLayout
			textLayout = new StaticLayout(text, textPaint, (int) (textCtr_w * scale),
					Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
			// 对文本尺寸与气泡里实际输入区域的长宽做比较，进而确定是否继续适配
			if (textLayout.getHeight() < (int) (textCtr_h * scale)) {
				notFit = false;
			} else {
				textSize = textSize - 1.0f;
			}
			if (!notFit) {
				break;
			}
		}
	}
	
	public boolean getCanDrag() {
		return canDrag;
	}

	
	/**
	 * "jd" holds the rotation in degrees. x and y are the padded box's right and bottom edges, not
	 * its origin. centerPoint is put as the Point object. Returns null on JSONException.
	 */
	public JSONObject getPropertyJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("scale", scale);
			obj.put("jd", rotation);
			obj.put("centerPoint", centerPoint);
			obj.put("x", viewX + viewWidth);
			obj.put("y", viewY + viewHeight);
			obj.put("id", bubbleParams.getTag());
		} catch (JSONException e) {
			obj = null;
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(sourceBitmap, matrix, paint);
		setViewWH(boundsWidth, boundsHeight, centerPoint.x - boundsWidth / 2,
				centerPoint.y - boundsHeight / 2);
		// 获取文字显示的中心
		Point poscentre = lineIntersection(bottomLeft, topRight, topLeft,
				bottomRight);
		// 移动文字至合适位置
		fitTextSize();
		drawText(canvas,this.text,poscentre.x,poscentre.y,textPaint,rotation);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			this.lastClickTime = Calendar.getInstance().getTimeInMillis();
			lastTouchPoint.set(event.getX() + viewX, event.getY() + viewY);
			// A down on the rotate handle starts mode 4. A down anywhere else, including the
			// delete handle, starts a drag.
			if (hitHandle((int) event.getX(), (int) event.getY()) == 2) {
				touchMode = 4;
			} else {
				touchMode = 1;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_DOWN: {
			// A tap is an up within 300 ms of the last down, and only a real up counts, not a
			// second-finger down. The tap callback does not stop the delete and text checks that
			// follow.
			if ((Calendar.getInstance().getTimeInMillis() - this.lastClickTime) <= 300 && event.getAction() == MotionEvent.ACTION_UP) {
				if(this.clickListener != null){
					clickListener.onBubbleClick(this);
				}
			} 
			// An up on the delete handle reports operation 0 and leaves the switch without
			// resetting touchMode.
			if (hitHandle((int) event.getX(), (int) event.getY()) == 1) {
				if (callback != null) {
					callback.onBubbleOperation(getTag(), 0);
				}
				break;
			} else {
				// When the bubble is draggable, an up inside the text box requests editing. When
				// it is locked, any up off the delete handle reports operation 1.
				if (canDrag) {// 检测可否拖动实现
					// 获取文字的中心点
					Point poscentre = lineIntersection(bottomLeft, topRight, topLeft, bottomRight);
					// 计算点击区域的坐标和长宽
					int textCtr_x = (int) (poscentre.x - (600 - bubbleParams.getLeft() - bubbleParams.getRight()) * scale / 2);
					int textCtr_y = (int) (poscentre.y - (600 - bubbleParams.getTop() - bubbleParams.getBottom()) * scale / 2 + controlBitmap.getHeight() * scale);
					int evx = (int) event.getX();
					int evy = (int) event.getY();
					// 判定用户单击是否在文字显示区域
					if ((textCtr_x < evx) && (evx < (textCtr_x + textLayout.getWidth())) && (textCtr_y < evy) && (evy < (textCtr_y + textLayout.getHeight()))) {
						if (callback != null) {
							callback.onBubbleTextEdit(getTag(), text);
							this.postInvalidate();
						}
					}
				} else {
					if (callback != null) {
						callback.onBubbleOperation(getTag(), 1);
					}
				}
			}
			touchMode = 1;
		}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 4) {// 文本缩放实现
				currentTouchPoint.set(event.getX() + viewX, event.getY() + viewY);
				float dir = 0.0f;
				// Scale is absolute: the finger's distance from the center divided by the unscaled
				// half diagonal. A 300x400 bitmap has a half diagonal of 250, so a finger 500 px
				// away asks for a scale of 2. Rotation, by contrast, is incremental.
				float pinch = (float) Math.sqrt((sourceBitmap.getWidth()
						* sourceBitmap.getWidth() + sourceBitmap.getHeight()
						* sourceBitmap.getHeight()) / 4.0f);
				float current = (float) Math.sqrt((currentTouchPoint.x - this.centerPoint.x)
						* (currentTouchPoint.x - this.centerPoint.x)
						+ (currentTouchPoint.y - this.centerPoint.y)
						* (currentTouchPoint.y - this.centerPoint.y));
				float sf = current / pinch;
				double a = distance(lastTouchPoint.x, lastTouchPoint.y,
						centerPoint.x, centerPoint.y);
				double c = distance(currentTouchPoint.x, currentTouchPoint.y,
						lastTouchPoint.x, lastTouchPoint.y);
				double b = distance(currentTouchPoint.x, currentTouchPoint.y,
						centerPoint.x, centerPoint.y);
				
				// The law of cosines gives the angle at the center between the last and current
				// touch. Rounding can push cosB past 1, where acos returns NaN, so it is capped.
				double cosB = (a * a + b * b - c * c) / (2 * a * b);
				if(cosB > 1){
					System.out.println(" sf:"+ sf +" cosB:"+ cosB);
					cosB = 1;
				}
				double angleB = Math.acos(cosB);
				double PID = 3.14159265358979323;
				dir = (float) (angleB / PID * 180);
				float dx1 = lastTouchPoint.x - centerPoint.x;// 上一个x的差值
				float dx = currentTouchPoint.x - centerPoint.x;// 当前的x差值
				float dy1 = lastTouchPoint.y - centerPoint.y;// 上一个y的差值
				float dy = currentTouchPoint.y - centerPoint.y;
				// acos yields only the size of the angle. The sign comes from the quadrants of the
				// two rays and, when neither ray is vertical, from their slopes. Vertical rays are
				// handled first so no slope divides by zero.
				if (dx1 == 0) {
					if (dx > 0 && dy1 >= 0 && dy >= 0) {
						dir = -dir;
					} else if (dx < 0 && dy1 < 0 && dy < 0) {
						dir = -dir;
					}
				} else if (dx == 0) {
					if (dx1 < 0 && dy1 >= 0 && dy >= 0) {
						dir = -dir;
					} else if (dx1 > 0 && dy1 < 0 && dy < 0) {
						dir = -dir;
					}
				} else {
					if (dx1 != 0 && dx != 0) {
						if (dy1 / dx1 < dy / dx) {
							if (dx1 < 0 && dx > 0 && dy1 >= 0 && dy >= 0) {
								dir = -dir;
							} else if (dx < 0 && dx1 > 0 && dy1 < 0 && dy < 0) {
								dir = -dir;
							}
						} else {
							if (dx < 0 && dx1 > 0 && dy1 >= 0 && dy >= 0) {
								
							} else if (dx > 0 && dx1 < 0 && dy1 < 0 && dy < 0) {
								
							} else {
								dir = -dir;
							}
						}
					}

				}
				lastTouchPoint.x = currentTouchPoint.x;
				lastTouchPoint.y = currentTouchPoint.y;
				float nsf = 0.1f;
				// Clamped to 0.1..3, so 0.05 becomes 0.1 and 4 becomes 3.
				if (sf < 0.1f) {
					nsf = 0.1f;
				} else if (sf >= 3) {
					nsf = 3;
				} else {
					nsf = sf;
				}
				setImageBitmap(this.sourceBitmap, this.centerPoint, rotation
						+ dir, nsf);
			}
			// Moves the center by the finger delta, then setCPoint recomputes the view box. This
			// does not redraw.
			if (touchMode == 1) {// 气泡拖动事实现
				currentTouchPoint.set(event.getX() + viewX, event.getY() + viewY);
				float moveX = currentTouchPoint.x - lastTouchPoint.x;
				float moveY = currentTouchPoint.y - lastTouchPoint.y;
				centerPoint.x = (int) (centerPoint.x + moveX);
				centerPoint.y = (int) (centerPoint.y + moveY);
				lastTouchPoint.x = currentTouchPoint.x;
				lastTouchPoint.y = currentTouchPoint.y;
				setCPoint(this.centerPoint);
			}
			break;
		}
		return true;
	}

	public void setBubbleAddCallBack(BubbleListener cb) {
		callback = cb;
	}

	public void setCPoint(Point point) {
		this.centerPoint = point;
		setViewWH(boundsWidth, boundsHeight, this.centerPoint.x
				- boundsWidth / 2, this.centerPoint.y - boundsHeight / 2);
	}

	public void setCanDrag(boolean canDrag) {
		this.canDrag = canDrag;
		postInvalidate();
	}

	/**
	 * Rebuilds all the geometry. It runs layoutCorners on the scaled size, then builds a fresh
	 * matrix that scales, rotates about the scaled bitmap center and shifts by the offset plus the
	 * control padding, so the bitmap lands inside the padded box. r % 360 keeps the angle under a
	 * full turn.
	 */
	public void setImageBitmap(Bitmap bitmap, Point point, float r, float z) {
		this.sourceBitmap = bitmap;
		this.centerPoint = point;
		this.rotation = r;
		this.scale = z;
		layoutCorners(0, 0, (int) (sourceBitmap.getWidth() * scale),
				(int) (sourceBitmap.getHeight() * scale), r);
		matrix = new Matrix();
		matrix.setScale(z, z);
		matrix.postRotate(r % 360, sourceBitmap.getWidth() * scale / 2,
				sourceBitmap.getHeight() * scale / 2);
		matrix.postTranslate(offsetX + controlHalfWidth, offsetY
				+ controlHalfHeight);
		setViewWH(boundsWidth, boundsHeight, this.centerPoint.x
				- boundsWidth / 2, this.centerPoint.y - boundsHeight / 2);
		this.postInvalidate();
	}

	public void setOnMyClick(OnBubbleClickListener listener) {
		this.clickListener = listener;
	}

	/***
	 * 设置view 基本尺寸
	 */
	public void setViewWH(int w, int h, int x, int y) {
		// Pads by half the control icon on each side so the corner handles stay inside. For
		// example, 100x50 bounds with a 40x40 icon give 140x90, with the origin moved 20 left and
		// 20 up.
		this.viewWidth = w + 2 * controlHalfWidth;
		this.viewHeight = h + 2 * controlHalfHeight;
		this.viewX = x - controlHalfWidth;
		this.viewY = y - controlHalfHeight;
	}

	public void setmTxtString(String text) {
		this.text = text;
	}
}
