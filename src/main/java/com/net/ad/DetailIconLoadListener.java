package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class DetailIconLoadListener extends SimpleImageLoadingListener {
    final AdFooterView page;
    DetailIconLoadListener(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
        ImageView appIcon = page.appIcon;
        appIcon.setImageBitmap(page.resourceUtil.toRoundedCorners(bitmap));
    }
}
