package com.net.ad;

import android.content.Intent;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

final class KeywordListSearchClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    KeywordListSearchClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.presenter.activity, JZADSearchActivity.class);
        this.presenter.activity.startActivity(intent);
    }
}
