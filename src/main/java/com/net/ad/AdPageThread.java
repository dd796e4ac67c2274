/*
 * Thread started by AdPageRunnable that loads the first page of that runnable's owner.
 */
package com.net.ad;

final class AdPageThread extends Thread  {
	public final void run() {
		AdPageView.loadFirstPage(this.parent.owner);
	}
	
	final AdPageRunnable parent;
	
	AdPageThread(AdPageRunnable runnable) {
	    this.parent = runnable;
	}
}
