/*
 * Click listener that calls the home page's init again on each click.
 */
package com.ralrino.ui;

import android.view.View;

final class HomeRetryClickListener implements View.OnClickListener {

	final HomePage page;

	HomeRetryClickListener(HomePage page) {
		this.page = page;
	}

	public final void onClick(View v) {
		page.init();
	}

}
