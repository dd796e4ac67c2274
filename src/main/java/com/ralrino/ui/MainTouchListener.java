/*
 * Touch listener that hides the main activity's sliding menu when a touch moves or lifts.
 */
package com.ralrino.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ralrino.activity.tab.UGMainActivity;

public final class MainTouchListener
implements View.OnTouchListener
{
  final UGMainActivity activity;

  public MainTouchListener(UGMainActivity paramUGMainActivity)
  {
    this.activity = paramUGMainActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent event)
  {
    int i = event.getAction();
    // Action 2 is ACTION_MOVE and 1 is ACTION_UP. Returning true consumes every event, including
    // ACTION_DOWN.
    if ((i == 2) || (i == 1))
      UGMainActivity.hideSlidingMenu(this.activity);
    return true;
  }
}
