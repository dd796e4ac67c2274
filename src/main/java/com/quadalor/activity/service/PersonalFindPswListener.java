/*
 * Handles the forgotten-password entry on the personal screen. Unlike the change-password path, it
 * needs no login, only a network connection. The activity's bind_type picks the destination: mo or
 * voice opens KcMtErrorActivity with link 410, and anything else opens KcFindPwdActivity.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class PersonalFindPswListener implements View.OnClickListener {
    private KcPersonalActivity activity = null;

    PersonalFindPswListener(KcPersonalActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hjFindPsw");

        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        if (isNetWorkAvailable) {
            Intent loginIntent = new Intent();
            // A null bind_type would throw here, and "MO" does not match "mo" because the
            // comparison is case-sensitive.
            if (activity.bind_type.equals("mo") || activity.bind_type.equals("voice")) {
                loginIntent.setClass(activity.mContext, KcMtErrorActivity.class);
                loginIntent.putExtra("link", "410");
            } else {
                loginIntent.setClass(activity.mContext, KcFindPwdActivity.class);
            }
            activity.startActivity(loginIntent);
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
