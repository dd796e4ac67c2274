/*
 * Shows the about screen: version text, service hours, a QQ contact, a hotline and a website link,
 * all taken from stored settings with string resources as fallbacks. onCreate fills the views and
 * attaches listeners; the upgrade-check and website listeners are built when the activity is
 * constructed. handleBaseMessage handles message 0 by closing the progress dialog and then either
 * offering an upgrade or showing a toast. onCreate ends by registering the activity with
 * KcApplication.
 */
package com.quadalor.activity.service;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import java.util.Properties;

public class KcAboutActivity extends KcBaseActivity {
    private final String tag = "KcAboutActivity";
    /**
     * Both listeners are field initializers holding this activity, so they exist before onCreate
     * runs.
     */
    private View.OnClickListener checkUpgradeListener = new CheckVersionClickListener(this);
    private TextView checkUpgradeView;
    private TextView mobileWapView;
    private View.OnClickListener mobileWapListener = new AboutWebsiteListener(this);
    private TextView serviceMobileView;
    private TextView serviceQqView;
    private TextView serviceTimeView;
    private TextView versionInfoText;
    private LinearLayout serviceMobileLayout;

    @Override // com.quadalor.activity.KcBaseActivity
    protected void handleBaseMessage(Message msg) {
        super.handleBaseMessage(msg);
        switch (msg.what) {
            case 0:
                dismissProgressDialog();
                // An upgrade is offered only when the stored upgrade URL is longer than 5
                // characters. The dialog's yes and no handlers are UpgradeUrlListener and
                // AboutDismissListener.
                if (KcUserConfig.getDataString(this.mContext, "JKey_UpgradeUrl").length() > 5) {
                    showYesNoDialog(R.string.upgrade_check_title, KcUserConfig.getDataString(this.mContext, "JKey_UpgradeInfo"), new UpgradeUrlListener(this, (byte) 0), new AboutDismissListener(this));
                    return;
                } else {
                    // Otherwise a toast shows a fixed message with the product name from resources
                    // inserted.
                    this.mToast.show("\u60a8\u7684" + getResources().getString(R.string.product) + "\u7248\u672c\u5df2\u662f\u6700\u65b0\u7248\u672c\uff0c\u65e0\u9700\u5347\u7ea7\uff01", 0);
                    return;
                }
            default:
                return;
        }
    }

    @Override // com.quadalor.activity.KcBaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_about);
        initTitleNavBar();
        // The title joins the about_top_title and product strings.
        this.mTitleTextView.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.about_top_title))).append(getResources().getString(R.string.product)).toString());
        showLeftNavaBtn(R.drawable.title_back_jt);
        // If config.properties can't be read, istestv stays empty, which acts like "no": the
        // version text then comes from DfineV.
        String istestv = "";
        try {
            Properties pps = new Properties();
            pps.load(getAssets().open("config.properties"));
            // A missing istestv key yields "no".
            istestv = pps.getProperty("istestv", "no");
            pps.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.versionInfoText = (TextView) findViewById(R.id.version_info_textview);
        // The version view is set only when DfineV is non-empty, and then an istestv of "yes"
        // shows the about_version resource instead of the stored value.
        if (KcUserConfig.getDataString(this.mContext, "DfineV").length() > 0) {
            if (istestv.equals("yes")) {
                this.versionInfoText.setText(getResources().getString(R.string.about_version));
            } else {
                this.versionInfoText.setText(KcUserConfig.getDataString(this.mContext, "DfineV"));
            }
        }
        this.checkUpgradeView = (TextView) findViewById(R.id.check_upgrade);
        this.checkUpgradeView.setOnClickListener(this.checkUpgradeListener);
        this.serviceTimeView = (TextView) findViewById(R.id.kf_time);
        this.serviceMobileView = (TextView) findViewById(R.id.kf_mobile);
        this.serviceMobileLayout = (LinearLayout) findViewById(R.id.kf_mobile_layout);
        String serviceNumber = KcUserConfig.getDataString(this.mContext, "service_phone");
        String serviceTimeString = KcUserConfig.getDataString(this.mContext, "service_time");
        // split("qq") sends element 0 to the hours view and element 1 to the QQ view: "AqqB" gives
        // hours "A" and QQ "B". Trailing empty parts are dropped, so "Aqq" or an empty setting
        // yields one element and the QQ resource is used.
        String[] str_time = serviceTimeString.split("qq");
        this.serviceQqView = (TextView) findViewById(R.id.kf_qq);
        if (str_time.length > 1) {
            this.serviceQqView.setText(str_time[1]);
        } else {
            this.serviceQqView.setText(R.string.QqAppId);
        }
        // An empty setting shows the ke_time resource; a setting without "qq" is shown whole.
        if (serviceTimeString.length() > 0) {
            this.serviceTimeView.setText(str_time[0]);
        } else {
            this.serviceTimeView.setText(R.string.ke_time);
        }
        if (serviceNumber.length() > 0) {
            this.serviceMobileView.setText(serviceNumber);
        } else {
            serviceNumber = getResources().getString(R.string.ap_kf_mobile);
            this.serviceMobileView.setText(serviceNumber);
        }
        // The hotline listener gets whichever number is displayed, whether stored or the fallback.
        this.serviceMobileLayout.setOnClickListener(new HotlineClickListener(this, serviceNumber));
        this.mobileWapView = (TextView) findViewById(R.id.mobile_gw);
        // Wrapping the label in <u> through Html.fromHtml underlines the link text.
        this.mobileWapView.setText(Html.fromHtml("<u>" + getResources().getString(R.string.about_mobile_wap) + "</u>"));
        this.mobileWapView.setOnClickListener(this.mobileWapListener);
        KcApplication.getInstance().addActivity(this);
    }
}
