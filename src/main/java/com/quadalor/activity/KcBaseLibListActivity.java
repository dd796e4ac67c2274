/*
 * Base for list screens, mirroring KcBaseLibActivity for ListActivity. onCreate sets a window
 * feature, creates a ListHandler, may reload the call log, and creates a CustomToast. A one-shot
 * KcBroadcastReceiver calls handleKcBroadcast, which unregisters it; onDestroy unregisters it too.
 */
package com.quadalor.activity;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quadalor.base.CustomToast;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;

public class KcBaseLibListActivity extends ListActivity
{
	private final String tag = KcBaseLibListActivity.class.getSimpleName();
	protected KcBroadcastReceiver kcBroadcastReceiver;
	protected Context context = this;
	private View.OnClickListener leftNavBtnListener = new ListButtonClickListener();
	protected ListHandler listHandler;
	private View.OnClickListener rightNavBtnListener = new ListActionClickListener();
	protected CustomToast toast;

	private void unregisterKcBroadcast()
	{
		if (this.kcBroadcastReceiver != null)
		{
			unregisterReceiver(this.kcBroadcastReceiver);
			// Cleared so a later call, such as from onDestroy, does not unregister the same
			// receiver twice.
			this.kcBroadcastReceiver = null;
		}
	}
	
	protected static void onPreCreate()
	{
	}
	
	protected static void onPostCreate()
	{
	}
	
	protected final void closeScreen()
	{
		finish();
	}
	
	protected final void handleKcBroadcast()
	{
		unregisterKcBroadcast();
	}
	
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// Requested before any content is set, which Android requires for window features.
		requestWindowFeature(1);
		this.listHandler = new ListHandler(this);
		// Reloads the call log only when restored with a true "HomeExit" flag and either static
		// contact or call-log list is empty.
		if ((bundle != null) && (bundle.getBoolean("HomeExit"))
				&& ((KcCoreService.CONTACTLIST.size() == 0) || (KcCoreService.callLogs.size() == 0)))
		{
			KcUtil.loadCallLog(this.context);
		}
		// Created last, so toast is null if anything above throws.
		this.toast = new CustomToast(this);
	}
	
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterKcBroadcast();
	}
	
	
	class ListButtonClickListener implements View.OnClickListener
	{
		ListButtonClickListener()
		{
		}
		
		public void onClick(View view)
		{
			closeScreen();
		}
	}
	
	class ListActionClickListener implements View.OnClickListener
	{
		ListActionClickListener()
		{
		}
		
		public void onClick(View view)
		{
		}
	}

	public static class KcBroadcastReceiver extends BroadcastReceiver
	{
		/**
		 * Must be assigned before registering, since onReceive dereferences it.
		 */
		KcBaseLibListActivity activity;

		public void onReceive(Context context, Intent intent)
		{
			this.activity.handleKcBroadcast();
		}
	}
}
