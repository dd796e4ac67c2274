/*
 * Click listener that closes the given activity by calling finish when its view is clicked.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.base.UGBaseActivity;

public final class FinishClickListener
implements View.OnClickListener
{
  final UGBaseActivity activity;

  public FinishClickListener(UGBaseActivity paramUGBaseActivity)
  {
    this.activity = paramUGBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
