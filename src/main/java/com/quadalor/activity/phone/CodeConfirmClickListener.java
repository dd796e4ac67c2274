package com.quadalor.activity.phone;

import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcUserConfig;

/* 快号共享编码界面 */
final class CodeConfirmClickListener implements View.OnClickListener {
	final KcCodeAddActivity codeActivity;

	CodeConfirmClickListener(KcCodeAddActivity codeActivity) {
		this.codeActivity = codeActivity;
	}

	public final void onClick(View paramAnonymousView) {
		codeActivity.code=codeActivity.codeInput.getText().toString().trim();
		if (
				codeActivity.code.length() < 3 ||
				codeActivity.code.length() > 4 ||
				codeActivity.code.contains("#") ||
				codeActivity.code.contains("*")) {
			Toast.makeText(this.codeActivity.activityContext, "您输入有误请重新输入", 1).show();
			codeActivity.codeInput.setText(null);
		} else {
			KcUserConfig.setData(this.codeActivity.activityContext, "codesetting", codeActivity.code);
			codeActivity.finish();
		}
	}
}
