/*
 * Handles the register button. It validates the phone field, then shows a progress dialog and
 * registers the activity's receiver. It then sends an account/reg request with the phone, a device
 * identifier from KcCoreService.getMacAddress and the device model.
 */
package com.quadalor.activity.service;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class RegisterClickListener implements View.OnClickListener {
    private KcRegisterActivity activity = null;

    RegisterClickListener(KcRegisterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hnnRegisterClick");

        String phone = activity.phoneEditText.getText().toString().replaceAll(" ", "");
        // Spaces are removed first, so "12 34" counts as 4 characters and is rejected; the null
        // test cannot be true after toString.
        if (phone == null || phone.length() < 5) {
            activity.mToast.show(activity.getResources().getString(R.string.login_bind_hint_phone), Toast.LENGTH_SHORT);
        } else {
            activity.loadProgressDialog(activity.getResources().getString(R.string.register_loading_request));
            // Registering before the request puts the receiver in place before the reply broadcast
            // can arrive.
            activity.registerRegisterReceiver();
            String device_id = KcCoreService.getMacAddress(activity.mContext);

            Hashtable<String, String> map = new Hashtable<String, String>();
            map.put("phone", phone);
            map.put("device_id", device_id);
            // Build.MODEL is the device model name reported by the platform.
            map.put("ptype", Build.MODEL);

            KcCoreService.requstServiceMethod(activity.mContext,
                    "account/reg",
                    map,
                    "com.kc.logic.register",
                    "key");
        }
    }
}
