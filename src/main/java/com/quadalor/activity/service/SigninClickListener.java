/*
 * Handles the sign-in button, which behaves according to the button's current text. When the text
 * matches the sign-in label, it shows a progress dialog and replaces the activity's broadcast
 * receiver with a new one listening for com.kc.logic.sign_in. It then sends a check_in request
 * with no parameters. Otherwise, it opens the page stored under sign_btntarget.
 */
package com.quadalor.activity.service;

import android.content.IntentFilter;
import android.view.View;

import com.quadalor.activity.KcBaseLibActivity.KcBroadcastReceiver;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;

final class SigninClickListener implements View.OnClickListener {
    private KcSigninFirstActivity activity = null;

    SigninClickListener(KcSigninFirstActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The branch depends on the literal label text, so changing the button's text elsewhere
        // also changes which branch runs.
        if ("立即签到".equals(activity.signinButton.getText())) {
            activity.loadProgressDialog("正在签到,请稍候...");

            IntentFilter filter = null;
            // The old receiver is unregistered before a new one is created, so repeated clicks do
            // not leave several receivers registered.
            activity.unregisterKcBroadcast();
            filter = new IntentFilter();
            filter.addAction("com.kc.logic.sign_in");
            activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
            activity.registerReceiver(activity.kcBroadcastReceiver, filter);
            KcCoreService.requstServiceMethod(activity.mContext,
                    "check_in",
                    null,
                    "com.kc.logic.sign_in",
                    "uid");
            
        } else {
            try {
                // Any exception from reading or opening the target, including equals on a null
                // url, is caught and only printed.
                String url = KcUserConfig.getDataString(activity.mContext, "sign_btntarget");
                if (url.equals("3035")) {
                    KcUtil.openPage(url, activity.mContext, null);
                }else {
                    KcUtil.openPage(url, activity.mContext, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
