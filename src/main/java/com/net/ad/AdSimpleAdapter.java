/*
 * Feeds ad entries into a plain one-per-row list built with the "30" row style from
 * AdItemViewHolder. Each row caches its child views in a SimpleViewHolder tag and is refilled on
 * every getView call with icon, name, file size, an optional download count, an optional rating
 * and a download controller. A DownloadTaskManager created in the constructor lives until release
 * closes it.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

import java.util.List;

/**
 * 普通列表适配器
 */
public final class AdSimpleAdapter extends BaseAdapter {

	AdViewUtil utils = new AdViewUtil();
	private Activity activity;
	private DownloadTaskManager cacheManager;
	/**
	 * Holds the caller's list reference, not a copy.
	 */
	private List items;

	public AdSimpleAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
		this.cacheManager = new DownloadTaskManager(activity);
	}

	/**
	 * Empties the caller's list, after which getCount returns 0, and closes the download task
	 * manager. Each step is skipped when its field is null.
	 */
	public final void release() {
		if (this.items!=null) {
			this.items.clear();
		}
		if (this.cacheManager!=null) {
			this.cacheManager.close();
		}
	}

	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		SimpleViewHolder simpleViewHolder = null;
		View adView = null;

		// A new row is built only when none is available for reuse; the holder is kept as the
		// view's tag.
		if (convertView == null) {
			simpleViewHolder = new SimpleViewHolder(this);
			AdItemViewHolder itemViewHolder = new AdItemViewHolder();
			convertView = itemViewHolder.createView(activity,
					"30");
			simpleViewHolder.icon = itemViewHolder.getIconView();
			simpleViewHolder.title = itemViewHolder.getNameView();
			simpleViewHolder.subtitle = itemViewHolder.getSloganView();
			simpleViewHolder.downloadLabel = itemViewHolder.getSizeView();
			simpleViewHolder.ratingBar = itemViewHolder.getRatingBar();
			simpleViewHolder.progressBar = itemViewHolder.getProgressBar();
			convertView.setTag(simpleViewHolder);
		} else {
			simpleViewHolder = (SimpleViewHolder) convertView.getTag();
		}
		adView = convertView;

		AdItem item = (AdItem) getItem(position);
		String imageUrl = item.getAppIcon();
		// The placeholder is set first so a reused row never shows the previous icon.
		// SimpleIconCallback swaps in a rounded copy once the image has loaded.
		simpleViewHolder.icon.setTag(imageUrl);
		simpleViewHolder.icon.setImageResource(utils.getDrawableId(activity,
				"jzad_30_icon"));
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, simpleViewHolder.icon,
				new SimpleIconCallback(this, simpleViewHolder.icon));

		simpleViewHolder.title.setText(item.getAppName());
		// 显示文件大小
		TextView subtitle = simpleViewHolder.subtitle;
		subtitle.setText(utils.formatFileSize(item.getAppSize()));
		TextView downloadLabel = simpleViewHolder.downloadLabel;
		// The download count line is hidden with GONE when the count is not a valid string.
		if (StringUtils.isValidString(item.getAppDownloadNum())) {
			downloadLabel.setText("\u4e0b\u8f7d"
					+ utils.formatCount(item.getAppDownloadNum()));
			downloadLabel.setVisibility(View.VISIBLE);
		} else {
			downloadLabel.setVisibility(View.GONE);
		}

		RatingBar ratingBar = simpleViewHolder.ratingBar;
		ratingBar.setNumStars(5);
		ratingBar.setStepSize((float) 0.5);
		ratingBar.setIsIndicator(true);
		// The bar is shown only for a valid score. A valid score whose parsed rating is 0 shows
		// 3.0 stars.
		if (StringUtils.isValidString(item.getScore())) {
			float rate = utils.parseScoreRating(item.getScore());
			if (rate != 0) {
				ratingBar.setRating(rate);
			} else {
				ratingBar.setRating(3.0f);
			}
			ratingBar.setVisibility(View.VISIBLE);

		} else {
			ratingBar.setVisibility(View.GONE);
		}

		JZADProgressBar progressBar = simpleViewHolder.progressBar;
		progressBar.setTag(item.getAppLink());
		// A new controller is created on every bind, with no badge or button passed in, so clicks
		// act on the entry currently shown.
		DownloadController downloadController = new DownloadController(
				(Context) activity, progressBar, item, "30", "14",
				(TextView) null, (JZADButton) null);
		progressBar.setOnClickListener(downloadController);

		return adView;

	}

}
