package com.net.ad;

import android.content.DialogInterface;

final class FavoriteCancelDialogListener implements DialogInterface.OnClickListener
{
	final FavoriteAdapter adapter;

	FavoriteCancelDialogListener(FavoriteAdapter paramFavoriteAdapter)
	{
		this.adapter = paramFavoriteAdapter;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.cancel();
		paramDialogInterface.dismiss();
	}
}
