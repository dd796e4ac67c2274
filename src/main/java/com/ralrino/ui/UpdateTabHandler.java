/*
 * Handler that acts on message 1 from GroupBuildThread. It hides the loading and update views,
 * shows the list, logs both group sizes and gives the two groups to the adapter.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.List;

final class UpdateTabHandler extends Handler
{
  final UpdateTab tab;

  UpdateTabHandler(UpdateTab paramUpdateTab)
  {
    this.tab = paramUpdateTab;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    default:
      return;
    case 1:
    }
    this.tab.updateLayout.setVisibility(View.GONE);
    this.tab.loadingText.setVisibility(View.GONE);
    this.tab.listView.setVisibility(View.VISIBLE);
    // Expects groups to hold the two lists GroupBuildThread sets, at index 0 and 1.
    AppList localAppList1 = (AppList)this.tab.groups.get(0);
    int i = localAppList1.getCount();
    AppList localAppList2 = (AppList)this.tab.groups.get(1);
    int j = localAppList2.getCount();
    String str = i + "  mGroupsg2.size = " + j;
    Log.d("@hzy", "mGroupsg1.size = " + str);
    DownloadAdapter localDownloadAdapter = this.tab.adapter;
    List localList = this.tab.groups;
    AppList localAppList3 = (AppList)localList.get(0);
    AppList localAppList4 = (AppList)this.tab.groups.get(1);
    localDownloadAdapter.setGroups(localAppList3, localAppList4);
    // notifyDataSetChanged makes the list redraw with the new groups.
    this.tab.adapter.notifyDataSetChanged();
  }
}
