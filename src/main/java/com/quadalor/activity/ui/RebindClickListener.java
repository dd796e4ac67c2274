/*
 * Click handler that starts KcRebindActivity with an explicit intent built from the dial
 * activity's context and launched through that activity.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.service.KcRebindActivity;

final class RebindClickListener implements android.view.View.OnClickListener {

    RebindClickListener(KcDialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity.mContext, KcRebindActivity.class);
		activity.startActivity(intent);
	}

	final KcDialActivity activity;
}
