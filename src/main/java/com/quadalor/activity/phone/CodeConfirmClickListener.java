/*
 * Checks the code typed into the activity's input when confirm is clicked. A trimmed value of
 * three or four characters with no '#' or '*' is stored under "codesetting" and the activity
 * finishes.
 */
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
		codeActivity.selectedCode=codeActivity.codeInput.getText().toString().trim();
		// Anything else shows a toast and clears the field. For example, "12" is too short and
		// "12#4" contains '#', so both are rejected.
		if (
				codeActivity.selectedCode.length() < 3 ||
				codeActivity.selectedCode.length() > 4 ||
				codeActivity.selectedCode.contains("#") ||
				codeActivity.selectedCode.contains("*")) {
			Toast.makeText(this.codeActivity.context, "您输入有误请重新输入", Toast.LENGTH_LONG).show();
			codeActivity.codeInput.setText(null);
		} else {
			KcUserConfig.setData(this.codeActivity.context, "codesetting", codeActivity.selectedCode);
			codeActivity.finish();
		}
	}
}
