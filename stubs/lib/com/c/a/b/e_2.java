// Stand-in: the display-options builder under its obfuscated name (UIL's DisplayImageOptions.Builder).
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class e_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** cacheOnDisk */
	public e_2 a() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** cacheInMemory */
	public e_2 a(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public e_2 a(BitmapDisplayer displayer) {
		builder.displayer(displayer);
		return this;
	}

	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public e_2 a(com.c.a.b.a.e scaleType) {
		builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
		return this;
	}

	/** build */
	public d_2 b() {
		return new d_2(builder.build());
	}
}
