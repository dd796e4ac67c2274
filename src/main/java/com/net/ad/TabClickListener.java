/*
 * On click, moves the controller's pager to the tab index fixed when the listener was created.
 */
package com.net.ad;

import android.view.View;

public final class TabClickListener implements View.OnClickListener
{
	final InterestPageController controller;
	private int position;

	public TabClickListener(InterestPageController controller, int tabPosition)
	{
		this.controller = controller;
		position = 0;
		position = tabPosition;
		
	}
	
	public final void onClick( View v )
	{
		controller.viewPager.setCurrentItem( position );
	}
}
