package com.net.appshop.comp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.net.ad.HideAfterAnimationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 搜索页的热门关键字：随机摆放在框内，点击即搜索；换一批时旧词淡出，新词淡入
 * */
public class JZADSearchKeywordFlow extends FrameLayout {

	private static final int MAX = 10;

	private final List<String> keywords = new ArrayList<String>();
	private final List<TextView> shown = new ArrayList<TextView>();
	private final Random random = new Random();
	private View.OnClickListener listener;

	public JZADSearchKeywordFlow(Context context) {
		super(context);
	}

	public JZADSearchKeywordFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public boolean addKeyword(String keyword) {
		if (keywords.size() >= MAX || keyword == null) {
			return false;
		}
		return keywords.add(keyword);
	}

	/** 清空待显示的关键字 */
	public void clear() {
		keywords.clear();
	}

	/** 显示已加入的关键字 (mode 1：淡入) */
	public void setMode(final int mode) {
		if (getWidth() == 0 || getHeight() == 0) {
			post(new Runnable() {
				public void run() {
					if (getWidth() > 0 && getHeight() > 0) {
						setMode(mode);
					}
				}
			});
			return;
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (getChildAt(i).getVisibility() == View.GONE) {
				removeViewAt(i);
			}
		}
		for (TextView old : shown) {
			Animation out = new AlphaAnimation(1f, 0f);
			out.setDuration(400);
			out.setAnimationListener(new HideAfterAnimationListener(this, old));
			old.startAnimation(out);
		}
		shown.clear();
		int rowHeight = getHeight() / Math.max(keywords.size(), 1);
		for (int i = 0; i < keywords.size(); i++) {
			TextView view = new TextView(getContext());
			view.setText(keywords.get(i));
			view.setTextColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
			view.setTextSize(14 + random.nextInt(8));
			view.setOnClickListener(listener);
			view.measure(0, 0);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = random.nextInt(Math.max(getWidth() - view.getMeasuredWidth(), 1));
			params.topMargin = i * rowHeight;
			addView(view, params);
			Animation in = new AlphaAnimation(0f, 1f);
			in.setDuration(400);
			view.startAnimation(in);
			shown.add(view);
		}
	}
}
