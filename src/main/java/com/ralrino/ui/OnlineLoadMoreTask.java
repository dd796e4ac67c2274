/*
 * Load-more control for the online list. startLoad puts the "see more" label back on the button,
 * shows the progress bar, and asks the activity to load the next page.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class OnlineLoadMoreTask extends LoadMoreButton
{
  final UGOnlineActivity activity;

  public OnlineLoadMoreTask(UGOnlineActivity paramUGOnlineActivity, ProgressBar paramProgressBar, Button button)
  {
    super(paramProgressBar, button);
    this.activity = paramUGOnlineActivity;
  }

  @Override
  public final void startLoad()
  {
    UGOnlineActivity.getLoadMoreButton(this.activity).setText("点击此处查看更多");
    UGOnlineActivity.getLoadMoreBar(this.activity).setVisibility(View.VISIBLE);
    UGOnlineActivity.triggerLoadMore(this.activity);
  }
}
