package com.quadalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KcBaseLibTabActivity$KcBroadcastReceiver extends BroadcastReceiver
{
	final KcBaseLibTabActivity activity;
	
	public KcBaseLibTabActivity$KcBroadcastReceiver(
			KcBaseLibTabActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public void onReceive(Context context, Intent intent)
	{
		this.activity.handleKcBroadcast(context, intent);
	}
}
