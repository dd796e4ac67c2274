package com.ralrino.ui;

final class RecomDownCallback implements ResultListener {
   final RecomItemClickListener clickListener;

   RecomDownCallback(RecomItemClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void onResult(BaseResult result) {
   }
}
