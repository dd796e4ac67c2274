/*
 * Click handler that starts the search activity from the panel's activity, using an explicit
 * intent with no extras.
 */
package com.net.ad;

import android.content.Intent;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

final class SearchClickListener implements View.OnClickListener {
	final ManagePanel panel;

	SearchClickListener(ManagePanel managepanel) {
		panel = managepanel;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(panel.activity, JZADSearchActivity.class);
		panel.activity.startActivity(intent);
	}

}
