/*
 * Click handler for the no-data view. It hides both error views, shows the loading view, then
 * starts a thread that requests the first page again.
 */
package com.net.ad;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    ReloadClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.noDataView.setVisibility(View.GONE);
        this.presenter.noNetView.setVisibility(View.GONE);
        this.presenter.loadingView.setVisibility(View.VISIBLE);
        new ReloadThread(this).start();
    }

}
