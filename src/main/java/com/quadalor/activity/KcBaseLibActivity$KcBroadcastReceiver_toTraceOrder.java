package com.quadalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KcBaseLibActivity$KcBroadcastReceiver_toTraceOrder extends BroadcastReceiver
{

	KcBaseLibActivity activity;
	
	public void onReceive(Context context, Intent intent)
	{
		activity.handleKcBroadcast_toTraceOrder(context, intent);
	}
}
