/*
 * Handles taps on the about screen's website entry. It records an analytics event, then checks the
 * network. When the network is up, it reads the stored account id and password, hashes them
 * together with a page address, and opens the WAPURI string resource with an ACTION_VIEW intent.
 * When the network is down, it shows a short toast and starts nothing.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.HashUtil;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class AboutWebsiteListener implements View.OnClickListener {
    private KcAboutActivity activity = null;

    AboutWebsiteListener(KcAboutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "htOfficeWebsite");

        boolean isNetWorkAvailable = KcNetWorkTools.isNetworkAvailable(activity.mContext);
        if (isNetWorkAvailable) {
            String kckey = KcUserConfig.getDataString(activity.mContext, "PREFS_ID_OF_KC");
            String kcpwd = KcUserConfig.getDataString(activity.mContext, "PREFS_PASSWORD_OF_KC");
            // The password is hashed before it is joined to the id and address, so the combined
            // key is built from the hash, not the raw stored value.
            kcpwd = HashUtil.hash(kcpwd);
            String urlTo = web.url.builder.TargetUrlBuilder.build("index.php");
            // the key is computed but not passed on to the opened page
            String k = kckey + kcpwd + urlTo;
            k = HashUtil.hash(k);

            String webUrl = activity.getResources().getString(R.string.WAPURI);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(webUrl);
            intent.setData(content_url);
            // The platform resolves the VIEW intent to an app that handles the URI's scheme.
            activity.startActivity(intent);
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.not_network_connon_msg),
                    Toast.LENGTH_SHORT);
        }
    }
}
