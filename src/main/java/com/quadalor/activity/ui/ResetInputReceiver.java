/*
 * On any broadcast, clears the dial input and hides the delete button, then refreshes the dial
 * view. The bind prompt is shown when an award is enabled with a positive amount, the user is
 * logged out, or the stored phone number is under 3 characters.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quadalor.base.KcUserConfig;

final class ResetInputReceiver extends BroadcastReceiver {
	
	ResetInputReceiver(KcDialActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.dialInput.getText().clear();
		if (activity.awardEnabled && activity.awardAmount > 0 || !activity.isLogin()
				|| KcUserConfig.getDataString(activity.mContext, "PREFS_PHONE_NUMBER").length() < 3) {
		    activity.bindPromptView.setVisibility(View.VISIBLE);
		}

		activity.deleteButton.setVisibility(View.INVISIBLE);
		activity.updateDialView();
        
	}

	final KcDialActivity activity;
}
