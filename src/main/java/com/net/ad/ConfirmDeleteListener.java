/*
 * Handles the confirming button of the favorite-delete dialog. It closes the dialog, removes the
 * item from local storage, reports the removal on a DeleteRequestThread and reloads the list.
 */
package com.net.ad;

import android.app.Activity;
import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
	final AdItem item;
	final FavoriteAdapter adapter;
	final Activity activity;

	ConfirmDeleteListener(FavoriteAdapter paramFavoriteAdapter, AdItem paramAdItem, Activity paramActivity)
	{
		this.adapter = paramFavoriteAdapter;
		this.item = paramAdItem;
		this.activity = paramActivity;
	}

	public final void onClick(DialogInterface dialog, int paramInt)
	{
		dialog.cancel();
		dialog.dismiss();
		this.adapter.repository.deleteStore(this.item.getAdId());
		new DeleteRequestThread(this).start();
		// Runs on the UI thread right after the local delete, so the list updates without waiting
		// for the request thread.
		this.adapter.reloadFavorites();
	}
}
