/*
 * Feeds ad entries to a list in one of two layouts chosen by the style string: "list_single" gives
 * one entry per row, and any other value packs two entries per row. getView reuses row views
 * through a SingleViewHolder stored as the row's tag, fills in icon, name, score badge, rating and
 * download control, and wires click and download handlers. In the two-per-row layout each download
 * controller receives a shake starter. That starter and its end listener share the shakeView and
 * overlayContainer fields and the activity field to fly a copy of the tapped icon toward a tab
 * button.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.appshop.views.JZADTabActivity;
import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

import java.util.List;

/**
 * 单列/双列列表适配器
 */
public final class AdGridAdapter extends BaseAdapter {

	/**
	 * Returns true as soon as any character is a digit, so it means "contains a digit", not "all
	 * digits". For example "4.5" and "v2" give true, while "hot" and the empty string give false.
	 * getView uses it only to pick the badge text size.
	 */
	private static boolean isNumeric(String str) {
		boolean isNumericInput = false;
		for (int i = 0; i < str.length(); i++) {
			isNumericInput = Character.isDigit(str.charAt(i));
			if (isNumericInput) {
				break;
			}
		}

		return isNumericInput;
	}

	AdViewUtil utils = new AdViewUtil();
	/**
	 * Holds the caller's list reference, not a copy, so clearItems, addItems and resetItems change
	 * the caller's list as well.
	 */
	private List items;
	/**
	 * Compared with "list_single" in getCount and getView; any other value, including null,
	 * selects the two-per-row layout.
	 */
	private String style;

	/**
	 * Copy of a tapped icon, created by a shake starter and then animated by its end listener;
	 * only the latest one is kept.
	 */
	ImageView shakeView;
	/**
	 * Full-screen layer most recently added to the window's decor view by a shake end listener to
	 * host shakeView.
	 */
	ViewGroup overlayContainer;
	/**
	 * Read once from the tab activity's static instance when the adapter is constructed. It is the
	 * context for views, resources, animations and detail screens, and it is also read by the
	 * click, report and shake helpers.
	 */
	Activity activity = JZADTabActivity.instance;

	public AdGridAdapter(List items, String style) {
		this.items = items;
		this.style = style;
	}

	/**
	 * Renders a drawable into a new bitmap of its intrinsic size. Non-opaque drawables get
	 * ARGB_8888 so alpha is kept, while opaque ones use RGB_565, which needs half the bytes per
	 * pixel. The shake starters use it to copy an icon's current image.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap
				.createBitmap(
						width,
						height,
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Skips the call when no list is set.
	 */
	public final void clearItems() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	/**
	 * Appends to the existing list; a null argument is ignored.
	 */
	public final void addItems(List addItems) {
		if (addItems != null) {
			this.items.addAll(addItems);
		}
	}

	public final void resetItems() {
		this.items.clear();
	}

	@Override
	public final int getCount() {
		// The single layout has one row per entry. In the pair layout, 5 entries give (5 + 1) / 2
		// = 3 rows, and the last row holds only entry 4.
		if ("list_single".equals(style)) {
			return this.items.size();
		} else {
			// 双列时每行两项，奇数个时最后一行只有左边一项
			return (this.items.size() + 1) / 2;
		}
	}

	@Override
	public final Object getItem(int position) {
		// Indexes the raw list by position. The single layout relies on this, while the pair
		// layout reads items directly at position * 2.
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is built only when convertView is null, and its holder is stored as the tag so
	 * later calls get the same child views without looking them up again. Every shown value and
	 * listener is rewritten on each call, because a reused row still holds the previous entry's
	 * values.
	 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		View view = null;
		SingleViewHolder viewHolder;
		AdItem leftItem = null;
		AdItem rightItem = null;

		// Single layout: one entry per row, built with the "21" row style from AdItemViewHolder.
		if ("list_single".equals(style)) {
			if (convertView == null) {
				viewHolder = new SingleViewHolder(this);
				AdItemViewHolder itemViewHolder = new AdItemViewHolder();
				convertView = itemViewHolder.createView(activity,
						"21");
				viewHolder.icon = itemViewHolder.getIconView();
				viewHolder.title = itemViewHolder.getNameView();
				viewHolder.subtitle = itemViewHolder.getSloganView();
				viewHolder.downloadLabel = itemViewHolder.getSizeView();
				viewHolder.ratingBar = itemViewHolder.getRatingBar();
				viewHolder.progressBar = itemViewHolder.getProgressBar();
				viewHolder.badge = itemViewHolder.getTitleView();
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SingleViewHolder) convertView.getTag();
			}

			view = convertView;

			AdItem item = (AdItem) getItem(position);
			String imageUrl = item.getAppIcon();
			// The placeholder is set before loading so a reused row does not keep showing the old
			// entry's icon while the new one loads. The URL tag records which image this row asked
			// for.
			viewHolder.icon.setTag(imageUrl);
			viewHolder.icon.setImageResource(utils.getDrawableId(activity,
					"jzad_30_icon"));
			// Once loading completes, SingleIconCallback replaces the placeholder with a
			// rounded-corner copy of the bitmap.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, viewHolder.icon,
					new SingleIconCallback(this, viewHolder.icon));
			viewHolder.title.setText(item.getAppName());
			viewHolder.subtitle.setText(item.getSlogan());

