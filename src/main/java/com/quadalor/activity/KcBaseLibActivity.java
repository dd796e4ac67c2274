/*
 * Lowest base for the app's plain activities. It creates a BaseHandler on onCreate and offers an
 * empty handleBaseMessage hook for subclasses. It also has two one-shot broadcast receivers: each
 * forwards to a handle method that first unregisters that receiver and then logs the intent's
 * "msg" extra. onDestroy unregisters only kcBroadcastReceiver.
 */
package com.quadalor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.service.KcCoreService;

public class KcBaseLibActivity extends Activity
{
	private final String TAG = KcBaseLibActivity.class.getSimpleName();
	public KcBroadcastReceiver kcBroadcastReceiver;
	public BaseHandler mBaseHandler;
	/**
	 * Set while the instance is built, so it always refers to this activity.
	 */
	public Context mContext = this;
	protected KcBroadcastReceiver_toTraceOrder KcBroadcastReceiver_toTraceOrder;
	protected KcCoreService kcCoreService;
	
	public KcApplication getKcApplication()
	{
		return ((KcApplication) getApplicationContext());
	}
	
	protected void handleBaseMessage(Message msg)
	{
	}
	
	protected void handleKcBroadcast(Context context, Intent intent)
	{
		// Unregistering first makes the receiver fire at most once, and the null it leaves lets
		// onDestroy skip it.
		unregisterKcBroadcast();
		CustomLog.i(TAG, intent.getStringExtra("msg"));
	}
	
	protected void handleKcBroadcast_toTraceOrder(Context context,
			Intent intent)
	{
		unregisterKcBroadcast_toTraceOrder();
		CustomLog.i(this.TAG, intent.getStringExtra("msg"));
	}
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// mBaseHandler is null until here, so nothing may post to it before super.onCreate.
		mBaseHandler = new BaseHandler(this);
	}
	
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterKcBroadcast();
	}
	
	public void unregisterKcBroadcast()
	{
		if (kcBroadcastReceiver != null)
		{
			unregisterReceiver(kcBroadcastReceiver);
			// Nulling the field stops a second unregisterReceiver call, which Android rejects for
			// a receiver it does not know.
			kcBroadcastReceiver = null;
		}
	}
	
	protected void unregisterKcBroadcast_toTraceOrder()
	{
		if (KcBroadcastReceiver_toTraceOrder != null)
		{
			unregisterReceiver(KcBroadcastReceiver_toTraceOrder);
			KcBroadcastReceiver_toTraceOrder = null;
		}
	}

	public static class KcBroadcastReceiver extends BroadcastReceiver
	{
		final KcBaseLibActivity activity;

		public KcBroadcastReceiver(KcBaseLibActivity activity)
		{
			super();
			this.activity = activity;
		}

		public void onReceive(Context context, Intent intent)
		{
			this.activity.handleKcBroadcast(context, intent);
		}
	}

	public static class KcBroadcastReceiver_toTraceOrder extends BroadcastReceiver
	{

		/**
		 * No constructor sets this, so it must be assigned before the receiver is registered, or
		 * onReceive throws NullPointerException.
		 */
		KcBaseLibActivity activity;

		public void onReceive(Context context, Intent intent)
		{
			activity.handleKcBroadcast_toTraceOrder(context, intent);
		}
	}
}
