/*
 * Click listener that opens the search screen from any base activity by starting UGSearchActivity
 * with an explicit intent.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;

import com.ralrino.activity.UGSearchActivity;
import com.ralrino.activity.base.UGBaseActivity;

public final class SearchClickListener
implements View.OnClickListener
{
  final UGBaseActivity activity;

  public SearchClickListener(UGBaseActivity paramUGBaseActivity)
  {
    this.activity = paramUGBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent intent = new Intent(this.activity, UGSearchActivity.class);
    this.activity.startActivity(intent);
  }
}