			final TextView badge = viewHolder.badge;
			// The badge shows the score text. When the score is not a valid string, the badge is
			// hidden with GONE, which frees its space.
			if (StringUtils.isValidString(item.getScore())) {
				badge.setVisibility(View.VISIBLE);
				badge.setText(item.getScore());
			} else {
				badge.setVisibility(View.GONE);
			}
			TextView downloadLabel = viewHolder.downloadLabel;
			// A fixed prefix followed by the download count as formatted by AdViewUtil.
			downloadLabel.setText("\u4e0b\u8f7d"
					+ utils.formatCount(item.getAppDownloadNum()));

			RatingBar ratingBar = viewHolder.ratingBar;
			// Display-only five-star bar with half-star steps.
			ratingBar.setNumStars(5);
			ratingBar.setStepSize((float) 0.5);
			ratingBar.setIsIndicator(true);
			float rate = utils.parseScoreRating(item.getScore());
			// Whenever parseScoreRating yields 0, the bar shows 3.0 stars instead of an empty bar.
			if (rate != 0) {
				ratingBar.setRating(rate);
			} else {
				ratingBar.setRating(3.0f);
			}

			JZADProgressBar progressBar = viewHolder.progressBar;
			// The progress bar is tagged with the entry's link. Its click listener is a new
			// DownloadController bound to this entry, which replaces the one from the row's
			// previous use. No shake callback is passed in this layout.
			progressBar.setTag(item.getAppLink());
			DownloadController downloadController = new DownloadController(
					(Context) activity, progressBar, item, "21", "5",
					badge, (JZADButton) null);
			progressBar.setOnClickListener(downloadController);

		} else {

			// Pair layout: one AdListItemView row holds a left cell and a right cell, and both
			// sets of child views go into the same holder.
			if (convertView == null) {
				viewHolder = new SingleViewHolder(this);
				AdListItemView itemViewHolder = new AdListItemView();
				convertView = itemViewHolder.buildView(activity);
				viewHolder.icon = itemViewHolder.getAppIcon();
				viewHolder.title = itemViewHolder.getAppName();
				viewHolder.downloadLabel = itemViewHolder.getAppSize();
				viewHolder.ratingBar = itemViewHolder.getAppStar();
				viewHolder.progressBar = itemViewHolder.getProgressBar();
				viewHolder.badge = itemViewHolder.getScore();
				viewHolder.clickArea = itemViewHolder.getFooterLayout();

				viewHolder.iconRight = itemViewHolder.getAppIcon2();
				viewHolder.titleRight = itemViewHolder.getAppName2();
				viewHolder.downloadLabelRight = itemViewHolder.getAppSize2();
				viewHolder.ratingBarRight = itemViewHolder.getAppStar2();
				viewHolder.progressBarRight = itemViewHolder
						.getProgressBar2();
				viewHolder.badgeRight = itemViewHolder.getScore2();
				viewHolder.clickAreaRight = itemViewHolder.getFooterLayout2();
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SingleViewHolder) convertView.getTag();
			}
			view = convertView;

			// Maps row n to entries 2n and 2n + 1. With 5 entries, row 1 gets entries 2 and 3. For
			// row 2, 2 * 2 + 1 == 5, so only entry 4 goes to the left cell and the right cell
			// stays empty.
			if (position * 2 + 1 < items.size()) {
				leftItem = (AdItem) items.get(position * 2);
				rightItem = (AdItem) items.get(position * 2 + 1);
			} else if (position * 2 + 1 == items.size()) {
				leftItem = (AdItem) items.get(position * 2);
			}

			/* 左边的节点 */
			if (leftItem != null) {

				viewHolder.clickArea.setVisibility(View.VISIBLE);

				String imageUrl = leftItem.getAppIcon();
				viewHolder.icon.setTag(imageUrl);
				viewHolder.icon.setImageResource(utils.getDrawableId(activity,
						"jzad_30_icon"));
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, viewHolder.icon,
						new PairLeftIconCallback(this, viewHolder.icon));
				viewHolder.title.setText(leftItem.getAppName());

				final TextView badge = viewHolder.badge;

				if (StringUtils.isValidString(leftItem.getScore())) {
					badge.setVisibility(View.VISIBLE);
					badge.setText(leftItem.getScore());
					// 包含数字的话，提高字体大小
					if (isNumeric(leftItem.getScore())) {
						// A digit-containing score of up to four characters, such as "4.5", gets
						// size 8.7. Longer ones, such as "10000+", get 7.5. Scores without any
						// digit get 7.0.
						if (leftItem.getScore().length() <= 4) {
							badge.setTextSize((float) 8.7);
						} else {
							badge.setTextSize((float) 7.5);
						}
					} else {
						badge.setTextSize((float) 7.0);
					}
				} else {
					badge.setVisibility(View.GONE);
				}
				TextView downloadLabel = viewHolder.downloadLabel;
				// Pair cells show the file size here instead of the download count.
				downloadLabel.setText(utils.formatFileSize(leftItem.getAppSize()));
				RatingBar ratingBar = viewHolder.ratingBar;
				ratingBar.setNumStars(5);
				ratingBar.setStepSize((float) 0.5);
				ratingBar.setIsIndicator(true);
				float rate = utils.parseScoreRating(leftItem.getScore());
				if (rate != 0) {
					ratingBar.setRating(rate);
				} else {
					ratingBar.setRating(3.0f);
				}

				JZADProgressBar progressBar = viewHolder.progressBar;
				progressBar.setTag(leftItem.getAppLink());

				final AdItem finalItem = leftItem;
				// This starter is handed to the download controller. When its onResult runs, the
				// left icon shakes and a copy of it later flies toward the tab button.
				Callback shakeStarter = new SingleShakeStarter(this,
						viewHolder.icon);
				DownloadController downloadController = new DownloadController(
						activity, progressBar, finalItem, "21", "5",
						badge, shakeStarter);
				progressBar.setOnClickListener(downloadController);
				// Tapping the left cell's area opens this entry's detail screen and reports the
				// click.
				viewHolder.clickArea
						.setOnClickListener(new SingleClickListener(this,
								finalItem));
			}

			/* 右边的节点 */
			if (rightItem != null) {

				// Made visible again because an earlier use of this row may have hidden the right
				// cell in the odd-last-row case below.
				viewHolder.clickAreaRight.setVisibility(View.VISIBLE);

				String imageUrl = rightItem.getAppIcon();
				viewHolder.iconRight.setTag(imageUrl);
				viewHolder.iconRight.setImageResource(utils
						.getDrawableId(activity,
								"jzad_30_icon"));
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl,
						viewHolder.iconRight,
						new PairRightIconCallback(this, viewHolder.iconRight));
				viewHolder.titleRight.setText(rightItem.getAppName());

				final TextView badge = viewHolder.badgeRight;

				if (StringUtils.isValidString(rightItem.getScore())) {
					badge.setVisibility(View.VISIBLE);
					badge.setText(rightItem.getScore());
					// 包含数字的话，提高字体大小
					if (isNumeric(rightItem.getScore())) {
						if (rightItem.getScore().length() <= 4) {
							badge.setTextSize((float) 8.7);
						} else {
							badge.setTextSize((float) 7.5);
						}
					} else {
						badge.setTextSize((float) 7.0);
					}
				} else {
					badge.setVisibility(View.GONE);
				}
				TextView downloadLabel = viewHolder.downloadLabelRight;
				downloadLabel.setText(utils.formatFileSize(rightItem.getAppSize()));
				RatingBar ratingBar = viewHolder.ratingBarRight;
				ratingBar.setNumStars(5);
				ratingBar.setStepSize((float) 0.5);
				ratingBar.setIsIndicator(true);
				float rate = utils.parseScoreRating(rightItem.getScore());
				if (rate != 0) {
					ratingBar.setRating(rate);
				} else {
					ratingBar.setRating(3.0f);
				}

				JZADProgressBar progressBar = viewHolder.progressBarRight;
				progressBar.setTag(rightItem.getAppLink());

				final AdItem finalItem = rightItem;
				// Same wiring as the left cell, but bound to the right icon through
				// PairShakeStarter.
				Callback shakeStarter = new PairShakeStarter(this,
						viewHolder.iconRight);
				DownloadController downloadController = new DownloadController(
						activity, progressBar, finalItem, "21", "5",
						badge, shakeStarter);
				progressBar.setOnClickListener(downloadController);
				viewHolder.clickAreaRight
						.setOnClickListener(new PairClickListener(this,
								finalItem));
			} else {
				// An odd last entry leaves the right cell INVISIBLE rather than GONE, so it still
				// takes up its space in the row's layout.
				viewHolder.clickAreaRight.setVisibility(View.INVISIBLE);
			}

		}

		return view;
	}

}
