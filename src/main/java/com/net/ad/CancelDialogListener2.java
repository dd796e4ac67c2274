package com.net.ad;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener
{
	final FavoriteAdapter adapter;

	CancelDialogListener2(FavoriteAdapter paramFavoriteAdapter)
	{
		this.adapter = paramFavoriteAdapter;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.cancel();
		paramDialogInterface.dismiss();
	}
}
