/*
 * Background thread started by BaseTab.loadTab that logs the tab id and loads the secondary
 * content for it, using a provider built for the tab's activity.
 */
package com.ralrino.ui;

import android.util.Log;

final class TabSwitchThread extends Thread
{
  final BaseTab base;
  final String tabId;

  TabSwitchThread(BaseTab paramBaseTab, String paramString)
  {
    this.base = paramBaseTab;
    this.tabId = paramString;
  }

  @Override
  public final void run()
  {
    String str1 = this.tabId;
    Log.d("@hzy", "----------tabid=" + str1);
    AbstractDataSource localAdProvider = AdProviderFactory.createProvider(this.base.activity);
    try
    {
      localAdProvider.loadSecondary(this.base.activity, this.tabId);
      return;
    }
    catch (Exception exception)
    {
      // Failures are only printed, and the tab is not told.
      exception.printStackTrace();
    }
  }
}
