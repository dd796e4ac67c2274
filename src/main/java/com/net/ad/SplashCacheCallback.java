package com.net.ad;

import android.graphics.Bitmap;

final class SplashCacheCallback implements com.c.a.b.a.d {
	final SplashHandler owner;
	final String url;

	SplashCacheCallback(SplashHandler splashHandler, String string) {
		owner = splashHandler;
		url = string;
	}

	public final void a(Bitmap bitmap) {
		owner.owner.prefs.edit()
				.putString("splash_url2", url).commit();
	}
}
