/*
 * Dialog button handler. It only closes the dialog unless the UpdateManager's forceUpdateFlag is
 * "1"; in that case it also finishes the activity, clears ad caches through
 * AdViewUtil.clearAdCaches and requests garbage collection.
 */
package com.net.ad;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class ExitClickListener implements View.OnClickListener
{
	final Dialog dialog;
	final Activity activity;
	final UpdateManager host;

	ExitClickListener(UpdateManager paramUpdateManager, Dialog paramDialog, Activity paramActivity)
	{
		this.host = paramUpdateManager;
		this.dialog = paramDialog;
		this.activity = paramActivity;
	}

	public final void onClick(View paramView)
	{
		// A null flag counts as not forced, and only the dialog is closed.
		if ((this.host.forceUpdateFlag != null) && (this.host.forceUpdateFlag.equals("1")))
		{
			this.dialog.dismiss();
			this.activity.finish();
			AdViewUtil.clearAdCaches(this.activity);
			System.gc();
			return;
		}
		this.dialog.dismiss();
	}
}
