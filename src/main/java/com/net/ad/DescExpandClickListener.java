package com.net.ad;

import android.view.View;

final class DescExpandClickListener implements View.OnClickListener {
    final AdFooterView page;
    DescExpandClickListener(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.toggleDescription(page.activity, page.contentView, page.contentControlText, page.contentControlImage);
    }
}
