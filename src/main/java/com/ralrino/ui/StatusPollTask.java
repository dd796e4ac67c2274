/*
 * Self-rescheduling task: each run sends message 2 to the main handler, then posts itself again
 * two seconds later on the same handler.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGMainActivity;

public final class StatusPollTask
implements Runnable
{
  final UGMainActivity activity;

  public StatusPollTask(UGMainActivity paramUGMainActivity)
  {
    this.activity = paramUGMainActivity;
  }

  @Override
  public final void run()
  {
    UGMainActivity.getHandler(this.activity).sendEmptyMessage(2);
    UGMainActivity.getHandler(this.activity).postDelayed(this, 2000L);
  }
}
