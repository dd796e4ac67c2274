/*
 * Applies an icon that finished loading asynchronously to its list row, but only if that row is
 * still on screen.
 */
package com.quadalor.activity.ui;

import android.view.View;
import android.widget.ImageView;

import com.quadalor.util.ImageCallback;
import com.quadalor.util.ImageLoadResult;
import com.quadalor.util.UriCountHolder;

final class ImageLoadCallback implements ImageCallback {
	final MoreListAdapter adapter;

	ImageLoadCallback(MoreListAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onItemLoaded(ImageLoadResult result) {
		// Converts the adapter position to a child index, so position 7 with first visible 5 gives
		// child 2; a row scrolled off screen yields null and is skipped.
		View tRowView = this.adapter.activity.listView.getChildAt(result.getIndex() - this.adapter.activity.listView.getFirstVisiblePosition());
		if (tRowView != null) {
			// The tag is the icon URL set in getView, so a recycled row that now shows another
			// icon is not matched.
			ImageView tImageView = (ImageView) tRowView
					.findViewWithTag(result.getLabel());
			UriCountHolder tHolder = result.getContent();
			if (tImageView != null && tHolder != null) {
				// 更新图片
				tImageView.setImageURI(tHolder.getUri());
			}
		}
	}
}
