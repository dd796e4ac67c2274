package com.ralrino.ui;

/**
 * Callback handed to ReportManager with each row click report; its onResult takes no action.
 */
final class RecomDownCallback implements ResultCallback {
   final RecomItemClickListener clickListener;

   RecomDownCallback(RecomItemClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void onResult(ApiResult result) {
   }
}
