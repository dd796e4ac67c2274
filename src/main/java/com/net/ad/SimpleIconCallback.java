package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class SimpleIconCallback implements com.c.a.b.a.d {
    final AdSimpleAdapter owner;
    final ImageView target;

    SimpleIconCallback(AdSimpleAdapter adapter, ImageView imageview) {
        owner = adapter;
        target = imageview;
    }

    @Override
    public final void a(Bitmap b) {
    	ImageView imageView = target;
    	AdViewUtil appShopUtils = owner.utils;
        imageView.setImageBitmap(AdViewUtil.toRoundedCorners(b));
    }
}
