package com.net.ad;

import android.view.View;

final class KeywordListLoadMoreClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    KeywordListLoadMoreClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.presenter.loadState == 1)
        {
            this.presenter.loadMoreButton.setText("\u4e00\u5c0f\u6ce2\u6570\u636e\u6b63\u5728\u9760\u8fd1\u2026\u2026");
            this.presenter.loadMoreBar.setVisibility(View.VISIBLE);
            this.presenter.loadState = 0;
            new LoadMoreThread(this.presenter).start();
        }
    }
}
