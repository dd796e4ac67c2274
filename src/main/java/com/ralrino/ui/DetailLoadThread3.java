/*
 * Runs ActivityHelper.loadDetail on a worker thread with the detail activity's app info and
 * handler, after calling the activity's getRequester accessor.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

public final class DetailLoadThread3 extends Thread {
    final UGDetailActivity activity;

    public DetailLoadThread3(UGDetailActivity ugDetailActivity) {
        this.activity = ugDetailActivity;
    }

    @Override
    public final void run() {
        UGDetailActivity.getRequester(this.activity);
        ActivityHelper.loadDetail(this.activity, UGDetailActivity.getAppInfo(this.activity),
                UGDetailActivity.getHandler(this.activity));
    }
}
