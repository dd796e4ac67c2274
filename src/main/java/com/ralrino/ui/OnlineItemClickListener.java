/*
 * Item click listener for the online list that sends an asynchronous query with code 4, carrying
 * the clicked node's list id and theme type.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class OnlineItemClickListener
implements ItemActionListener
{
  final UGOnlineActivity activity;

  public OnlineItemClickListener(UGOnlineActivity paramUGOnlineActivity)
  {
    this.activity = paramUGOnlineActivity;
  }

  @Override
  public final void onItemClick(ExtraParams paramExtraParams, int paramInt)
  {
    // Assumes every item passed in is an ItemNode; any other ExtraParams type throws
    // ClassCastException.
    ItemNode localItemNode = (ItemNode)paramExtraParams;
    ReportManager localReportManager = ReportManager.getInstance();
    OnlineCallback localOnlineCallback = new OnlineCallback(this);
    UGOnlineActivity localUGOnlineActivity = this.activity;
    localReportManager.queryAsync(localOnlineCallback, localUGOnlineActivity, 4, localItemNode.getListId(), localItemNode.getThemeType());
  }
}
