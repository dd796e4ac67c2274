package com.ralrino.ui;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {

	final HomePage page;

	RetryClickListener2(HomePage page) {
		this.page = page;
	}

	public final void onClick(View v) {
		page.init();
	}

}
