package com.net.ad;

import android.view.View;

final class KeywordListCloseClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    KeywordListCloseClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (this.presenter.fromBC) {
            this.presenter.adHelper.openTabActivity(this.presenter.activity);
        }
        this.presenter.activity.finish();
    }
}
