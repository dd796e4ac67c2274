/*
 * Connects the footer controller to the portal page: its startLoad override forwards to
 * loadNextPage, which advances pageIndex and starts a RefreshThread.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

final class PortalLoadMoreController
    extends LoadMoreButton
{
    final PortalActListPage owner;

     PortalLoadMoreController(PortalActListPage listpage, ProgressBar progressbar, Button button)
    {
        super(progressbar, button);
        this.owner = listpage;
    }

    @Override
    public final void startLoad()
    {
        owner.loadNextPage();
    }
}
