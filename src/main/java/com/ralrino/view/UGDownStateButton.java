/*
 * A TextView that mirrors a DownloadTask: setDownloadTask registers it as the task's listener, and
 * each onTaskChanged maps the state code to a label and a top icon found by resource name. While
 * the label is 暂停 (pause), the text shows the download percentage instead. The AppInfo callback,
 * path and url are stored for callers.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.DownloadTask;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.TaskListener;

public class UGDownStateButton extends TextView
  implements TaskListener
{
  private AppInfo callback;
  private DownloadTask downloadTask;
  private boolean ready = true;
  private String pauseText = "暂停";
  private int maxValue = 100;
  private String percentSuffix = "%";
  private String path;
  private String url;
  private AppUtil util;

  public UGDownStateButton(Context context)
  {
    super(context);
    this.util = AppUtil.getInstance();
  }

  public UGDownStateButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.util = AppUtil.getInstance();
  }

  public UGDownStateButton(Context context, AttributeSet attrs, int paramInt)
  {
    super(context, attrs, paramInt);
    this.util = AppUtil.getInstance();
  }

  private void refreshText()
  {
    String text = "下载";
    // Codes 200 to 206 map to download, wait, pause, continue, upgrade, install and open; any
    // other code keeps the download label.
    switch (this.downloadTask.state)
    {
    case 200:
      text = "下载";
      break;
    case 201:
      text = "等待";
      break;
    case 202:
      text = "暂停";
      break;
    case 203:
      text = "继续";
      break;
    case 204:
      text = "升级";
      break;
    case 205:
      text = "安装";
      break;
    case 206:
      text = "打开";
      break;
    default:
      break;
    }
    // This field holds whichever label is current, and the percentage check below reads it.
    this.pauseText = text;
    // Every possible label has a branch below, so i is always replaced by a looked-up drawable id.
    int i = -1;
    if ("下载".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download");
    else if ("暂停".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download02");
    else if ("继续".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download03");
    else if ("等待".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download04");
    else if ("升级".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download05");
    else if ("安装".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download06");
    else if ("打开".equals(text))
      i = this.util.getDrawableId(getContext(), "ux_game_download07");
    Drawable localDrawable = getContext().getResources().getDrawable(i);
    if (localDrawable != null)
      setCompoundDrawablesWithIntrinsicBounds(null, localDrawable, null, null);
    setText(text);
    int j = this.downloadTask.progress;
    if (this.pauseText.equals("暂停"))
    {
      // The percentage keeps up to two decimals: progress 37 with maxValue 100 gives
      // round(3700)/100.0 = 37.0%, and progress 250 of 1000 gives 25.0%.
      if (this.maxValue == 100)
        setText(Math.round(j / 100.0F * 10000.0F) / 100.0D + this.percentSuffix);
      else
        setText(Math.round((float) j / this.maxValue * 10000.0F) / 100.0D + this.percentSuffix);
    }
    postInvalidate();
  }

  public final AppInfo getCallback()
  {
    return this.callback;
  }

  public final DownloadTask getDownloadTask()
  {
    return this.downloadTask;
  }

  @Override
  public final void onTaskChanged(DownloadTask paramDownloadInfo)
  {
    refreshText();
  }

  public final void setCallback(AppInfo paramGameInfo)
  {
    this.callback = paramGameInfo;
  }

  public final void setDownloadTask(DownloadTask paramDownloadInfo)
  {
    // A null task is ignored and the old one kept; the listener is added before the first refresh
    // so later state changes reach this button.
    if (paramDownloadInfo != null)
    {
      this.downloadTask = paramDownloadInfo;
      this.downloadTask.addListener(this);
      refreshText();
    }
  }

  public final void setPath(String paramString)
  {
    this.path = paramString;
  }

  public final void setUrl(String paramString)
  {
    this.url = paramString;
  }
}
