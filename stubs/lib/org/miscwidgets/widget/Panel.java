/*
 * Stand-in for android-misc-widgets' sliding panel (org.miscwidgets.widget.Panel), outside code that no registry
 * serves: a LinearLayout whose content (its children) slides in and out. buttonOnTouch toggles it, animated with
 * the interpolator it was given, and tells the listener when it has opened or closed.
 */
package org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class Panel extends LinearLayout {
	private b listener;
	private Interpolator interpolator;
	private boolean open;

	public Panel(Context context) {
		super(context);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPanelListener(b listener) {
		this.listener = listener;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public boolean isOpen() {
		return open;
	}

	/** 打开或收起面板 */
	public void buttonOnTouch(Context context) {
		open = !open;
		TranslateAnimation slide = open
				? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0)
				: new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		slide.setDuration(300);
		if (interpolator != null) {
			slide.setInterpolator(interpolator);
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setVisibility(open ? View.VISIBLE : View.GONE);
		}
		startAnimation(slide);
		if (listener != null) {
			if (open) {
				listener.onPanelOpened(this);
			} else {
				listener.onPanelClosed(this);
			}
		}
	}
}
