package com.net.ad;

import android.view.View;

final class RetryClickListener5 implements View.OnClickListener {
    final AdFooterView page;
    RetryClickListener5(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.toggleDescription(page.activity, page.contentView, page.contentControlText, page.contentControlImage);
    }
}
