/*
 * Background thread that rebuilds the update tab's items from the registry's update tasks, keeping
 * only tasks that have stored app data. It then sends 0 to the tab's handler if none were kept, or
 * 1 otherwise.
 */
package com.ralrino.ui;

import java.util.Iterator;

final class UpdateLoadThread extends Thread
{
  final UpdateAllTab tab;

  UpdateLoadThread(UpdateAllTab paramUpdateAllTab)
  {
    this.tab = paramUpdateAllTab;
  }

  @Override
  public final void run()
  {
    this.tab.items.clear();
    Iterator localIterator = TaskRegistry.getInstance().getUpdateTasks().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        if (this.tab.items.isEmpty())
        {
          this.tab.handler.sendEmptyMessage(0);
          return;
        }
        this.tab.handler.sendEmptyMessage(1);
        return;
      }
      DownloadTask localDownloadTask = (DownloadTask)localIterator.next();
      AppInfo localAppInfo = this.tab.manager.getDmDataByPackage(localDownloadTask.packageName);
      if (localAppInfo != null)
      {
        // The tab listens to each kept task so that onTaskChanged can remove the item later.
        localDownloadTask.addListener(this.tab);
        localAppInfo.setDownloadTask(localDownloadTask);
        this.tab.items.add(localAppInfo);
      }
    }
  }
}
