package com.net.ad;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    ReloadClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.noDataView.setVisibility(8);
        this.presenter.noNetView.setVisibility(8);
        this.presenter.loadingView.setVisibility(0);
        new ReloadThread(this).start();
    }

}
