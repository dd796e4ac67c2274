/*
 * Finishes the favorites page's activity when the title-bar return control that bindViews wires up
 * is tapped.
 */
package com.net.ad;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final FavoritesPage owner;

    CloseClickListener(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.finish();
    }
}
