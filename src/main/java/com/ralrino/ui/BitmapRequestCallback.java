package com.ralrino.ui;

import android.graphics.Bitmap;

/**
 * A callback class notified when an image is downloaded.
 */
public interface BitmapRequestCallback {
    void onBitmapLoaded(Bitmap bitmap, String url);
}
