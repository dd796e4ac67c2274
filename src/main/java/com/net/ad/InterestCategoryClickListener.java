package com.net.ad;

import android.content.Intent;
import android.view.View;

import com.net.appshop.views.JZADCateFragActivity;

final class InterestCategoryClickListener implements View.OnClickListener
{
	final InterestPageController controller;
	InterestCategoryClickListener( InterestPageController controller )
	{
			this.controller = controller;
	}
	public final void onClick(View v)
	{

		Intent intent = new Intent( controller.activity, JZADCateFragActivity.class );
		controller.activity.startActivity( intent );
	
	}
}
