/*
 * Background thread that runs loadDetailFromServer for the footer view held by the
 * DetailRefreshClickListener that created it.
 */
package com.net.ad;

final class RefreshClickThread extends Thread {
    final DetailRefreshClickListener parent;
    RefreshClickThread(DetailRefreshClickListener parent) {
		this.parent = parent;
	}

    @Override
    public final void run() {
        AdFooterView.loadDetailFromServer(parent.page);
    }
}
