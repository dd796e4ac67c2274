package com.net.ad;

final class RefreshClickThread extends Thread {
    final RefreshClickListener2 parent;
    RefreshClickThread(RefreshClickListener2 parent) {
		this.parent = parent;
	}

    @Override
    public final void run() {
        AdFooterView.loadDetailFromServer(parent.page);
    }
}
