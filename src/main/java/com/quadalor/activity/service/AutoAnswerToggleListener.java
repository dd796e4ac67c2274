/*
 * Flips the auto-answer switch on each click, saves the new value under the "call_answer_switch"
 * key, and redraws the switch image to match it.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

/**
 * 自动接听点击事件
 * @ClassName: AutoAnswerToggleListener 
 */
final class AutoAnswerToggleListener implements View.OnClickListener {
	final KcAutoAnswerActivity activity;
	
	AutoAnswerToggleListener(KcAutoAnswerActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		// The flag is inverted first, so the saved value and the image below both reflect the new
		// state.
		activity.switchStatus = activity.switchStatus ? false : true;
		KcUserConfig.setData(activity.mContext, "call_answer_switch", activity.switchStatus);
		if (activity.switchStatus) {
			activity.switchImage.setImageResource(R.drawable.choose_yes);
		} else {
			activity.switchImage.setImageResource(R.drawable.choose_no);
		}
	}
}
