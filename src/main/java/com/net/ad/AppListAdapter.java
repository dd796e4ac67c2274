/*
 * Feeds a list view with comment rows built from AdItem entries, reusing each row's child views
 * through an AppListViewHolder stored as the row's tag. The adapter keeps the caller's list, not a
 * copy, so addItems, clearItems and release change that same list. Each bind sets the name,
 * comment time, trimmed content, a read-only half-step five-star rating and a badge.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Must be non-null for every method except release, and every element is cast to AdItem in
	 * getView.
	 */
	private List items;
	private AdViewUtil helper = new AdViewUtil();

	public AppListAdapter(Activity activity2, List list) {
		this.activity = activity2;
		this.items = list;
	}

	public final void release() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	public final void addItems(List list) {
		if (list != null) {
			this.items.addAll(list);
		}
	}

	public final void clearItems() {
		this.items.clear();
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	/**
	 * The position doubles as the id, so an item's id changes when items before it are added or
	 * removed.
	 */
	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewGroup) {
		AppListViewHolder holder;
		if (view == null) {
			holder = new AppListViewHolder(this);
			CommentItemHolder commentItemHolder = new CommentItemHolder();
			view = commentItemHolder.createView(this.activity);
			holder.titleView = commentItemHolder.getTitle();
			holder.subtitleView = commentItemHolder.getTime();
			holder.descView = commentItemHolder.getContent();
			holder.ratingBar = commentItemHolder.getRating();
			holder.badgeView = commentItemHolder.getTopImage();
			view.setTag(holder);
		} else {
			holder = (AppListViewHolder) view.getTag();
		}
		AdItem item = (AdItem) getItem(i);
		holder.titleView.setText(item.getName());
		holder.subtitleView.setText(item.getCommentTime());
		// getContent must not return null, since trim is called on it.
		holder.descView.setText(item.getContent().trim());
		holder.descView.setOnClickListener(new DescToggleListener(this));
		holder.ratingBar.setNumStars(5);
		holder.ratingBar.setStepSize(0.5f);
		holder.ratingBar.setIsIndicator(true);
		holder.ratingBar.setRating(this.helper
				.parseScoreRating(item.getStar()));
		// With the literal first, a null isShow hides the badge instead of throwing; only the
		// value "2" shows it.
		if ("2".equals(item.getIsShow())) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		return view;
	}
}
