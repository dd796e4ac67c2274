/*
 * Runs HomePage's billboard load on a new thread, passing the page's handler.
 */
package com.ralrino.ui;

final class BillboardFetchThread extends Thread {
	final HomePage page;
	BillboardFetchThread(HomePage page){
		this.page=page;
	}
	@Override
	public void run() {
		page.dataLoader.loadBillboard(page.handler);
	}
}
