/*
 * Drives the HTML activity's UI around page loads. When a page starts, it scrolls the container
 * up, shows a loading dialog and starts a 15-second fallback dismissal thread. When a page
 * finishes, it counts the load, hides the dialog from the third load on, and shows the button and
 * account info rows when their intent flags are "true". It also decides how followed links open:
 * as an external VIEW intent for one title, through KcUtil for links with a given prefix, and
 * otherwise inside the same WebView. It reads and writes the activity's package-visible fields
 * directly.
 */
package com.quadalor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

final class HtmlWebViewClient extends WebViewClient {
	final KcHtmlActivity activity;
	/**
	 * Intent extras passed in by KcHtmlActivity; any of them may be null, and a null flag counts
	 * the same as false.
	 */
	private final String showButtonFlag;
	private final String showInfoFlag;
	private final String infoType;

	HtmlWebViewClient(KcHtmlActivity htmlactivity,String showButton,String showInfo, String type) {
		super();
		activity = htmlactivity;
		showButtonFlag = showButton;
		showInfoFlag = showInfo;
		infoType = type;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		activity.loadCount++;
		// loadCount lives on the activity and starts at 0, so the dialog is dismissed here from
		// the third finished page on; after the first two pages it is left to ProgressChromeClient
		// or the timer thread.
		if (activity.loadCount > 2) {
			activity.dismissProgressDialog();
		}
		
		try {
			if (showButtonFlag != null && showButtonFlag.equals("true")) {
				activity.webButton.setVisibility(View.VISIBLE);
			}
			if (showInfoFlag != null && showInfoFlag.equals("true")) {
				activity.uidLayout.setVisibility(View.VISIBLE);
				activity.lineLayout.setVisibility(View.VISIBLE);
				activity.typeLayout.setVisibility(View.VISIBLE);

				// Fills the info rows with the user id stored under the PREFS_ID_OF_KC key and the
				// package description passed as the mPakDesc extra.
				String data = KcUserConfig.getDataString(activity.mContext,
						"PREFS_ID_OF_KC");
				activity.uidText.setText(data);
				activity.typeText.setText(infoType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		CustomLog.i("KcHtmlActivity", url);
		// post queues the scroll on the UI thread, so it runs after this callback returns.
		activity.scrollContainer.post(new ScrollUpOnStart(this));
		try {
			activity.loadProgressDialog(activity.getResources()
					.getString(R.string.html_loading));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A new thread is started for each page start; every one sleeps 15 s and then dismisses,
		// so several can be waiting at the same time.
		Thread thread = new Thread(new DismissProgressRunnable(this));
		thread.start();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		CustomLog.i("KcHtmlActivity", url);

		// When the title matches the charge_paytypes_upomp string, every link is handed to the
		// system as a VIEW intent and is not loaded in this WebView.
		if (activity.title.equals(activity.getResources().getString(
				R.string.charge_paytypes_upomp))) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri resu = Uri.parse(url);
			intent.setData(resu);
			activity.startActivity(intent);
		} else {
			// Links starting with the image_head string go to KcUtil.handleNoticeLink and loading
			// stops; true is returned whether or not that call throws.
			if (url.startsWith(activity.getResources().getString(
					R.string.image_head))) {
				try {
					KcUtil.handleNoticeLink(url, activity.mContext);
					activity.webView.stopLoading();
					return true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			} else {
				view.loadUrl(url);
			}
		}
		activity.scrollContainer.post(new ScrollUpAfterLoad(this));

		// Returning true tells the WebView the app handled the URL itself, which is why loadUrl is
		// called explicitly above.
		return true;
	}
}
