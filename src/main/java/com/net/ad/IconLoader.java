package com.net.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.HashMap;

/**
 * 首页标签的图标：普通与按下两张图都取到后，给按钮设上选择器背景
 */
final class IconLoader implements ImageLoadListener {

	private final Activity activity;
	private final ImageLoader loader;
	private final HashMap<String, View> waiting = new HashMap<String, View>();
	private final HashMap<View, String[]> icons = new HashMap<View, String[]>();

	IconLoader(Activity activity) {
		this.activity = activity;
		this.loader = new ImageLoader(activity);
	}

	final void displayIcons(View button, String normalUrl, String pressedUrl) {
		icons.put(button, new String[] { normalUrl, pressedUrl });
		waiting.put(normalUrl, button);
		waiting.put(pressedUrl, button);
		show(button);
	}

	private void show(View button) {
		String[] urls = icons.get(button);
		if (urls == null || !String.valueOf(button.getTag()).equals(urls[0] + urls[1])) {
			return;
		}
		Bitmap normal = loader.load(urls[0], "tabicon", this);
		Bitmap pressed = loader.load(urls[1], "tabicon", this);
		if (normal != null && pressed != null) {
			button.setBackgroundDrawable(AdViewUtil.createSelectorDrawable(new BitmapDrawable(activity.getResources(), normal),
					new BitmapDrawable(activity.getResources(), pressed)));
		}
	}

	public final void onLoaded(Bitmap bitmap, String url) {
		View button = waiting.get(url);
		if (button != null) {
			show(button);
		}
	}

	final void clear() {
		icons.clear();
		waiting.clear();
		loader.release();
	}
}
