package com.quadalor.service;

import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.quadalor.util.StringEncryptUtil;
import com.youhuidianhua.R;

import java.io.FileOutputStream;
import java.util.Hashtable;

final class CredentialBackupTask implements Runnable {
    final AccountLoginReceiver receiver;

    CredentialBackupTask(AccountLoginReceiver accountLoginReceiver) {
        receiver = accountLoginReceiver;
    }

    @Override
    public final void run() {
        Hashtable hashtable = new Hashtable();
        hashtable.put("flag", KcUserConfig.getDataString(receiver.service.mContext, "APPSERVER_DEFAULT_CONFIG"));
        KcCoreService.requstConfigAppMethod(receiver.service.mContext, "config/app", hashtable, "auto");
        Hashtable hashtable2 = new Hashtable();
        hashtable2.put("flag", KcUserConfig.getDataString(receiver.service.mContext, "APPSERVER_GOODS_CONFIG_FLAG"));
        KcCoreService.requstServiceMethod(receiver.service.mContext, "config/goods", hashtable2, "com.eliao.action.term_conf_goods_cfg", "uid");
        KcUtil.syncAfterLogin(receiver.service.mContext);
        KcCoreService.requstServiceMethod(receiver.service.mContext, "contacts/info", null, "com.kc.logic.check_contacts", "uid");
        try {
            Thread.sleep(30000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        KcUtil.uploadActions(receiver.service.mContext);
        String path = receiver.service.creatFile();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(StringEncryptUtil.encrypt("账号:" + KcUserConfig.getDataString(receiver.service.mContext, "PREFS_ID_OF_KC") + ",密码:" + KcUserConfig.getDataString(receiver.service.mContext, "PREFS_PASSWORD_OF_KC") + ",", receiver.service.getResources().getString(R.string.passwad_key)).getBytes("utf-8"));
            fileOutputStream.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        receiver.service.finishLoginTasks();
    }
}
