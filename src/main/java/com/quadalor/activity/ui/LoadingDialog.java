package com.quadalor.activity.ui;

import android.app.Dialog;
import android.content.Context;

import com.youhuidianhua.R;

public final class LoadingDialog extends Dialog {

	private int progress;

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public LoadingDialog(Context context) {
		super(context, R.style.Dialog);
	}
}
