/*
 * Handles messages for UGSpeicalActivity on the UI thread. They come from the loader threads and
 * from FeedbackVoteThread. Each message first stores any CatalogResult in obj, then takes any
 * request count in arg2 that is not -1. It then acts on the code in what: list load success or
 * failure, detail bind success or failure, or a vote outcome. Every message ends by hiding the
 * empty view.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ralrino.activity.UGSpeicalActivity;

public final class FeedbackHandler extends Handler {
   final UGSpeicalActivity activity;

   public FeedbackHandler(UGSpeicalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      if(message.obj != null) {
         // Codes 55 and -55 carry list data; any other code with a non-null obj is cast and stored
         // as detail data.
         if(message.what != 55 && message.what != -55) {
            UGSpeicalActivity.setDetailData(this.activity, (CatalogResult)message.obj);
         } else {
            UGSpeicalActivity.setListInfo(this.activity, (CatalogResult)message.obj);
         }
      }

      if(message.arg2 != -1) {
         UGSpeicalActivity.setRequestCount(this.activity, message.arg2);
      }

      switch(message.what) {
      case -55:
         UGSpeicalActivity.onLoadResult(this.activity, "fail");
         // On a failure the request count is stepped back down, after any arg2 value has already
         // been written.
         UGSpeicalActivity.decrementRequestCount(this.activity);
         break;
      case -11:
         this.activity.bindDetail("fail");
         UGSpeicalActivity.decrementRequestCount(this.activity);
         break;
      case 0:
         Object toastText = null;
         // arg1 is the vote index from FeedbackVoteThread: 0 selects dislike, 1 selects like, and
         // -1 marks a vote the server rejected.
         switch(message.arg1) {
         case 0:
            UGSpeicalActivity.getLikeView(this.activity).setSelected(false);
            UGSpeicalActivity.getDislikeView(this.activity).setSelected(true);
            // The label shows the stored count plus one, e.g. a stored 7 shows 8, so this vote
            // appears without a reload.
            UGSpeicalActivity.getDislikeView(this.activity).setText("不喜欢" + (UGSpeicalActivity.getDislikeCount(this.activity) + 1));
            toastText = "谢谢您的反馈！";
            break;
         case 1:
            UGSpeicalActivity.getLikeView(this.activity).setText("喜欢" + (UGSpeicalActivity.getLikeCount(this.activity) + 1));
            UGSpeicalActivity.getLikeView(this.activity).setSelected(true);
            UGSpeicalActivity.getDislikeView(this.activity).setSelected(false);
            toastText = "谢谢您的反馈！";
            break;
         default:
            toastText = "未反馈成功！";
         }

         Toast.makeText(this.activity, (String)toastText, Toast.LENGTH_SHORT).show();
         break;
      case 11:
         this.activity.bindDetail("succ");
         break;
      case 55:
         UGSpeicalActivity.onLoadResult(this.activity, "succ");
      }

      UGSpeicalActivity.getEmptyView(this.activity).setVisibility(View.GONE);
   }
}
