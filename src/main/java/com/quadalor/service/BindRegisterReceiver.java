package com.quadalor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class BindRegisterReceiver extends BroadcastReceiver {
    final KcCoreService service;

    BindRegisterReceiver(KcCoreService service2) {
        service = service2;
    }

    @Override
    public final void onReceive(Context context, Intent intent2) {
        Bundle extras = intent2.getExtras();
        if (extras != null) {
            String string = extras.getString("packname");
            String string2 = extras.getString("type");
            if (string != null && string.equals(service.mContext.getPackageName())) {
                if (string2 == null || !string2.equals("bind")) {
                    service.handler.sendEmptyMessage(2);
                } else {
                    service.handler.sendEmptyMessage(3);
                }
            }
        }
    }
}
