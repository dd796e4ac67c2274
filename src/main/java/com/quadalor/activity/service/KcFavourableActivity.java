/*
 * Shows the user's current offer text with a recharge button and an optional tariff-explanation
 * button. The offer text comes from KcUtil.getFavourableInfo, with a fallback string when it is
 * empty. The tariff button's visibility depends on the "cost_info" entry in the bundled
 * config.properties asset. Both buttons use listener objects created with the activity as field
 * initialisers.
 */
package com.quadalor.activity.service;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.Properties;

public class KcFavourableActivity extends KcBaseActivity {
    private Button rechargeButton;
    private TextView infoView;
    private Button tariffButton; //资费说明
    private View.OnClickListener rechargeListener = new RechargeClickListener(this);  //充值监听
    private View.OnClickListener tariffListener = new TariffClickListener(this);  //资费说明监听
    private Long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_favourate);

        initTitleNavBar();
        mTitleTextView.setText(getResources().getString(R.string.favourate_top_title));
        showLeftNavaBtn(R.drawable.title_back_jt);

        infoView = (TextView) findViewById(R.id.favourableInfoView);
        String favourableInfo = KcUtil.getFavourableInfo(mContext);
        // An empty result selects the no-offer resource text instead.
        if ("".equals(favourableInfo)) {
            infoView.setText(getResources().getString(R.string.favourate_no_facourate));
        } else {
            infoView.setText(favourableInfo);
        }

        // 充值按钮
        rechargeButton = (Button) findViewById(R.id.back1);
        rechargeButton.setText(getResources().getString(R.string.favourate_button_recharge));
        rechargeButton.setOnClickListener(rechargeListener);

        // 资费说明
        tariffButton = (Button) findViewById(R.id.zfsm);
        // Starts empty so that if the asset cannot be opened or read, the check below sees "" and
        // hides the button; a file without the key falls back to "yes" and shows it.
        String cost_info = "";
        try {
            Properties settings = new Properties();
            settings.load(getAssets().open("config.properties"));
            cost_info = settings.getProperty("cost_info", "yes");
            settings.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Whitespace around the property value is ignored; any other value, including "Yes" in a
        // different case, hides the button.
        if (cost_info.trim().equals("yes")) {
            tariffButton.setVisibility(View.VISIBLE);
        } else {
            tariffButton.setVisibility(View.GONE);
        }

        tariffButton.setText(getResources().getString(R.string.favourate_button_tariff));
        tariffButton.setOnClickListener(tariffListener);

        KcApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
