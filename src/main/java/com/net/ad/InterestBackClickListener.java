package com.net.ad;

import android.view.View;

final class InterestBackClickListener implements View.OnClickListener
{
	final InterestPageController controller;
	
	InterestBackClickListener( InterestPageController controller )
	{
		this.controller = controller;
	}
	
	public final void onClick( View v )
	{
			controller.activity.finish();
	
	}
}
