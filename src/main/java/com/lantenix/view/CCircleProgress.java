/*
 * Draws a circular progress indicator as up to three arcs over one rectangle: a full background
 * circle, a secondary arc and the main arc on top. XML attributes are passed to a ProgressPainter,
 * which supplies the rect, paints and start angle, and the view hands the painter its new size on
 * each resize. Progress values are clamped to zero through the maximum, and each change triggers a
 * redraw.
 */
package com.lantenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.common.res.attr.Styleable;

/**
 * 环形的ProgressBar
 */
public class CCircleProgress extends View {
	private ProgressPainter painter;
	private RingHelper ringHelper;
	/** 进度最大值 */
	int maxProgress;
	/** 主进度,前景色进度 */
	private int mainProgress;
	/** 副进度,背景色进度  */
	private int subProgress;
	/** 背景 */
	private Drawable bgDrawable;

	/**
	 * @param context
	 *            上下文引用
	 */
	public CCircleProgress(Context context) {
		super(context);
		this.init();
	}

	/**
	 * @param context
	 *            上下文引用
	 * @param attr
	 *            类型属性
	 */
	public CCircleProgress(Context context, AttributeSet attr) {
		super(context, attr);
		this.init();
		// Attributes are read by index in Styleable.CircleProgressBar order (maximum, solid,
		// stroke width, color, mode), with defaults 100, true, 10, 0xFFFFCC00 and 0.
		TypedArray a = context.obtainStyledAttributes(attr, Styleable.CircleProgressBar);
		/* 最大的值 */
		maxProgress = a.getInteger(0, 100);
		/* 是否填充 */
		boolean solid = a.getBoolean(1, true);
		/* 画笔线框宽度 */
		int paintWidth = a.getInt(2, 10);
		// The stroke width is applied only to outlined rings.
		painter.setSolid(solid);
		if (!solid) {
			painter.setStrokeWidth(paintWidth);
		}
		/* 画笔颜色 */
		int color = a.getColor(3, 0xFFFFCC00);
		Log.i("", "paintColor = " + Integer.toHexString(color));
		painter.setPaintColor(color);
		painter.mode = a.getInt(4, 0);
		a.recycle();
	}

	/**
	 * 初始化私有对象
	 */
	private void init() {
		this.painter = new ProgressPainter(this);
		this.ringHelper = new RingHelper(this);
		this.maxProgress = 100;
		this.mainProgress = 0;
		this.subProgress = 0;
	}

	/**
	 * @return 当前完成
	 */
	public synchronized int getMainProgress() {
		return this.mainProgress;
	}

	public synchronized int getSubProgress() {
		return this.subProgress;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/*
		 * onDraw特点：好的观感，以人眼能接受的频率触发->视觉暂留；
		 * onDraw路线: measure->layout->draw->dispatchDraw
		 * (渲染:按树形顺序绘制,如果有滚动会绘制滚动指示条和渐变边,有前景也会绘制前景)
		 */
		if (bgDrawable == null) {
			// bgDrawable is captured in onMeasure, so the plain circle is drawn only if the view
			// had no background at the last measure.
			canvas.drawArc(painter.rect, 0, 360, painter.useCenter, painter.bgPaint);
		}

		// Sweep is the share of the maximum in degrees, e.g. 25 of 100 gives 90; the main arc is
		// drawn after this one so it covers it.
		float subWeep = 360 * (((float) subProgress / maxProgress));
		canvas.drawArc(painter.rect, painter.startAngle, subWeep, painter.useCenter, painter.subPaint);

		/* 画主进度 */
		float sweep = 360 * (((float) mainProgress / maxProgress));
		canvas.drawArc(painter.rect, painter.startAngle, sweep, painter.useCenter, painter.mainPaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int x = MeasureSpec.getSize(widthMeasureSpec);
		int y = MeasureSpec.getSize(heightMeasureSpec);

		bgDrawable = this.getBackground();
		if (bgDrawable != null) {
			// A background replaces the spec sizes with its minimum size, which resolveSize then
			// fits to the parent's limits.
			x = bgDrawable.getMinimumWidth();
			y = bgDrawable.getMinimumHeight();
		}
		setMeasuredDimension(resolveSize(x, widthMeasureSpec), resolveSize(x, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the painter's drawing rectangle in step with the view's size.
		this.painter.setSize(w, h);
	}

	/**
	 * @param process
	 *            当前的进度
	 */
	public synchronized void setMainProgress(int process) {
		this.mainProgress = process;

		// Clamps to 0..maxProgress, e.g. 150 with a maximum of 100 stores 100 and -5 stores 0.
		if (mainProgress < 0) {
			mainProgress = 0;
		}

		if (mainProgress > maxProgress) {
			mainProgress = maxProgress;
		}

		this.invalidate();
	}

	/**
	 * @param process
	 *            当前的进度
	 */
	public synchronized void setSubProgress(int process) {
		this.subProgress = process;

		if (subProgress < 0) {
			subProgress = 0;
		}

		if (subProgress > maxProgress) {
			subProgress = maxProgress;
		}

		this.invalidate();
	}

}
