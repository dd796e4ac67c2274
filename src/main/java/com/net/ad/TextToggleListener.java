/*
 * Toggles a clicked text view's height: more than two laid-out lines caps it at two, otherwise the
 * cap becomes ten.
 */
package com.net.ad;

import android.view.View;
import android.widget.TextView;

final class TextToggleListener implements View.OnClickListener {
	final AdFooterView owner;

	TextToggleListener(AdFooterView appDetailPresenter) {
		owner = appDetailPresenter;
	}

	public final void onClick(View view) {
		TextView textView = (TextView) view;
		if (textView.getLineCount() > 2) {
			textView.setMaxLines(2);
		} else {
			textView.setMaxLines(10);
		}
	}
}
