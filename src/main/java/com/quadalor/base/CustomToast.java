/*
 * Reuses the single Toast made in the constructor, so each show replaces that toast's text and
 * duration instead of stacking new toasts.
 */
package com.quadalor.base;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {
	final Context mContext;
	private Toast mToast;

	public void cancel() {
		mToast.cancel();
	}

	public CustomToast(Context context) {
		this.mContext = context;
		mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	public void show(int resId, int duration) {
		show(mContext.getText(resId), duration);
	}

	public void show(CharSequence text, int duration) {
		mToast.setDuration(duration);
		mToast.setText(text);
		mToast.show();
	}
}
