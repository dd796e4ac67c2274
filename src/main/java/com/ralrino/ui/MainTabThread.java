/*
 * Background thread that builds a data provider for the main activity and loads the secondary
 * content for one tab id.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGMainActivity;

public final class MainTabThread extends Thread
{
  final UGMainActivity activity;
  final String tabId;

  public MainTabThread(UGMainActivity paramUGMainActivity, String paramString)
  {
    this.activity = paramUGMainActivity;
    this.tabId = paramString;
  }

  @Override
  public final void run()
  {
    AbstractDataSource localAdProvider = AdProviderFactory.createProvider(this.activity);
    try
    {
      localAdProvider.loadSecondary(this.activity, this.tabId);
      return;
    }
    catch (Exception exception)
    {
      // Any failure from the load is printed and the thread ends; the activity is not told.
      exception.printStackTrace();
    }
  }
}
