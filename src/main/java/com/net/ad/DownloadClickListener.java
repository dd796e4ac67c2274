/*
 * Click handler that asks the presenter's ad helper to open page "25" in the presenter's activity.
 */
package com.net.ad;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    DownloadClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.adHelper.startPage(this.presenter.activity, "25");
    }
}
