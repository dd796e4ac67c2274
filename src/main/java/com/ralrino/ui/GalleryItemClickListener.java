/*
 * Tapping any gallery item closes the adapter's activity; the position and id are not used.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.AdapterView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryImageAdapter adapter;

    public GalleryItemClickListener(GalleryImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
        this.adapter.activity.finish();
    }
}
