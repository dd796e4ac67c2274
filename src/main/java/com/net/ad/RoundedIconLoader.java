package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class RoundedIconLoader implements com.c.a.b.a.d {	
	final StatsReporter owner;
	
	RoundedIconLoader(StatsReporter statsReporter){
		super();
		owner=statsReporter;
	}
	@Override
	public final void a(Bitmap bitmap) {
		ImageView iconView = owner.iconView;
        iconView.setImageBitmap(owner.viewUtil.toRoundedCorners(bitmap));
	}

}
