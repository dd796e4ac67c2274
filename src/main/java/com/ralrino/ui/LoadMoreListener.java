/*
 * Routes LoadMoreButton's startLoad to HomePage.loadMore, which disables the button and starts the
 * next-page thread.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

final class LoadMoreListener extends LoadMoreButton {
	final HomePage page ;
	LoadMoreListener(HomePage page,ProgressBar bar,Button button) {
		super(bar,button);
		this.page=page;
	}

	@Override
	public void startLoad() {
		page.loadMore();
	}
}
