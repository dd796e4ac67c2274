/*
 * Starts the core service whenever this receiver gets a broadcast, without checking whether it
 * already runs.
 */
package com.quadalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadalor.service.KcCoreService;

public class KcTurnOnDeviceReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		context.startService(new Intent(context, KcCoreService.class));
	}
}
