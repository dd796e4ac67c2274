package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

final class DetailLoadThread4 extends Thread {
    final DetailClickListener owner;

    DetailLoadThread4(DetailClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UGDetailActivity.getRequester(this.owner.activity);
        ActivityHelper.loadInfo(this.owner.activity, UGDetailActivity.getAppInfo(this.owner.activity), UGDetailActivity.getHandler(this.owner.activity));
    }
}
