package com.quadalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KcBaseLibListActivity$KcBroadcastReceiver extends BroadcastReceiver
{
	KcBaseLibListActivity activity;

	public void onReceive(Context context, Intent intent)
	{
		this.activity.handleKcBroadcast();
	}
}
