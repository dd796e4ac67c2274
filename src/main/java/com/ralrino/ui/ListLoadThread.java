/*
 * Runs one list load off the UI thread, reading the activity's requester, page and list id through
 * UGListActivity static accessors and passing its handler.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGListActivity;

public final class ListLoadThread extends Thread
{
   
    final UGListActivity activity;

    public ListLoadThread(UGListActivity activity1)
    {
        super();
        activity = activity1;
    }

    public final void run()
    {
        UGListActivity.getRequester(activity).loadList(activity.handler,
                UGListActivity.getPage(activity), UGListActivity.getListId(activity));
    }
}
