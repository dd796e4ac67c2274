package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class DetailIconLoadListener implements com.c.a.b.a.d {
    final AdFooterView page;
    DetailIconLoadListener(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void a(Bitmap bitmap) {
        ImageView appIcon = page.appIcon;
        appIcon.setImageBitmap(page.resourceUtil.toRoundedCorners(bitmap));
    }
}
