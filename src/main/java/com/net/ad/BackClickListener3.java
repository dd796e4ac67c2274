package com.net.ad;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener
{
	final InterestPageController controller;
	
	BackClickListener3( InterestPageController controller )
	{
		this.controller = controller;
	}
	
	public final void onClick( View v )
	{
			controller.activity.finish();
	
	}
}
