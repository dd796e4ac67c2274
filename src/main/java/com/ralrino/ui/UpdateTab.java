/*
 * Tab that shows download tasks in two groups. onSelected creates a DownloadAdapter, finds the
 * views and shows the loading text. requestFocus starts GroupBuildThread, which fills groups and
 * sends message 1 to UpdateTabHandler to bind them. onRefresh pauses everything through the
 * adapter.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class UpdateTab extends BaseTab
{
  DownloadAdapter adapter;
  Activity activity2;
  private AppUtil appUtil;
  List groups;
  LocalDataStore manager;
  ListView listView;
  LinearLayout updateLayout;
  /**
   * Built during construction, on the thread that creates the tab, so the background thread can
   * post to it.
   */
  Handler handler = new UpdateTabHandler(this);
  TextView loadingText;

  public UpdateTab(Activity activity, String paramString1, String paramString2)
  {
    super(activity, paramString1, paramString2);
    this.activity2 = activity;
    this.appUtil = AppUtil.getInstance();
    this.groups = new ArrayList();
    this.manager = LocalDataStore.getInstance(this.activity2);
  }

  @Override
  public final void onSelected()
  {
    super.onSelected();
    this.adapter = new DownloadAdapter(this.activity2);
    this.loadingText = ((TextView)AppUtil.findViewByName(this.activity2, "tv_loading", this.view));
    this.listView = ((ListView)AppUtil.findViewByName(this.activity2, "listView", this.view));
    this.updateLayout = ((LinearLayout)AppUtil.findViewByName(this.activity2, "lay_update", this.view));
    this.listView.setAdapter(this.adapter);
    // A color hint of 0 (transparent) avoids the solid fill Android lists can draw over the
    // background while scrolling.
    this.listView.setCacheColorHint(0);
    this.loadingText.setVisibility(View.VISIBLE);
    this.listView.setVisibility(View.GONE);
    this.updateLayout.setVisibility(View.GONE);
  }

  @Override
  public final void onRefresh()
  {
    super.onRefresh();
    // adapter is created in onSelected, so onRefresh relies on the tab having been selected first.
    this.adapter.pauseAll();
  }

  @Override
  public final void requestFocus()
  {
    super.requestFocus();
    new GroupBuildThread(this).start();
  }
}
