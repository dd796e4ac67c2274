package com.quadalor;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.quadalor.activity.ui.TabReselectListener;

/**
 * 联系人标签：已在联系人页时再点，交给联系人页处理
 */
final class ContactsTabTouchListener implements View.OnTouchListener {
	final KC2011 activity;

	ContactsTabTouchListener(KC2011 activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity.getTabHost().getCurrentTab() == 1) {
			Activity current = activity.getCurrentActivity();
			if (current instanceof TabReselectListener) {
				((TabReselectListener) current).onTabReselect(view);
				return true;
			}
		}
		return false;
	}
}
