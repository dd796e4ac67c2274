/*
 * On an item click, asks the adapter's helper to open the big-image view at the clicked position,
 * passing the adapter's whole item list.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryAdapter owner;

	public GalleryItemClickListener(GalleryAdapter galleryAdapter) {
		owner = galleryAdapter;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		owner.helper.openBigImage(owner.activity, position, owner.items);
	}
}
