package com.net.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 横幅画廊：一次滑动只翻一张
 * */
@SuppressWarnings("deprecation")
public class JZADGallery extends Gallery {

	public JZADGallery(Context context) {
		super(context);
	}

	public JZADGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		onKeyDown(velocityX > 0 ? 21 : 22, null);
		return true;
	}
}
