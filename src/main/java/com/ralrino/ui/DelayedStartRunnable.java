/*
 * Starts a MenuListThread, passing this runnable; HomePage.init posts it after 10 ms.
 */
package com.ralrino.ui;

final class DelayedStartRunnable implements Runnable{
	final HomePage page;
	DelayedStartRunnable(HomePage page){
		this.page=page;
	}
	@Override
	public void run() {
		new MenuListThread(this).start();
	}
}
