/*
 * Handler for the web page screen with two messages. Message 1 reads an id and report key from the
 * bundle, opens the detail screen and reports a click. Message 2 opens the special page for the id
 * in arg1 and sends a query with code 1 for that id.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGSpeicalActivity;
import com.ralrino.activity.UGWapActivity;

public final class WapMessageHandler extends Handler
{
  final UGWapActivity activity;

  public WapMessageHandler(UGWapActivity paramUGWapActivity)
  {
    this.activity = paramUGWapActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    Bundle localBundle2;
    switch (msg.what)
    {
    default:
      return;
    case 1:
      Bundle localBundle1 = msg.getData();
      int i = localBundle1.getInt("id");
      String str1 = localBundle1.getString("rptkey");
      UGWapActivity localUGWapActivity = this.activity;
      String str2 = String.valueOf(i);
      // The id is passed as a string, along with the value "888" as the last argument.
      AppUtil.startDetailActivity(localUGWapActivity, str2, str1, "888");
      // A bare AppInfo holding only the id and report key is built just for the click report.
      AppInfo localAppInfo = new AppInfo();
      localAppInfo.setGameId(String.valueOf(i));
      localAppInfo.setRptKey(str1);
      ReportManager.getInstance().reportClick(new ReportCallback(this), this.activity, localAppInfo);
      return;
    case 2:
    }
    int j = msg.arg1;
    Intent intent = new Intent(this.activity, UGSpeicalActivity.class);
    localBundle2 = new Bundle();
    // The id goes into the extras under keyid as a string. For example, arg1 of 42 becomes "42".
    localBundle2.putString("keyid", String.valueOf(j));
    intent.putExtras(localBundle2);
    this.activity.startActivity(intent);
    ReportManager localReportManager = ReportManager.getInstance();
    SpecialCallback localSpecialCallback = new SpecialCallback(this);
    UGWapActivity localUGWapActivity = this.activity;
    localReportManager.queryAsync(localSpecialCallback, localUGWapActivity, 1, String.valueOf(j), null);
  }
}
