/*
 * Validates and submits the feedback form. The contact field must be non-empty and pass
 * KcFeedBackActivity.isContactValid, and the content must be 1 to 200 characters; each failure
 * shows its own toast and stops. On success it shows a progress dialog and replaces the activity's
 * broadcast receiver with one for the submitfeedback action. It then calls the
 * "statistic/feedback" service method with the form text plus the stored invite, version and phone
 * values and the product resources.
 */
package com.quadalor.activity.service;

import android.content.IntentFilter;
import android.view.View;

import com.quadalor.activity.KcBaseLibActivity.KcBroadcastReceiver;
import com.quadalor.InviteConfig;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.Hashtable;

/**
 * 点击提交意见 事件
 * @ClassName: FeedbackSubmitListener 
 */
final class FeedbackSubmitListener implements View.OnClickListener {
	final KcFeedBackActivity activity;
	
	private FeedbackSubmitListener(KcFeedBackActivity context) {
	    activity = context;
	}
	
	/**
	 * The byte parameter is unused; it only distinguishes this constructor from the private one.
	 */
	FeedbackSubmitListener(KcFeedBackActivity context, byte flag) {
	    this(context);
	}
	
	public final void onClick(View v) {
		String qqStr=activity.qqEdit.getText().toString();
		if ("".equals(qqStr)) {
			/**QQ/邮箱不能为空*/
			activity.mToast.show(R.string.feedback_qqoryxisnull, 0);
			return;
		}else{
			if(!KcFeedBackActivity.isContactValid(qqStr)){
				/**QQ/邮箱输入错误*/
				activity.mToast.show(R.string.feedback_qqoryxerror,0);
				return;
			}
		}
		String mContent = activity.contentEdit.getText().toString();
		if ("".equals(mContent)) {
			activity.mToast.show(R.string.feedback_content_isnull, 0);
		} else if(mContent.length() > 200 ){
			activity.mToast.show(R.string.feedback_content_error, 0);
		} else {
			activity.loadProgressDialog(activity.getResources().getString(R.string.submit_feedback_hint));
			// The old receiver is unregistered before the field is overwritten, since afterwards
			// the activity holds no reference to it.
			activity.unregisterKcBroadcast();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.kc.logic.submitfeedback");
			activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
			activity.registerReceiver(activity.kcBroadcastReceiver, intentFilter);
			Hashtable<String, Object> params = new Hashtable<String, Object>();
			params.put("title", "");
			params.put("email", activity.qqEdit.getText().toString());
			params.put("content", activity.contentEdit.getText().toString());
			// InviteConfig.defaultInvitedBy is passed as the default for the stored "invited"
			// value.
			params.put("invitedby", KcUserConfig.getDataString(activity.mContext, "invited",InviteConfig.defaultInvitedBy));
			params.put("pv", activity.mContext.getResources().getString(R.string.pv));
			params.put("clientVer", KcUserConfig.getDataString(activity.mContext, "DfineV"));
			params.put("productId", activity.mContext.getResources().getString(R.string.feedbackbid));
			params.put("mobile", KcUserConfig.getDataString(activity.mContext, "PREFS_PHONE_NUMBER"));
			KcCoreService.requstServiceMethod(activity.mContext, "statistic/feedback", params,
					"com.kc.logic.submitfeedback", "uid");
		}
	}
}
