package com.ralrino.ui;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 游戏中心的网络图片加载：交给 Universal Image Loader
 */
public final class ImageLoader {
	private static ImageLoader instance;

	// 配置图片加载器（只需一次）
	public static void init(Context context) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).build());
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

	public final void displayImage(String url, ImageView imageView, ImageLoadingListener callback) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, callback);
	}

	public final void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	public final void displayImage(String url, ImageView imageView, DisplayImageOptions options, ImageLoadingListener callback) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options, callback);
	}
}
