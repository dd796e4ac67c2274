/*
 * Handles a tap on the no-network view. If there is still no network it opens system settings;
 * otherwise it shows the loading view and posts a DelayedLoadRunnable to reload after 50 ms.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

final class NetworkRetryListener implements View.OnClickListener
{
	
	final InterestPageController controller;
	NetworkRetryListener( InterestPageController controller)
	{
			this.controller = controller;
	}

	public final void onClick(View v)
	{

		AdViewUtil helper = controller.helper;
		String networkStatus = helper.getNetworkType( controller.activity );
		if ( networkStatus.equals( "_NO_NETWORK" ) )
		{
			// API levels above 10 open the general settings screen; older ones open wireless
			// settings.
			if ( Build.VERSION.SDK_INT > 10 )
			{
	             controller.activity.startActivity( new Intent( Settings.ACTION_SETTINGS ) );
			}
			else
			{
				controller.activity.startActivity( new Intent( Settings.ACTION_WIRELESS_SETTINGS ) );
			}
		}
		else
		{
			controller.noNetView.setVisibility( View.GONE );
			controller.noDataView.setVisibility( View.GONE );
			controller.loadingView.setVisibility( View.VISIBLE );
			controller.handler.postDelayed( new DelayedLoadRunnable( controller ), 50l );

		}
	
	}
}
