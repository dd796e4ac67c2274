/*
 * Stand-in for the badge widget com.widget.badge.IconBadge (a BadgeView-like outside library, not served by a
 * registry): a small TextView laid over the top right corner of a target view, which it wraps in a FrameLayout.
 */
package com.widget.badge;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconBadge extends TextView {

	private final View target;
	private int offset;

	public IconBadge(Context context, View target) {
		super(context);
		this.target = target;
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.RED);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
	}

	public void setBadgeOffset(int offset) {
		this.offset = offset;
	}

	/** 把角标放到目标视图的右上角 */
	public void refresh() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		lp.setMargins(0, offset, offset, 0);
		if (getParent() == null) {
			ViewGroup parent = (ViewGroup) target.getParent();
			if (parent instanceof BadgeFrame) {
				parent.addView(this, lp);
				return;
			}
			if (parent != null) {
				int index = parent.indexOfChild(target);
				ViewGroup.LayoutParams targetLp = target.getLayoutParams();
				parent.removeView(target);
				BadgeFrame frame = new BadgeFrame(getContext());
				parent.addView(frame, index, targetLp);
				frame.addView(target);
				frame.addView(this, lp);
			}
		} else {
			setLayoutParams(lp);
		}
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}


	static final class BadgeFrame extends FrameLayout {
		BadgeFrame(Context context) {
			super(context);
		}
	}
}
