/*
 * Handler that steps KcDialogActivity through a timed series of status texts. Each message shows
 * the text at stepIndex from row 1 of stepTexts (CHECK_NETWORK) or row 2 (CHECK_SERVICE), advances
 * the index, and posts itself again after 2 seconds. When the row runs out, it sets the title and
 * shows the action button. That button opens wireless settings or dials support.
 * RetryCheckListener shows the first text and posts the first message.
 */
package com.quadalor.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quadalor.AppState;
import com.youhuidianhua.R;

/**
 * @todo 强制查询联网相关操作处理Handler
 * 
 */
final class CheckStepHandler extends Handler {
	final KcDialogActivity activity;

	CheckStepHandler(KcDialogActivity kcDialogActivity) {
		this.activity = kcDialogActivity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			if (activity.state == AppState.CHECK_NETWORK) {
				// Post-increment example: with a three-text row and stepIndex 2, text 2 is shown
				// and the index becomes 3. Since 3 is not less than the length, the final buttons
				// appear instead of another post.
				activity.messageView.setText(activity.stepTexts[1][activity.stepIndex++]);
				if (activity.stepTexts[1].length > activity.stepIndex) {
					// 第一步未完成，继续发送延后调
					activity.stepHandler.sendEmptyMessageDelayed(0, 2000L);
				} else {
					// 第一步完成，显示确认按钮
					activity.titleView.setText(activity.dialogContext.getResources().getString(R.string.warm_point));
					activity.actionButton.setText(activity.dialogContext.getResources().getString(R.string.ok));
					activity.actionButton.setVisibility(View.VISIBLE);
					// 跳转打开无线设置界面
					activity.actionButton.setOnClickListener(new OpenWirelessSettingsListener(this));
				}
			} else if (activity.state == AppState.CHECK_SERVICE) {
				activity.messageView.setText(activity.stepTexts[2][activity.stepIndex++]);
				if (activity.stepTexts[2].length > activity.stepIndex) {// 第二步未完成，继续发送延后调
					activity.stepHandler.sendEmptyMessageDelayed(0, 2000L);
				} else {// 第二步完成，显示联系客服按钮
					activity.titleView.setText(activity.dialogContext.getResources().getString(R.string.warm_point));
					activity.actionButton.setText(activity.getResources().getString(R.string.dial_touch_customer));
					activity.actionButton.setVisibility(View.VISIBLE);
					// Only the service branch reveals cancelButton next to the action button.
					activity.cancelButton.setVisibility(View.VISIBLE);
					// 跳转打开拨打电话界面
					activity.actionButton.setOnClickListener(new DialServiceListener(this));
				}
			}
		} catch (Exception exception) {
			// Any exception, such as stepIndex past the row's end, is printed and swallowed, and
			// the dialog stays as it was.
			exception.printStackTrace();
		}
	}
}
