package com.net.ad;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 点输入框右侧的清除图标：清空输入
 */
public final class SearchTouchListener implements View.OnTouchListener {
	final JZADSearchActivity activity;

	public SearchTouchListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		AutoCompleteTextView input = JZADSearchActivity.getSearchInput(activity);
		Drawable clear = input.getCompoundDrawables()[2];
		if (clear != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() > input.getWidth() - input.getPaddingRight() - clear.getIntrinsicWidth()) {
			input.setText("");
		}
		return false;
	}
}
