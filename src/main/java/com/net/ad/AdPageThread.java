package com.net.ad;

final class AdPageThread extends Thread  {
	public final void run() {
		this.parent.owner.getTopAdData();
	}
	
	final AdPageRunnable parent;
	
	AdPageThread(AdPageRunnable runnable) {
	    this.parent = runnable;
	}
}
