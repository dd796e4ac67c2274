/*
 * Lets the user pick one of three dialling modes, stored as "0", "1" or "2" under "userDialValue".
 * Each mode has a row and an icon that share one click case. Tapping either saves the value
 * through KcUserConfig and then redraws the checkmarks with updateSelection. onCreate reads the
 * stored value, defaulting to "2", and shows it.
 */
package com.quadalor.activity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

/**
 * Handles its own clicks; all six row and icon views register this activity as their listener.
 */
public class KcDialSettingActivity extends KcBaseActivity implements View.OnClickListener {
    private LinearLayout defaultType = null;
    private LinearLayout directType = null;
    private LinearLayout intelligenceType = null;
    private ImageButton defaultIcon = null;
    private ImageButton directIcon = null;
    private ImageButton intelligenceIcon = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_dial_setting);

        // 设置窗口标题
        initTitleNavBar();
        showLeftNavaBtn(R.drawable.title_back_jt);
        mTitleTextView.setText("拨打设置");
        defaultType = (LinearLayout) findViewById(R.id.dial_def_type);
        directType = (LinearLayout) findViewById(R.id.dial_direct_type);
        intelligenceType = (LinearLayout) findViewById(R.id.dial_intelligence_type);
        defaultIcon = (ImageButton) findViewById(R.id.select_diasetting_defalut_icon);
        directIcon = (ImageButton) findViewById(R.id.select_diasetting_direct_icon);
        intelligenceIcon = (ImageButton) findViewById(R.id.select_diasetting_intelligence_icon);
        // 添加点击监听
        defaultIcon.setOnClickListener(this);
        directIcon.setOnClickListener(this);
        intelligenceIcon.setOnClickListener(this);
        defaultType.setOnClickListener(this);
        directType.setOnClickListener(this);
        intelligenceType.setOnClickListener(this);
        // With nothing stored, the third mode ("2") is shown as selected.
        String value = KcUserConfig.getDataString(mContext, "userDialValue", "2");
        updateSelection(value);

        KcApplication.getInstance().addActivity(this);
    }

    /**
     * 根据用户的选择更新显示状态
     *
     * @param str
     */
    private void updateSelection(String str) {
        // Exactly one icon gets the checkmark for "0", "1" or "2"; for example "1" marks only
        // directIcon. Any other string leaves all three transparent.
        defaultIcon.setImageResource(str.equals("0") ? R.drawable.sel_yes_img : R.drawable.transparent);
        directIcon.setImageResource(str.equals("1") ? R.drawable.sel_yes_img : R.drawable.transparent);
        intelligenceIcon.setImageResource(str.equals("2") ? R.drawable.sel_yes_img : R.drawable.transparent);
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View view) {
        // Row and icon ids fall through to the same case; the value is saved before
        // updateSelection so the screen matches what is stored.
        switch (view.getId()) {
            case R.id.select_diasetting_defalut_icon: //默认方式打开
            case R.id.dial_def_type:
                // Analytics events are sent only for modes "0" and "2"; choosing "1" records no
                // event.
                MobclickAgent.onEvent(mContext, "hrtUndirectCallStyleClick");
                KcUserConfig.setData(mContext, "userDialValue", "0");
                updateSelection("0");
                break;
            case R.id.select_diasetting_direct_icon: //直接拨打
            case R.id.dial_direct_type:
                KcUserConfig.setData(mContext, "userDialValue", "1");
                updateSelection("1");
                break;
            case R.id.select_diasetting_intelligence_icon: //智能拨打
            case R.id.dial_intelligence_type:
                MobclickAgent.onEvent(mContext, "hrsDirectDialStyleClick");
                KcUserConfig.setData(mContext, "userDialValue", "2");
                updateSelection("2");
                break;
            default:
                break;
        }
    }
}
