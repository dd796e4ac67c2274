package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralrino.activity.UGFeedbackActivity;

/**
 * 反馈界面：100 客服信息，200 提交成功，201 提交失败
 */
public final class FeedbackMessageHandler extends Handler {
	final UGFeedbackActivity activity;

	public FeedbackMessageHandler(UGFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 100:
			if (!TextUtils.isEmpty((String) message.obj)) {
				UGFeedbackActivity.getServiceView(activity).setText((String) message.obj);
			}
			break;
		case 200:
			UGFeedbackActivity.dismissProgressOf(activity);
			Toast.makeText(activity, "感谢您的反馈，我们会及时处理！", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 201:
			UGFeedbackActivity.dismissProgressOf(activity);
			Toast.makeText(activity, "反馈失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
