/*
 * Calls the helper's fetchAdListAndRecord with the given records on its own thread, then empties
 * the list it was handed.
 */
package com.net.ad;

import java.util.List;

final class CacheWriteThread extends Thread
{
	final InterestPageController controller;
	final List menus;
	
	CacheWriteThread( InterestPageController controller, List list)
	{
		this.controller = controller;
		menus = list;
	}
	
	public final void run()
	{
		controller.helper.fetchAdListAndRecord( controller.activity, menus );
		menus.clear();
	}
}
