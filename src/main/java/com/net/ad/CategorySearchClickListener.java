package com.net.ad;

import android.content.Intent;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

final class CategorySearchClickListener implements View.OnClickListener {
    final CategoryPage owner;

    CategorySearchClickListener(CategoryPage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.owner.activity, JZADSearchActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
