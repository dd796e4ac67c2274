/*
 * Timer task that destroys the held activity's WebView by posting the call to the UI thread.
 */
package com.quadalor.activity;

import java.util.TimerTask;

final class DestroyWebViewTask extends TimerTask {
	final KcHtmlActivity activity;

	DestroyWebViewTask(KcHtmlActivity htmlActivity) {
		super();
		activity = htmlActivity;
	}

	@Override
	public final void run() {
		// WebView 只能在界面线程销毁
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.webView.destroy();
			}
		});
		// Prints once the destroy is posted, which may be before it has run.
		System.out.println("==time 后");
	}
}
