/*
 * Holds the views of one download row or group header. getChildView fills every field from
 * AdItemViewHolder, while getGroupView sets only title and icon and leaves the rest null for
 * headers.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

/**
 * 下载界面ViewHolder 
 */
final class DownloadViewHolder {	
	final DownloadExpandAdapter adapter;
	TextView title;
	TextView subtitle;
	TextView sizeText;
	RatingBar ratingBar;
	ImageView icon;

	JZADProgressBar progressBar;
	JZADProgressBar downloadBar;
	JZADButton  actionButton;
	JZADButton  installButton;
	JZADButton  launchButton;
	JZADButton  deleteButton;
	JZADButton  cancelButton;
	JZADButton  uninstallButton;

	DownloadViewHolder(DownloadExpandAdapter adapter) {
		this.adapter = adapter;
	}
	
}
