/*
 * Click handler whose action depends on the dialog's state. For NO_NETWORK it closes the dialog
 * and opens wireless settings. For CHECK_NETWORK or CHECK_SERVICE it hides both buttons, shows a
 * checking title and the first text of row 1 or 2, and lets stepHandler show the rest. Other
 * states do nothing beyond resetting stepIndex.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.view.View;

import com.quadalor.AppState;
import com.youhuidianhua.R;

/**
 * @todo 重试检测监听类
 * 
 */
final class RetryCheckListener implements View.OnClickListener {
	final KcDialogActivity activity;

	private RetryCheckListener(KcDialogActivity kcDialogActivity) {
		this.activity = kcDialogActivity;
	}

	RetryCheckListener(KcDialogActivity kcDialogActivity, byte b) {
		this(kcDialogActivity);
	}

	public final void onClick(View paramView) {
		// Reset to 1, so the text at index 0 of a row is never shown here. Example: with a
		// four-text row, index 1 is shown now, and the handler shows 2 and 3.
		activity.stepIndex = 1;
		if (activity.state == AppState.NO_NETWORK) {
			// 1.平台无互联网连接,跳转打开无线网设置
			activity.finish();
			Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
			activity.dialogContext.startActivity(intent);
		} else if (activity.state == AppState.CHECK_NETWORK) {
			// 2.提示跳转至无线网设置，查询联网状态
			activity.actionButton.setVisibility(View.GONE);
			activity.cancelButton.setVisibility(View.GONE);
			activity.titleView.setText(activity.getResources().getString(R.string.dial_checking));
			activity.messageView.setText(activity.stepTexts[1][activity.stepIndex++]);
			// If the row holds only two texts, nothing is posted and both buttons stay hidden.
			if (activity.stepTexts[1].length > activity.stepIndex) {
				// 第一步未完成，继续发送延后调
				activity.stepHandler.sendEmptyMessageDelayed(0, 2000L);
			}
		} else if (activity.state == AppState.CHECK_SERVICE) {
			// 3.第二步联系网络服务商并检查
			activity.actionButton.setVisibility(View.GONE);
			activity.cancelButton.setVisibility(View.GONE);
			activity.titleView.setText(activity.getResources().getString(R.string.dial_checking));
			activity.messageView.setText(activity.stepTexts[2][activity.stepIndex++]);
			if (activity.stepTexts[2].length > activity.stepIndex) {// 第二步未完成，继续发送延后调
				activity.stepHandler.sendEmptyMessageDelayed(0, 2000L);
			}
		}
	}
}
