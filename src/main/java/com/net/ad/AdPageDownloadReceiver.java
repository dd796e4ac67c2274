package com.net.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;

import com.net.common.component.JZADProgressBar;

final class AdPageDownloadReceiver extends BroadcastReceiver
{
  public final void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    Bundle extras = intent.getExtras();
    if (action.equals("com.net.action.DOWNLOAD"))
      if ((extras != null) && (this.owner.listView != null))
      {
        int what = extras.getInt("msgwhat");
        String packageName = extras.getString("packname");
        String downloadUrl = extras.getString("downurl");
        int downloadedSize = extras.getInt("downsize");
        int fileSize = extras.getInt("filesize");
        String error = extras.getString("error");
        AdViewUtil viewUtil = this.owner.resUtil;
        if (packageName.equals(context.getPackageName()))
        {
          for (int m = 0; m < this.owner.listView.getChildCount(); m++)
          {
            LinearLayout itemLayout = (LinearLayout)this.owner.listView.getChildAt(m);
            itemLayout.setWillNotCacheDrawing(true);

            AdViewUtil firstBarUtil = this.owner.resUtil;
            JZADProgressBar firstBar = (JZADProgressBar)firstBarUtil.findViewByName(context, "jzad_30_mBar", itemLayout);

            AdViewUtil secondBarUtil = this.owner.resUtil;
            JZADProgressBar secondBar = (JZADProgressBar)secondBarUtil.findViewByName(context, "jzad_30_mBar_2", itemLayout);

            Message message;
            if ((firstBar != null) && (firstBar.getTag() != null) && (((String)firstBar.getTag()).equals(downloadUrl)) && (firstBar.isActive()))
            {
              message = new Message();
              message.obj = firstBar;
              message.what = what;
              message.getData().putString("downurl", downloadUrl);
              message.getData().putInt("downsize", downloadedSize);
              message.getData().putInt("filesize", fileSize);
              message.getData().putString("error", error);
              this.owner.commandHandler.sendMessage(message);
            }
            if ((secondBar != null) && (secondBar.getTag() != null) && (((String)secondBar.getTag()).equals(downloadUrl)) && (secondBar.isActive()))
            {
              message = new Message();
              message.obj = secondBar;
              message.what = what;
              message.getData().putString("downurl", downloadUrl);
              message.getData().putInt("downsize", downloadedSize);
              message.getData().putInt("filesize", fileSize);
              message.getData().putString("error", error);
              this.owner.commandHandler.sendMessage(message);
            }
          }
        }
      }
  }

  final AdPageView owner;

  private AdPageDownloadReceiver(AdPageView pageView)
  {
    this.owner = pageView;
  }

  AdPageDownloadReceiver(AdPageView pageView, byte unused)
  {
    this(pageView);
  }
}
