package com.net.ad;

final class DetailRefreshThread extends Thread {
	final AdFooterView page;
    DetailRefreshThread(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void run() {
    	AdFooterView.loadDetailFromServer(this.page);
    }
}
