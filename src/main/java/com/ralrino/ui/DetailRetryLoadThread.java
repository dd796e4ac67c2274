/*
 * Runs the same load as DetailInitThread, getRequester and then ActivityHelper.loadInfo with the
 * app info and handler, but reaches the activity through the DetailClickListener that owns it.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

final class DetailRetryLoadThread extends Thread {
    final DetailClickListener owner;

    DetailRetryLoadThread(DetailClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UGDetailActivity.getRequester(this.owner.activity);
        ActivityHelper.loadInfo(this.owner.activity, UGDetailActivity.getAppInfo(this.owner.activity), UGDetailActivity.getHandler(this.owner.activity));
    }
}
