package com.quadalor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadalor.activity.ui.KcDialogActivity;
import com.quadalor.base.CustomLog;
import com.youhuidianhua.R;

final class SmsSendResultReceiver extends BroadcastReceiver {
    final KcCoreService service;

    SmsSendResultReceiver(KcCoreService coreService) {
        service = coreService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String string = extras.getString("packname");
            String string2 = extras.getString("type");
            if (string != null && string.equals(service.mContext.getPackageName())) {
                service.isRunState = true;
                CustomLog.i("KcCoreService", "短信发送---->" + getResultCode());
                switch (getResultCode()) {
                    case -1:
                        service.lastTimestamp = System.currentTimeMillis();
                        CustomLog.i("KcCoreService", "====== were successfully sent.========");
                        return;
                    default:
                        KcCoreService.sendMsSucc = false;
                        if (string2 != null && string2.equals("reg")) {
                            Intent intent2 = new Intent(service.mContext, KcDialogActivity.class);
                            intent2.putExtra("messagetitle", new StringBuilder(String.valueOf(service.getResources().getString(R.string.product))).append("温馨提示").toString());
                            intent2.putExtra("messagebody", service.getResources().getString(R.string.welcome_mo_sendmo_fail));
                            intent2.putExtra("sendmsbutton", true);
                            intent2.putExtra("sendmsContext", service.sendMsNote);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            service.startActivity(intent2);
                        }
                        CustomLog.i("KcCoreService", "====== were send failed.========");
                        service.isRunState = false;
                        return;
                }
            }
        }
    }
}
