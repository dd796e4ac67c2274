/*
 * Records an analytics event, then opens KcLoginActivity when the network is available and shows
 * the no-network toast otherwise.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class PersonalLoginListener implements View.OnClickListener {
    private KcPersonalActivity activity = null;

    PersonalLoginListener(KcPersonalActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hoLoginAccount");

        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        // The network check only gates opening the login screen; no request is sent from here.
        if (isNetWorkAvailable) {
            Intent loginIntent = new Intent();
            loginIntent.setClass(activity.mContext, KcLoginActivity.class);
            activity.startActivity(loginIntent);
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
