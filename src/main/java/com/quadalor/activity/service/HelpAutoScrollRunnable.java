/*
 * Moves the help pager's current page forward by one, wrapping after the last page, and asks the
 * activity's handler to show it.
 */
package com.quadalor.activity.service;

final class HelpAutoScrollRunnable implements Runnable {
	final KcHelpActivity activity;
	
	private HelpAutoScrollRunnable(KcHelpActivity context) {
	    activity = context;
	}
	
	HelpAutoScrollRunnable(KcHelpActivity context, byte flag) {
	    this(context);
	}
	
	public final void run() {
		synchronized (activity.viewPager) {
			// With 4 pages, page 3 becomes (3+1)%4 = 0; an empty page list throws
			// ArithmeticException here.
			activity.currentPage = (activity.currentPage + 1) % activity.pageViews.size();
			/* handler是Activity中的变量 */
			activity.handler.obtainMessage().sendToTarget();
		}
	}
}
