/*
 * Reveals the page's WebView once load progress reaches 60 percent. Below that its visibility is
 * left alone, and every update still goes to the base class.
 */
package com.net.ad;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AdWebChromeClient extends WebChromeClient{
	public final void onProgressChanged(WebView view, int progress) {
	      if (progress >= 60) {
	        PageView.webView.setVisibility(View.VISIBLE);
	      }
	      super.onProgressChanged(view, progress);
	    }
	  
	  final AdPageView PageView;
	  
	  AdWebChromeClient(AdPageView pageView) {
	    this.PageView = pageView;
	}
}
