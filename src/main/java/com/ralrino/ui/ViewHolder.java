/*
 * Caches the child views of one task row. DownloadAdapter.getView finds them by name once when the
 * row is inflated and stores the holder as the row's tag, so recycled rows are rebound without
 * repeating the lookups. The adapter reference is set here but not read.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ViewHolder {
    ImageView arrowView;
    TextView actionButton;
    LinearLayout bottomLayout;
    View divider;
    TextView descView;
    LinearLayout detailLayout;
    LinearLayout deleteLayout;
    ImageView icon;
    LinearLayout contentLayout;
    ProgressBar progressBar;
    TextView titleView;

    LinearLayout topLayout;
    final DownloadAdapter adapter;

    ViewHolder(DownloadAdapter paramDownloadAdapter) {
        this.adapter = paramDownloadAdapter;
    }
}
