package com.quadalor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadalor.base.KcUserConfig;

import java.util.Hashtable;

final class AccountLoginReceiver extends BroadcastReceiver {
    final KcCoreService service;

    AccountLoginReceiver(KcCoreService coreService) {
        service = coreService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String string = extras.getString("packname");
            if (string != null && string.equals(service.mContext.getPackageName()) && KcUserConfig.checkHasAccount(service.mContext)) {
                KcUserConfig.setData(service.mContext, KcUserConfig.JKEY_LOGIN_SUCCTIME, System.currentTimeMillis() / 1000);
                context.sendBroadcast(new Intent("com.youhuidianhua.regsendmoeny"));
                try {
                    if (KcUserConfig.getDataBoolean(context, "ActionSwitchAccount", false)) {
                        String dataString = KcUserConfig.getDataString(context, "PREFS_ID_OF_KC");
                        if (!KcUserConfig.getDataString(context, "PREFS_OLD_ID_OF_KC").equals(dataString)) {
                            KcUserConfig.setData(service.mContext, "firstbind_qqkj", false);
                            KcUserConfig.setData(service.mContext, "firstbind_tenx", false);
                            KcUserConfig.setData(service.mContext, "IsHadOpenedCallDispaly", false);
                            KcUserConfig.setData(service.mContext, "sign_again", false);
                            KcUserConfig.setData(service.mContext, "RegSurplus", "");
                            KcUserConfig.setData(service.mContext, "RegAwardSwitch", true);
                            service.mContext.sendBroadcast(new Intent("com.youhuidianhua.regsendmoeny"));
                            KcUserConfig.setData(context, "PREFS_OLD_ID_OF_KC", dataString);
                        }

                    } else {
                        KcUserConfig.setData(context, "ActionSwitchAccount", true);
                        KcUserConfig.setData(context, "PREFS_OLD_ID_OF_KC", KcUserConfig.getDataString(service.mContext, "PREFS_ID_OF_KC"));
                        Hashtable hashtable = new Hashtable();
                        hashtable.put("device_id", KcCoreService.getLocalMacAddress(service.mContext));
                        KcCoreService.requstServiceMethod(service.mContext, "statistic/install", hashtable, "com.kc.logic.recordinstall", "uid");

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                KcCoreService.stopAutoRegister = true;
                new Thread(new CredentialBackupTask(this)).start();
                service.unregisterSmsReceivers();
            }
        }
    }
}
