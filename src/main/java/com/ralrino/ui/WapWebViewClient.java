/*
 * Web view client for the web page screen. It swaps between a loading view and the web view as
 * pages load, and keeps all link navigation inside the same web view.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrino.activity.UGWapActivity;

public final class WapWebViewClient extends WebViewClient
{
  long pageStartTime;
  final UGWapActivity activity;

  private WapWebViewClient(UGWapActivity paramUGWapActivity)
  {
    this.activity = paramUGWapActivity;
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  public WapWebViewClient(UGWapActivity paramUGWapActivity, byte paramByte)
  {
    this(paramUGWapActivity);
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    UGWapActivity.getWebView(this.activity).setVisibility(View.VISIBLE);
    UGWapActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    // Network images are unblocked once the page finishes, so images load after the rest of the
    // page.
    UGWapActivity.getWebView(this.activity).getSettings().setBlockNetworkImage(false);
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap bitmap)
  {
    // Records when the latest page load started in pageStartTime.
    this.pageStartTime = System.currentTimeMillis();
    UGWapActivity.getLoadingView(this.activity).setVisibility(View.VISIBLE);
    UGWapActivity.getWebView(this.activity).setVisibility(View.INVISIBLE);
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // On an error, the loading view is removed and the web view shown, so the error page is
    // visible instead of a spinner that never stops.
    UGWapActivity.getWebView(this.activity).setVisibility(View.VISIBLE);
    UGWapActivity.getLoadingView(this.activity).setVisibility(View.GONE);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Loading the URL here and returning true keeps every link in this web view instead of passing
    // it to another app.
    paramWebView.loadUrl(paramString);
    return true;
  }
}
