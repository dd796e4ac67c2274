package com.quadalor.util;

import android.content.DialogInterface;

/**
 * 只关闭对话框
 */
final class EmptyClickListener implements DialogInterface.OnClickListener {

	EmptyClickListener() {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
