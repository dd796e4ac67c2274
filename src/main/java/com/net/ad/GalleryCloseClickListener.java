/*
 * Closes the gallery activity on any item click. It first opens the tab activity through the
 * helper when the adapter's clickClose flag is set. The clicked position is ignored.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

public final class GalleryCloseClickListener implements
		AdapterView.OnItemClickListener {
	final GalleryAdapter owner;

	public GalleryCloseClickListener(GalleryAdapter galleryAdapter) {
		owner = galleryAdapter;
	}

	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		if (owner.clickClose) {
			owner.helper.openTabActivity(owner.activity);
		}
		owner.activity.finish();
	}
}
