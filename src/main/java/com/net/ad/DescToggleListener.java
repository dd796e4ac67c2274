/*
 * Toggles a clicked text view between two and ten lines: more than two laid-out lines collapses it
 * to two, otherwise it expands to ten.
 */
package com.net.ad;

import android.view.View;
import android.widget.TextView;

final class DescToggleListener implements View.OnClickListener {
	final AppListAdapter owner;

	DescToggleListener(AppListAdapter appListAdapter) {
		owner = appListAdapter;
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
