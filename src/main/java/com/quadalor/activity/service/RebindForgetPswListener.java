/*
 * Handles the forgot-password link on the rebind screen. It records an analytics event and opens
 * either KcMtErrorActivity with link 410 or KcFindPwdActivity, without checking the network.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.umeng.analytics.MobclickAgent;

final class RebindForgetPswListener implements View.OnClickListener {
    private KcRebindActivity activity = null;

    RebindForgetPswListener(KcRebindActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hpsForgetPswClick");
        Intent loginIntent = new Intent();
        // Reads the bind type saved under reg_bind_type with the default auto, so an unset value
        // falls through to KcFindPwdActivity.
        String bind_type = KcUserConfig.getDataString(activity.mContext, "reg_bind_type", "auto");
        if (bind_type.equals("mo") || bind_type.equals("voice")) {
            loginIntent.setClass(activity.mContext, KcMtErrorActivity.class);
            loginIntent.putExtra("link", "410");
        } else {
            loginIntent.setClass(activity.mContext, KcFindPwdActivity.class);
        }
        activity.startActivity(loginIntent);
    }
}
