/*
 * Routes three broadcast actions to the main activity. The "moretotab" action switches to the tab
 * named by the "tabid" extra, the "gone" action hides the loading image and releases its cached
 * bitmap, and the "main.wap" action switches to tab "112". Any other action is ignored.
 */
package com.ralrino.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrino.activity.tab.UGMainActivity;

public class MainActionReceiver extends BroadcastReceiver
{
    final UGMainActivity activity;

    public MainActionReceiver(UGMainActivity baseTabActivity)
    {
        this.activity = baseTabActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if ("com.ralrino.sample.appshop.moretotab".equals(action))
        {
            String tabid = intent.getStringExtra("tabid");
            UGMainActivity.selectTabByCode(this.activity, tabid);
            return;
        }
        if ("com.ralrino.sample.appshop.gone".equals(action))
        {
            UGMainActivity.getLoadingImage(this.activity).setVisibility(
                    View.GONE);
            // The bitmap is recycled only when it is present and not yet recycled. The cached
            // reference is cleared afterwards so the recycled bitmap is not handed out again.
            if (UGMainActivity.getCachedBitmap(this.activity) != null
                    && !UGMainActivity.getCachedBitmap(this.activity).isRecycled())
            {
                UGMainActivity.getCachedBitmap(this.activity).recycle();
                UGMainActivity.clearCachedBitmap(this.activity);
                return;
            }
        } else {
            if ("com.ralrino.gameSDK.action.main.wap".equals(action)) {
                UGMainActivity mainactivity = this.activity;
                UGMainActivity.selectTabByCode(mainactivity, "112");
                return;
            }
        }
    }
}
