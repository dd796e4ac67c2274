/*
 * Handles the change-password entry on the personal screen. After an analytics event, it requires
 * a network connection and then a logged-in user, checked through the activity's checkLogin. The
 * activity's bind_type picks the target screen: accounts bound as mo or voice open
 * KcMtErrorActivity with link 411, and all others open KcUpdatePwdActivity. When offline, it only
 * shows a toast.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quadalor.base.CustomLog;
import com.quadalor.base.KcNetWorkTools;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class PersonalChangePswListener implements View.OnClickListener {
    private KcPersonalActivity activity = null;

    PersonalChangePswListener(KcPersonalActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "h3GhangePsw");

        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        if (isNetWorkAvailable) {

            // When checkLogin returns false, nothing further happens here; any prompt is left to
            // checkLogin.
            boolean isUserLogined = activity.checkLogin();
            if (isUserLogined) {
                Intent updatePwdIntent = new Intent();
                CustomLog.i("DGK", "bind_type" + activity.bind_type);
                // bind_type must be non-null here because equals is called on it directly, and the
                // comparison is case-sensitive.
                if (activity.bind_type.equals("mo") || activity.bind_type.equals("voice")) {
                    updatePwdIntent.setClass(activity.mContext, KcMtErrorActivity.class);
                    updatePwdIntent.putExtra("link", "411");
                } else {
                    updatePwdIntent.setClass(activity.mContext, KcUpdatePwdActivity.class);
                }
                activity.startActivity(updatePwdIntent);
            }
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
