/*
 * View holder for one row of the update list. UpdateListAdapter fills every field once when it
 * inflates the row, then stores the holder as the row's tag for reuse.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class DownloadItemHolder {

	LinearLayout itemLayout;
	View divider;
	ImageView icon;
	LinearLayout topLayout;
	TextView titleView;
	TextView descView;
	ProgressBar progressBar;
	ImageView arrowView;
	TextView buttonView;
	LinearLayout bottomLayout;
	LinearLayout detailLayout;
	LinearLayout deleteLayout;
	
}
