/*
 * Click listener that closes the given KcDialogActivity when the view it is attached to is tapped.
 */
package com.quadalor.activity.ui;

import android.view.View;

final class FinishOnClickListener
  implements View.OnClickListener
{
  final KcDialogActivity dialogActivity;

  FinishOnClickListener(KcDialogActivity activity)
  {
    this.dialogActivity = activity;
  }

  public final void onClick(View view)
  {
    this.dialogActivity.finish();
  }
}
