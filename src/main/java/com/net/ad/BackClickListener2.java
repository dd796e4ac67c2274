package com.net.ad;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    final CategoryPage owner;

    BackClickListener2(CategoryPage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        this.owner.activity.finish();
    }
}
