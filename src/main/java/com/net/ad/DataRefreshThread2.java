package com.net.ad;

final class DataRefreshThread2 extends Thread {
	final AdFooterView page;
    DataRefreshThread2(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void run() {
    	AdFooterView.loadDetailFromServer(this.page);
    }
}
