/*
 * Opens KcRechargeMealActivity from the balance screen. It passes the title and the name and info
 * lists given at construction as the extras title, mNameData and mInfoData. Without a network, it
 * shows a toast instead.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.youhuidianhua.R;

import java.util.ArrayList;

final class RechargeMealOpenListener implements View.OnClickListener {
    private String title = null;
    final KcSearchBalanceActivity activity;
    private ArrayList names = null;
    private ArrayList infos = null;

    public RechargeMealOpenListener(KcSearchBalanceActivity activity, String title, ArrayList names, ArrayList infos)
    {
        this.activity = activity;
        this.title = null;
        this.names = null;
        this.infos = null;
        this.title = title;
        this.names = names;
        this.infos = infos;
    }

    public final void onClick(View indexView) {
        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        if (isNetWorkAvailable) {
            Intent intent = new Intent(activity.mContext, KcRechargeMealActivity.class);
            intent.putExtra("title", title);
            // The lists go in as Serializable extras, so their elements must be serializable too.
            intent.putExtra("mNameData", names);
            intent.putExtra("mInfoData", infos);
            activity.startActivity(intent);
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
