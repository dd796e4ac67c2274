/*
 * Callback given to a favorites row's DownloadController; onResult reloads the favorites list from
 * storage.
 */
package com.net.ad;

final class RefreshListener implements Callback
{
	final FavoriteAdapter adapter;

	RefreshListener(FavoriteAdapter paramFavoriteAdapter)
	{
		this.adapter = paramFavoriteAdapter;
	}

	public final void onResult()
	{
		this.adapter.reloadFavorites();
	}
}
