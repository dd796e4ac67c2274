package com.net.ad;

import android.content.Intent;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

final class InterestSearchClickListener implements View.OnClickListener
{
	final InterestPageController controller;
	InterestSearchClickListener( InterestPageController controller)
	{
			this.controller = controller;
	}
	public final void onClick(View v)
	{

		 
		Intent intent = new Intent();
		intent.setClass( controller.activity, JZADSearchActivity.class );
		controller.activity.startActivity( intent );
	
	}
}
