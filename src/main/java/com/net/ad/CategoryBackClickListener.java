package com.net.ad;

import android.view.View;

final class CategoryBackClickListener implements View.OnClickListener {
    final CategoryPage owner;

    CategoryBackClickListener(CategoryPage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        this.owner.activity.finish();
    }
}
