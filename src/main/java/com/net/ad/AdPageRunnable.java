/*
 * When run, this starts an AdPageThread to load the owner's first page.
 */
package com.net.ad;

final class AdPageRunnable implements Runnable  {
	public final void run() {
		new AdPageThread(this).start();
	}
	
	final AdPageView owner;
	
	AdPageRunnable(AdPageView pageView) {
	   owner = pageView;
	}

}
