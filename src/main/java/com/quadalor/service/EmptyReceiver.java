package com.quadalor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EmptyReceiver extends BroadcastReceiver {
    final KcCoreService service;

    EmptyReceiver(KcCoreService coreService) {
        service = coreService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
