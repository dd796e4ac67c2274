package com.net.ad;

import android.view.View;

final class InterestReloadClickListener implements View.OnClickListener
{
	final InterestPageController controller;
	
	InterestReloadClickListener( InterestPageController controller)
	{
		this.controller = controller;
	}
	
	public final void onClick( View v )
	{

	 
		controller.noNetView.setVisibility( View.GONE );
		controller.noDataView.setVisibility( View.GONE );
		controller.loadingView.setVisibility( View.VISIBLE );
		controller.handler.postDelayed( new DelayedLoadRunnable( controller ), 50l );

	
	}
}
