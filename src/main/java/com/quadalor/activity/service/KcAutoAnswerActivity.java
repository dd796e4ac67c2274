/*
 * Settings screen that shows the stored call_answer_switch value as a choose_yes or choose_no
 * image. Taps on the image go to AutoAnswerToggleListener, and the activity registers itself with
 * KcApplication.
 */
package com.quadalor.activity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public class KcAutoAnswerActivity extends KcBaseActivity {
    private final String tag = "KcCallDisplayActivity";
    /**
     * Created at construction with this activity, before onCreate has looked up switchImage.
     */
    private View.OnClickListener switchListener = new AutoAnswerToggleListener(this);
    ImageView switchImage;
    /**
     * Mirrors the stored call_answer_switch value, which defaults to true when nothing is saved.
     */
    boolean switchStatus = true;

    @Override // com.quadalor.activity.KcBaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_auto_answer);
        initTitleNavBar();
        this.mTitleTextView.setText(getResources().getString(R.string.call_answer_title));
        showLeftNavaBtn(R.drawable.title_back_jt);
        this.switchImage = (ImageView) findViewById(R.id.auto_answer_switch);
        this.switchStatus = KcUserConfig.getDataBoolean(this.mContext, "call_answer_switch", true);
        // choose_yes stands for true and choose_no for false.
        if (this.switchStatus) {
            this.switchImage.setImageResource(R.drawable.choose_yes);
        } else {
            this.switchImage.setImageResource(R.drawable.choose_no);
        }
        this.switchImage.setOnClickListener(this.switchListener);
        KcApplication.getInstance().addActivity(this);
    }
}
