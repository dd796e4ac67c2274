/*
 * Runs the same billboard load; used when the saved billboard date is stale.
 */
package com.ralrino.ui;

final class BillboardRefreshThread extends Thread {
	final HomePage page;
	BillboardRefreshThread(HomePage page){
		this.page=page;
	}
	@Override
	public void run() {
		page.dataLoader.loadBillboard(page.handler);
	}
}
