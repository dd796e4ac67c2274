/*
 * Repeats the activity request off the UI thread for the pageIndex that loadNextPage has just
 * incremented, targeting the page's handler.
 */
package com.ralrino.ui;

final class RefreshThread extends Thread {
    final PortalActListPage owner;

    RefreshThread(PortalActListPage listpage) {
        this.owner = listpage;
    }

    @Override
    public final void run()
    {
        owner.dataLoader.requestActivities(owner.handler, owner.pageIndex);
    }
}
