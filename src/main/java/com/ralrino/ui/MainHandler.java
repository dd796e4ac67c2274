/*
 * Main-thread handler for the main activity that acts on two messages. Message 2 sets the download
 * count from the task registry. Message 1 rotates the search hint through the activity's home
 * words and schedules the next one.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.tab.UGMainActivity;

public final class MainHandler extends Handler
{
  final UGMainActivity activity;

  public MainHandler(UGMainActivity paramUGMainActivity)
  {
    this.activity = paramUGMainActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 2:
      // The count is the sum of downloading, waiting, paused and update tasks. For example, 2 + 1
      // + 0 + 3 gives 6.
      int i = TaskRegistry.getInstance().getDownloadingTasks().size() + TaskRegistry.getInstance().getWaitingTasks().size() + TaskRegistry.getInstance().getPausedTasks().size() + TaskRegistry.getInstance().getUpdateTasks().size();
      UGMainActivity.setDownloadCount(this.activity, i);
      return;
    case 1:
    }
    // show the next hot search word, then schedule the following one in 5 seconds
    int j = paramMessage.arg1;
    // Wraps back to the first word once arg1 runs past the list. With three words, arg1 of 3 shows
    // word 0 and schedules arg1 of 1.
    if (j >= UGMainActivity.getHomeWords(this.activity).size())
      j = 0;
    UGMainActivity.getSearchText(this.activity).setText("大家都在搜“" + (String)UGMainActivity.getHomeWords(this.activity).get(j) + "”");
    Message msg = UGMainActivity.getHandler(this.activity).obtainMessage();
    int k = j + 1;
    msg.arg1 = k;
    msg.what = 1;
    UGMainActivity.getHandler(this.activity).sendMessageDelayed(msg, 5000L);
  }
}
