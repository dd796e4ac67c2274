/*
 * Turns two app broadcast actions into empty messages on the activity's mBaseHandler: what 0 for a
 * list refresh and what 1 for contact loading progress.
 */
package com.quadalor.activity.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新页面的广播接受者
 */
final class ListRefreshReceiver extends BroadcastReceiver {

    final KcContactsListActivity activity;
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant tolerates a null action; any other action is ignored.
        if ("com.youhuidianhua.refreshlistaction".equals(action)) {
            // 刷新联系人列表 action为com.youhuidianhua.refreshlistaction
            activity.mBaseHandler.sendEmptyMessage(0);
        } else if ("com.youhuidianhua.currentloadcontentlistaction".equals(action)){
            // 更新联系人进度 action为com.youhuidianhua.currentloadcontentlistaction
            activity.mBaseHandler.sendEmptyMessage(1);
        }
    }
    ListRefreshReceiver(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
