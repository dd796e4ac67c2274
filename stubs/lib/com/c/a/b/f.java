// Stand-in: the image loader under its obfuscated name (Universal Image Loader's ImageLoader); hands on to UIL 1.9.5.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class f {
	private static f instance;

	public static f a() {
		if (instance == null) {
			instance = new f();
		}
		return instance;
	}

	/** init */
	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	/** displayImage */
	public void a(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	public void a(String url, ImageView imageView, d_2 options) {
		ImageLoader.getInstance().displayImage(url, imageView, options.options);
	}

	public void a(String url, ImageView imageView, d_2 options, final com.c.a.b.a.d listener) {
		ImageLoader.getInstance().displayImage(url, imageView, options.options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.a(loadedImage);
			}
		});
	}

	public void a(String url, ImageView imageView, final com.c.a.b.a.d listener) {
		ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.a(loadedImage);
			}
		});
	}
}
