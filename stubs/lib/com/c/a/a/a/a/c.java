// Stand-in: the disc cache under its obfuscated name (UIL's unlimited disk cache in a folder).
package com.c.a.a.a.a;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

public class c extends UnlimitedDiskCache {
	public c(File cacheDir) {
		super(cacheDir);
	}
}
