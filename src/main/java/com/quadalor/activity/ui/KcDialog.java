/*
 * A plain dialog themed with R.style.Dialog that keeps a progress value passed in through
 * setProgress.
 */
package com.quadalor.activity.ui;

import android.app.Dialog;
import android.content.Context;

import com.youhuidianhua.R;

public final class KcDialog extends Dialog {

	private int progress;

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public KcDialog(Context context) {
		super(context, R.style.Dialog);
	}
}
