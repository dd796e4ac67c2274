/*
 * Shows whether the keypad tone is on. onCreate loads the stored JKEY_SETTING_KEYPAD_TONE flag
 * (default false) into toneEnabled and posts message 0 to mBaseHandler. handleBaseMessage handles
 * that message by setting the state text and the yes/no image from the flag. Clicks on the row go
 * to a KeypadToneToggleListener that is given this activity.
 */
package com.quadalor.activity.service;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public class KcSetKeypadToneActivity extends KcBaseActivity {

	private TextView stateText;
	private ImageView switchImage;
	private LinearLayout toneLayout;
	/**
	 * Package-private, so classes in this package, such as the toggle listener, can reach it. It
	 * mirrors the stored setting read in onCreate.
	 */
	boolean toneEnabled = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.kc_set_keypad_tone);

		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.keypad_top_title));
		showLeftNavaBtn(R.drawable.title_back_jt);

		stateText = (TextView) findViewById(R.id.set_keypad_tone_state);
		switchImage = (ImageView) findViewById(R.id.keypad_tone_switch);
		toneLayout = (LinearLayout) findViewById(R.id.keypad_tone_layout);

		toneEnabled = KcUserConfig.getDataBoolean(mContext, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, false);
		
		// The first draw goes through the handler as message 0, the only case handleBaseMessage
		// redraws on. Sending 0 again refreshes the row from toneEnabled.
		mBaseHandler.sendEmptyMessage(0);
		toneLayout.setOnClickListener(new KeypadToneToggleListener(this));
		
		KcApplication.getInstance().addActivity(this);
	}

	@Override
    protected void handleBaseMessage(Message msg) {
        super.handleBaseMessage(msg);
        switch (msg.what) {
        case 0:
           if (toneEnabled) {
        	   stateText.setText(getResources().getString(R.string.display_haveopen));
        	   switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_yes));
			}else {
				stateText.setText(getResources().getString(R.string.display_haveclose));
	        	   switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_no));
			}
            break;
        default:
            break;
        }
    }
}
