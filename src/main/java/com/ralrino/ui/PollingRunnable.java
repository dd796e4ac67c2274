/*
 * Runs a loop on its own thread that sends message 2 to the main activity's handler while running
 * is true. start and stop switch the flag.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGMainActivity;

public final class PollingRunnable
implements Runnable
{
  final UGMainActivity activity;
  private boolean running;

  public PollingRunnable(UGMainActivity paramUGMainActivity)
  {
    this.activity = paramUGMainActivity;
    this.running = false;
  }

  // asks the main handler for a status refresh every 2 seconds until stopped
  @Override
  public final void run()
  {
    while (this.running)
    {
      UGMainActivity.getHandler(this.activity).sendEmptyMessage(2);
      try
      {
        Thread.sleep(2000L);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
  }

  public final void start()
  {
    // This guard keeps a second start from spawning another loop thread while one is already
    // active.
    if (!this.running)
    {
      this.running = true;
      Thread localThread = new Thread(this);
      localThread.start();
    }
  }

  public final void stop()
  {
    // Only clears the flag, so the loop exits after its current sleep, up to 2 seconds later.
    this.running = false;
  }
}
