/*
 * Holds the views of one more-apps list row. MoreAppAdapter.getView fills these fields once and
 * reuses them through the row's tag: four row containers, per-cell text, image and layout arrays,
 * and a row image.
 */
package com.quadalor.activity.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemViewHolder {
		LinearLayout recommendRow1;
		LinearLayout recommendRow2;
		LinearLayout lshElseRow1;
		
		LinearLayout lshElseRow2;
		TextView textViews[];
		ImageView imageViews[];
		LinearLayout layouts[];
		ImageView moreImage;
		final KcMoreActivity activity;
		ItemViewHolder(KcMoreActivity activity) {
			this.activity = activity;
		}
	}
