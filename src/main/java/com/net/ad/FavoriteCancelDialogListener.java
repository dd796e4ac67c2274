package com.net.ad;

import android.content.DialogInterface;

final class FavoriteCancelDialogListener implements DialogInterface.OnClickListener
{
	final FavoriteAdapter adapter;

	FavoriteCancelDialogListener(FavoriteAdapter paramFavoriteAdapter)
	{
		this.adapter = paramFavoriteAdapter;
	}

	public final void onClick(DialogInterface dialog, int paramInt)
	{
		dialog.cancel();
		dialog.dismiss();
	}
}
