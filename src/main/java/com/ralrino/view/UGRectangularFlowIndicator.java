/*
 * Draws a page indicator for a UGViewFlow: one background rectangle per page and a single filled
 * progress rectangle that slides along them. The flow reports through onFlowAttached and
 * onPageChanged, which record the flow's width and a pixel offset and then invalidate. onDraw maps
 * that offset to a horizontal position, and onMeasure sizes the view to fit the row plus padding.
 * The view hides itself when an attached animation ends, and each page change makes it visible
 * again and may start or reset a RectangularIndicatorTimer.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.FlowListener;
import com.ralrino.ui.RectangularIndicatorTimer;

public class UGRectangularFlowIndicator extends View implements Animation.AnimationListener, FlowListener {

	private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private UGViewFlow viewFlow;
	/**
	 * Treated as a pixel offset into the flow: each contentWidth of offset moves the progress
	 * rectangle by one indicatorSpacing.
	 */
	private int progressOffset = 0;
	private int contentWidth = 0;
	private float ratio = 0.5f;
	private float indicatorWidth = 8;
	private float indicatorHeight = 3;
	/**
	 * Distance from the left edge of one rectangle to the left edge of the next, not the gap
	 * between them; onMeasure derives the gap as indicatorSpacing minus indicatorWidth.
	 */
	private float indicatorSpacing = 2 * indicatorWidth;
	public Animation.AnimationListener animationListener = this;
	private boolean animating = false;
	private Animation animation;
	private int currentCount = 0;
	private RectangularIndicatorTimer flowTask;

	/**
	 * Without attributes, the sizes keep their pixel defaults and the background rectangles are
	 * drawn as white outlines.
	 */
	public UGRectangularFlowIndicator(Context context) {
		super(context);
		setupPaints(Color.WHITE, Color.WHITE, 0);
	}

	public UGRectangularFlowIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Sizes are converted from dp, and type 1 makes the background rectangles filled rather
		// than outlined.
		indicatorWidth = AppUtil.getInstance().dpToPx(context, 13.3f);
		indicatorHeight = AppUtil.getInstance().dpToPx(context, 5f);
		indicatorSpacing = AppUtil.getInstance().dpToPx(context, 19f);
		ratio = 0.5f;
		currentCount = 0;
		animating = false;
		setupPaints(0xffe9221f, 0xffebebeb, 1);	

	}

	public static int getCurrentCount(UGRectangularFlowIndicator indicator) {
		return indicator.currentCount;
	}

	public static Animation setFlowAnimation(UGRectangularFlowIndicator indicator, Animation animation) {
		indicator.animation = animation;
		return animation;
	}

	public static Animation getFlowAnimation(UGRectangularFlowIndicator indicator) {
		return indicator.animation;
	}

	/**
	 * The second colour goes to the background paint, and type 1 fills the background rectangles
	 * while any other type strokes them. The progress rectangle is always filled.
	 */
	private void setupPaints(int progressColor,
		int textColor, int type)
	{
		switch (type)
		{
			case 1:
					bgPaint.setStyle(Style.FILL);
					break;
				default:
					bgPaint.setStyle(Style.STROKE);
		}

		bgPaint.setColor(textColor);
		progressPaint.setStyle(Style.FILL);
		progressPaint.setColor(progressColor);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// With no flow attached, three rectangles are drawn, matching the fallback count in
		// onMeasure.
		final int count = viewFlow == null ? 3 : viewFlow.getViewsCount();
		final float newwidth = indicatorWidth;
		float paddingLeft = getPaddingLeft();
		for (int iLoop = 0; iLoop < count; iLoop++)
		{
			canvas.drawRect(paddingLeft + iLoop * indicatorSpacing + 0,
					getPaddingTop(), paddingLeft + iLoop * indicatorSpacing
							+ newwidth, getPaddingTop() + indicatorHeight,
					bgPaint);
		}
		float progress = 0;

		// The zero check avoids dividing before the flow has a width. For example, with
		// contentWidth 480, offset 960 and spacing 19 the result is 38, so the progress rectangle
		// covers the third background rectangle.
		progress = contentWidth == 0 ? 0
				: progressOffset * indicatorSpacing / contentWidth;

		canvas.drawRect(paddingLeft + progress + 0, getPaddingTop(),
				paddingLeft + progress + newwidth, getPaddingTop()
						+ indicatorHeight, progressPaint);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		int widthMode = MeasureSpec.getMode(widthSpec);
		int widthSize = MeasureSpec.getSize(widthSpec);
		int width;
		if (widthMode == MeasureSpec.EXACTLY)
		{
			width = widthSize;
		} else
		{
			int count = 3;
			if (viewFlow != null)
			{
                count = viewFlow.getViewsCount();
			}
			// The value is the gap between rectangles. For example, with width 10, spacing 20 and
			// three pages, the width is padding + 30 + 20 + 1; the +1 makes up for the truncation
			// to int.
			final float temp = indicatorSpacing - indicatorWidth;
			width = (int) (getPaddingLeft() + getPaddingRight()
					+ (count * indicatorWidth) + ((count - 1) * temp) + 1);
			if (widthMode == MeasureSpec.AT_MOST)
			{
				width = Math.min(width, widthSize);
			}
		}

		int height;
		int heightMode = MeasureSpec.getMode(heightSpec);
		int heightSize = MeasureSpec.getSize(heightSpec);
		if (heightMode == MeasureSpec.EXACTLY)
		{
			height = heightSize;
		} else
		{
			height = (int) (indicatorHeight + getPaddingTop()
					+ getPaddingBottom() + 1);
			if (heightMode == MeasureSpec.AT_MOST)
			{
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);
	}

	/**
	 * Expects onFlowAttached to have run first, because viewFlow is dereferenced here.
	 */
	@Override
	public final void onPageChanged(int position)
	{
		
		setVisibility(View.VISIBLE);
		startTask();
		// The width is read again on each change because the flow may have been laid out since it
		// was attached.
		contentWidth = viewFlow.getWidth();
		// The guard avoids a modulo by zero when the flow has no views or no width. Otherwise the
		// position wraps within the total width; with 3 views of 480, position 1500 becomes 60.
		if(viewFlow.getViewsCount()*contentWidth != 0)
		{
			progressOffset = position % (viewFlow.getViewsCount()* contentWidth);
		}
		else
		{
			progressOffset = position;
		}
		invalidate();
	}

	@Override
	public final void onFlowAttached(UGViewFlow flow) {
		startTask();
		viewFlow = flow;
		contentWidth = viewFlow.getWidth();
		invalidate();
		
	}
	/**
	 * Does nothing while currentCount is 0. A running timer is reset and kept; otherwise a new
	 * timer is created and executed.
	 */
	private void startTask() {

		if (currentCount > 0) {

			if (flowTask == null
					|| !RectangularIndicatorTimer.isRunning(flowTask)) {
				flowTask = new RectangularIndicatorTimer(this, (byte) 0);

			} else {
				flowTask.reset();
				return;
			}

			flowTask.execute();
		}
	}
}
