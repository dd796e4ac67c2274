package com.ralrino.ui;

import android.content.Context;
import android.widget.ImageView;

import com.c.a.b.d_2;
import com.c.a.b.f;
import com.c.a.b.h;

/**
 * 游戏中心的网络图片加载：交给 com.c.a 的图片加载器
 */
public final class ImageLoader {
	private static ImageLoader instance;

	// 配置图片加载器（只需一次）
	public static void init(Context context) {
		f.a().a(new h(context).c());
	}

	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			init(context.getApplicationContext());
			instance = new ImageLoader();
		}
		return instance;
	}

	// 清空内存中的图片（退出游戏中心时）
	public static void clearCache(Context context) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
	}

	public final void displayImage(String url, ImageView imageView, com.c.a.b.a.d callback) {
		f.a().a(url, imageView, callback);
	}

	public final void displayImage(String url, ImageView imageView, d_2 options) {
		f.a().a(url, imageView, options);
	}

	public final void displayImage(String url, ImageView imageView, d_2 options, com.c.a.b.a.d callback) {
		f.a().a(url, imageView, options, callback);
	}
}
