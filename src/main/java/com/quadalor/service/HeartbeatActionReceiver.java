package com.quadalor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadalor.base.CustomLog;

final class HeartbeatActionReceiver extends BroadcastReceiver {
    final KcCoreService service;

    HeartbeatActionReceiver(KcCoreService coreService) {
        service = coreService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String string = extras.getString("packname");
            if (string != null && string.equals(service.mContext.getPackageName())) {
                String string2 = extras.getString("action");
                CustomLog.i("DataPack", "闹铃进入 action = " + string2);
                if ("com.kc.tcp.heartbear".equals(string2)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "com.kc.tcp.heartbear");
                    Intent intent2 = new Intent(context, KcCoreService.class);
                    intent2.putExtras(bundle);
                    context.startService(intent2);
                } else if ("com.kc.tcp.workup_system".equals(string2)) {
                    CustomLog.i("DataPack", "唤醒闹铃进入 action = " + string2);
                }
            }
        }
    }
}
