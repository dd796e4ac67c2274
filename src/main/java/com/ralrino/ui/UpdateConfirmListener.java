/*
 * Confirm handler of the update-all dialog. It starts every listed task, then empties the tab's
 * list, clears its badge and closes the dialog.
 */
package com.ralrino.ui;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

final class UpdateConfirmListener
implements View.OnClickListener
{
  final UpdateAllTab tab;
  final AlertDialog dialog;

  UpdateConfirmListener(UpdateAllTab paramUpdateAllTab, AlertDialog paramAlertDialog)
  {
    this.tab = paramUpdateAllTab;
    this.dialog = paramAlertDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    new ArrayList();
    Iterator localIterator = this.tab.items.iterator();
    while (localIterator.hasNext())
    {
      AppInfo localAppInfo = (AppInfo)localIterator.next();
      try
      {
        DownloadTask localDownloadTask = localAppInfo.getDownloadTask();
        if (localDownloadTask != null)
        {
          // The tab stops listening before the task starts, so state changes caused by starting do
          // not reach onTaskChanged while the list is being walked.
          localDownloadTask.removeListener(this.tab);
          localDownloadTask.start(this.tab.activity3);
        }
      }
      catch (Exception exception)
      {
        // A failure on one item is printed, and the loop goes on with the rest.
        exception.printStackTrace();
      }
    }
    this.tab.items.clear();
    this.tab.adapter.setItems(this.tab.items);
    this.tab.adapter.notifyDataSetChanged();
    this.tab.setNavState(false, 0);
    this.dialog.dismiss();
  }
}
