// Stand-in: the image-loading listener under its obfuscated name (UIL's ImageLoadingListener, completion only).
package com.c.a.b.a;

import android.graphics.Bitmap;

public interface d {
	/** onLoadingComplete */
	void a(Bitmap bitmap);
}
