/*
 * Dismisses the HTML activity's progress dialog when the WebView reports 100 percent loading
 * progress; lower progress values are ignored.
 */
package com.quadalor.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
	final KcHtmlActivity activity;
	ProgressChromeClient(KcHtmlActivity htmlactivity){
		super();
		activity = htmlactivity;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.dismissProgressDialog();
		}
	}
}
