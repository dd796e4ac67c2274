/*
 * Handles the recharge button: it logs an analytics event, closes the balance screen and hands
 * link 200 to KcUtil.handleLinkWithAction.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.quadalor.util.KcUtil;
import com.umeng.analytics.MobclickAgent;

final class SearchBalanceRechargeListener implements View.OnClickListener {
    private KcSearchBalanceActivity activity = null;

    SearchBalanceRechargeListener(KcSearchBalanceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hhhRechargeNowClick");

        // finish only schedules the close, so the activity's context is still used for the
        // following call.
        activity.finish();
        KcUtil.handleLinkWithAction("200", activity.mContext, 0, null);
    }
}
