/*
 * Handles a tap on the dialog of KcDialogActivity, which always closes the activity first. It then
 * either only sends push feedback, or reports the push and opens the message link inside the app
 * or in an external viewer, chosen by the activity's fields.
 */
package com.quadalor.activity.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.KcApplication;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class DialogClickListener implements View.OnClickListener {
    final KcDialogActivity activity;

    DialogClickListener(KcDialogActivity dialogActivity) {
        activity = dialogActivity;
    }

    @Override
    public final void onClick(View view) {
        // Dismiss-only dialogs close and send feedback, with no link handling.
        if (activity.dismissOnly) {
        	activity.finish();
            activity.sendPushFeedback();
        }
        else{
        	activity.finish();
        	// A click statistic is sent only when a non-empty push id is present.
        	if(activity.pushId != null && activity.pushId.length() > 0){
            	Hashtable _hashtable = new Hashtable();
            	_hashtable.put("push_id", activity.pushId);
            	KcCoreService.requstServiceMethod(activity.mContext, "statistic/push_notify",
            			_hashtable, "com.kc.logic.feedback", "auto");
            }
        	if(activity.linkType.equals("in")){
    			// When the application counts no activities, the main screen is launched with the
    			// link as an extra; otherwise the link is handled in place.
    			if(KcApplication.getInstance().getActivitySize()==0){
    				Intent intent=new Intent(activity.getResources().getString(R.string.goMainAction));
    				intent.putExtra("messagelink",activity.messageLink);
    				activity.startActivity(intent);
    			}else {
    				KcUtil.handleLinkWithAction(activity.messageLink, activity.mContext, 0, null);
    			}
    		}
    		else if(activity.linkType.equals("out")){
    			Uri uri = Uri.parse(activity.messageLink);
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			try{
    				activity.startActivity(intent);
    			}catch(ActivityNotFoundException e){
    				e.printStackTrace();
    			}
    		}
        }
    }
}
