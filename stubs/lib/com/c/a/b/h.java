// Stand-in: the configuration builder under its obfuscated name (UIL's ImageLoaderConfiguration.Builder).
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public h a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	public h a(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	/** writeDebugLogs */
	public h a() {
		builder.writeDebugLogs();
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public h b() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** defaultDisplayImageOptions */
	public h a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	/** build */
	public g c() {
		return new g(builder.build());
	}
}
