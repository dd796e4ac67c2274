/*
 * Opens the detail screen for a tapped favorite, guarded by a shared session flag so that only one
 * tap takes effect until the flag is set true again.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoritesPage owner;

    FavoriteItemClickListener(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long row) {
        if (AppSession.getInstance().clickEnabled) {
            // The flag is cleared before the detail opens, so rapid repeat taps are ignored.
            AppSession.getInstance().clickEnabled = false;
            AdItem adItem = (AdItem) owner.adapter.getItem((int) row);
            owner.helper.openAdDetail(owner.activity, adItem, "1212");
        }
    }
}
