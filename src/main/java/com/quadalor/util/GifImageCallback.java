/*
 * Shows a finished image load in the pager view whose tag equals the result's label. A missing
 * view, content or URI leaves the view untouched.
 */
package com.quadalor.util;

import android.net.Uri;

import com.ant.liao.GifView;

final class GifImageCallback implements ImageCallback {
    final SlideImageLayout layout;

    GifImageCallback(SlideImageLayout slideImageLayout) {
        this.layout = slideImageLayout;
    }

    @Override
    public final void onItemLoaded(ImageLoadResult imageLoadResult) {
        GifView gifView = (GifView) ((SlideImageLayout) this.layout).pager.findViewWithTag(imageLoadResult.getLabel());
        UriCountHolder content = imageLoadResult.getContent();
        if (gifView != null && content != null) {
            Uri uri = content.uri;
            if (uri != null) {
                // A count of 0 passes the URI's stream to gifView.a. Any other count, e.g. 3,
                // falls through to setImageURI instead.
                if (content.count == 0) {
                    try {
                        gifView.a(this.layout.getContentResolver().openInputStream(uri));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                gifView.setImageURI(uri);
            }
        }
    }
}
