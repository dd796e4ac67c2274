// Stand-in: a size-limited memory cache under its obfuscated name (UIL's LruMemoryCache, size in bytes).
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class d extends LruMemoryCache {
	public d(int maxSize) {
		super(maxSize);
	}
}
