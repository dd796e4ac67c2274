/*
 * Handles a tap on a left-hand cell of the pair layout. When the shared AppSession click flag is
 * set, it clears the flag, so further taps do nothing until the flag is set again. It then opens
 * the entry's detail screen and starts SingleReportThread to record the click off the UI thread.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;

final class SingleClickListener implements View.OnClickListener {
    final AdGridAdapter owner;
    final AdItem item;

    SingleClickListener(AdGridAdapter adapter, AdItem adItem) {
        owner = adapter;
        item = adItem;
    }

    @Override
    public final void onClick(View view) {
        if (AppSession.getInstance().clickEnabled) {
        	AppSession.getInstance().clickEnabled = false;
            Activity activity = owner.activity;
            AdItem itemFinal = item;
            AdViewUtil.openAdDetail(activity, itemFinal, "55");
            Thread thread = new SingleReportThread(this);
            thread.start();
        }
    }
}
