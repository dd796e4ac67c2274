// Stand-in: a memory cache under its obfuscated name (UIL's WeakMemoryCache).
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class c extends WeakMemoryCache {
}
