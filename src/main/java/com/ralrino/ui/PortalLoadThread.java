/*
 * Requests the portal page's activities off the UI thread for the current pageIndex, targeting the
 * page's handler.
 */
package com.ralrino.ui;

final class PortalLoadThread extends Thread {
    final PortalActListPage owner;

    PortalLoadThread(PortalActListPage page)
    {
        this.owner = page;
    }

    @Override
    public final void run()
    {
        owner.dataLoader.requestActivities(owner.handler, owner.pageIndex);
    }
}
