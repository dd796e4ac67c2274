package com.quadalor;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.quadalor.activity.ui.TabReselectListener;

/**
 * 拨号标签：已在拨号页时再点，交给拨号页处理（显示或收起拨号盘）
 */
final class DialTabTouchListener implements View.OnTouchListener {
	final KC2011 activity;

	DialTabTouchListener(KC2011 activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity.getTabHost().getCurrentTab() == 0) {
			Activity current = activity.getCurrentActivity();
			if (current instanceof TabReselectListener) {
				((TabReselectListener) current).onTabReselect(view);
				return true;
			}
		}
		return false;
	}
}
