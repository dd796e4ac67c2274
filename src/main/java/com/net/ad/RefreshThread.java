/*
 * Worker that runs the presenter's first-page request off the UI thread; setup starts it after
 * binding the views.
 */
package com.net.ad;

final class RefreshThread extends Thread {
    final SearchPresenter presenter;

    RefreshThread(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.requestData();
    }
}
