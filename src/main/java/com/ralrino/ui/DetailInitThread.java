/*
 * Thread whose run calls UGDetailActivity.getRequester for the activity, then
 * ActivityHelper.loadInfo with that activity's app info and handler, so the load runs off the
 * thread that starts it.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

public final class DetailInitThread extends Thread {
    final UGDetailActivity activity;

    public DetailInitThread(UGDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UGDetailActivity.getRequester(this.activity);
        ActivityHelper.loadInfo(this.activity, UGDetailActivity.getAppInfo(this.activity), UGDetailActivity.getHandler(this.activity));
    }
}
