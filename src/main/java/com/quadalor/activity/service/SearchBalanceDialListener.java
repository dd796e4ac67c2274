/*
 * Handles the call-list button on the balance screen. After an analytics event, it requires a
 * network connection and a logged-in user, then shows the call bills through
 * CallUtils.showCallBills.
 */
package com.quadalor.activity.service;

import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.util.CallUtils;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class SearchBalanceDialListener implements View.OnClickListener {
    private KcSearchBalanceActivity activity = null;

    SearchBalanceDialListener(KcSearchBalanceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hhiCheckDialListClick");

        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        if (isNetWorkAvailable) {

            // checkLogin decides whether to continue; when it returns false, this handler does
            // nothing more.
            boolean isUserLogined = activity.checkLogin();
            if (isUserLogined) {
                CallUtils.showCallBills(activity.mContext);
            }
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
