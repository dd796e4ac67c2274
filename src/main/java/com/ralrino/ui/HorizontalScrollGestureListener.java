/*
 * Gesture listener that claims a scroll only when it moves more sideways than up or down, which
 * the horizontal scroll view uses to decide whether to take the touch.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralrino.view.UGHorizontalScrollView;

public final class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGHorizontalScrollView scrollView;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	public HorizontalScrollGestureListener(UGHorizontalScrollView scrollView_) {
		scrollView = scrollView_;
	}
	
	//----------------------------------------------------------------
	// Instance methods
	//----------------------------------------------------------------
	@Override
	public final boolean onScroll(MotionEvent downEvent,
			MotionEvent moveEvent, float distancex_,
			float distancey_) {
		// Logs the same comparison under a debug tag on every scroll event.
		Log.d("@onTouchEvent", " =" + (Math.abs(distancex_) > Math.abs(distancey_)));
		// 横向距离大于纵向距离时视为横向滚动
		boolean isScroll = Math.abs(distancex_) > Math.abs(distancey_); 
		if (isScroll)
			return true;
		return isScroll;
	}
}
