/*
 * Opens the account details page in the app's HTML activity when the network is available. The URL
 * comes from the stored account_details setting. It is passed with flag "false" and a title built
 * from the product name and a fixed suffix. Without a network, a toast is shown.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

final class SearchBalanceDetailListener implements View.OnClickListener {
    private KcSearchBalanceActivity activity = null;

    SearchBalanceDetailListener(KcSearchBalanceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        if (isNetWorkAvailable) {
            Intent webviewIntent = new Intent();
            // The URL is read from stored settings at click time, so it reflects the latest saved
            // value.
            String urlTo = KcUserConfig.getDataString(activity.mContext, "account_details");
            CustomLog.i("KcSearchBalanceActivity", "urlTo=" + urlTo);
            // flag is passed as the string "false", not a boolean, so the receiving activity must
            // read it as a string extra.
            webviewIntent.putExtra("flag", "false");
            webviewIntent.putExtra("url", urlTo);
            webviewIntent.putExtra("title",
                    activity.getResources().getString(R.string.product) + " " + "收支明细");
            webviewIntent.setClass(activity.mContext, KcHtmlActivity.class);
            activity.startActivity(webviewIntent);
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
