/*
 * Click listener that closes the given HTML activity; KcHtmlActivity uses it for its action button
 * when the title matches the welcome clause string.
 */
package com.quadalor.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final KcHtmlActivity activity;
	CloseClickListener(KcHtmlActivity htmlactivity){
		super();
		activity = htmlactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
