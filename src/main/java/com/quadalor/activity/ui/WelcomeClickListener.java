/*
 * Click handler that opens KcWelcomeNewMainActivity from the dial activity with the boolean extra
 * "showTitle" set to true.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.sildingscreen.KcWelcomeNewMainActivity;

final class WelcomeClickListener implements android.view.View.OnClickListener {
	
	WelcomeClickListener(KcDialActivity activity1) {
		activity = activity1;
	}

	public final void onClick(View view)
	{
	    Intent intent = new Intent(activity.mContext, KcWelcomeNewMainActivity.class);
	    intent.putExtra("showTitle", true);
	    activity.startActivity(intent);
	}

	final KcDialActivity activity;
}
