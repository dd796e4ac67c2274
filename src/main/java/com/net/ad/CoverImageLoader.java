package com.net.ad;

import android.graphics.Bitmap;

final class CoverImageLoader implements com.c.a.b.a.d {	
	final StatsReporter owner;
	
	CoverImageLoader(StatsReporter statsReporter){
		super();
		owner=statsReporter;
	}
	@Override
	public final void a(Bitmap bitmap) {
		owner.coverView.setImageBitmap(bitmap);
	}
}
