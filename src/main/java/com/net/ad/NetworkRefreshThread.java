package com.net.ad;

final class NetworkRefreshThread extends Thread {
	final NetworkCheckClickListener parent;
    NetworkRefreshThread(final NetworkCheckClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.page.loadData();
    }
}
