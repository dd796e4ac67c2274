/*
 * Background thread that sorts the registered download tasks into two AppList groups for an
 * UpdateTab, then tells the tab's handler to show them. Each task is matched to stored app data by
 * package name, and tasks with no match are skipped. When the scan ends, it replaces tab.groups
 * with the two lists and sends message 1.
 */
package com.ralrino.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class GroupBuildThread extends Thread
{
  final UpdateTab tab;

  GroupBuildThread(UpdateTab paramUpdateTab)
  {
    this.tab = paramUpdateTab;
  }

  @Override
  public final void run()
  {
    AppList localAppList1 = new AppList(0);
    AppList localAppList2 = new AppList(1);
    Iterator localIterator = TaskRegistry.getInstance().getTaskMap().entrySet().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        // A fresh list is assigned instead of clearing the old one, so the handler reading groups
        // finds both lists at index 0 and 1.
        this.tab.groups = new ArrayList();
        this.tab.groups.add(localAppList1);
        this.tab.groups.add(localAppList2);
        this.tab.handler.sendEmptyMessage(1);
        return;
      }
      DownloadTask localDownloadTask = (DownloadTask)((Map.Entry)localIterator.next()).getValue();
      if (localDownloadTask != null)
      {
        AppInfo localAppInfo = this.tab.manager.getDmDataByPackage(localDownloadTask.packageName);
        if (localAppInfo != null)
          switch (localDownloadTask.state)
          {
          default:
            break;
          // States 201 to 203 go to the first group, and state 205 goes to the second.
          case 201:
          case 202:
          case 203:
            localAppInfo.setDownloadTask(localDownloadTask);
            localAppList1.addItem(localAppInfo);
            break;
          case 205:
            localAppInfo.setDownloadTask(localDownloadTask);
            localAppList2.addItem(localAppInfo);
            break;
          // State 206 joins the second group only if isCompleted returns true for the tab's
          // activity. Otherwise the task is dropped, and any other state lands in no group.
          case 206:
            if (localDownloadTask.isCompleted(this.tab.activity2))
            {
              localAppInfo.setDownloadTask(localDownloadTask);
              localAppList2.addItem(localAppInfo);
            }
            break;
          }
      }
    }
  }
}
