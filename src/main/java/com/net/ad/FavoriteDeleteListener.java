/*
 * Opens the delete confirmation for one favorite row. It passes FavoriteAdapter.showDeleteDialog a
 * title and a question, and the dialog appends the app name to that question.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;

final class FavoriteDeleteListener implements View.OnClickListener
{
	final AdItem item;
	final FavoriteAdapter adapter;

	FavoriteDeleteListener(FavoriteAdapter paramFavoriteAdapter, AdItem paramAdItem)
	{
		this.adapter = paramFavoriteAdapter;
		this.item = paramAdItem;
	}

	public final void onClick(View paramView)
	{
		FavoriteAdapter localFavoriteAdapter = this.adapter;
		Activity localActivity = this.adapter.activity;
		this.item.getAppLink();
		AdItem localAdItem = this.item;
		FavoriteAdapter.showDeleteDialog(localFavoriteAdapter, localActivity, localAdItem, "收藏记录将被删除", "是否删除收藏");
	}
}
