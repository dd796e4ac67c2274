package com.quadalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KcBaseLibActivity$KcBroadcastReceiver extends BroadcastReceiver
{
	final KcBaseLibActivity activity;
	
	public KcBaseLibActivity$KcBroadcastReceiver(KcBaseLibActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public void onReceive(Context context, Intent intent)
	{
		this.activity.handleKcBroadcast(context, intent);
	}
}
