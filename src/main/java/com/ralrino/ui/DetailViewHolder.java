/*
 * Holder that caches the views of one chart-list detail row so they are looked up once per row.
 * Apart from the adapter reference, its fields start null and are set by the code that inflates
 * the row.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

final class DetailViewHolder {
	final ChartListAdapter page;
    View rootView;
    TextView titleView;
    ImageView iconView;
    TextView priceView;
    TextView detailView;
    TextView sizeView;
    TextView installView;
    TextView statusView;
    Button buyButton;
    Button downloadButton;
    UGDownStateButton stateButton;
    TextView infoView;

	DetailViewHolder(ChartListAdapter chartListAdapter) {
		this.page = chartListAdapter;
	}
}
