/*
 * Steers link handling in the ad WebView. A URL that embeds a JSON ad description and carries the
 * apk, adid and applink markers is parsed into an AdItem and queued for download on AppConfig's
 * shared manager, with a tip toast at most once per day. Any other URL is loaded back into the
 * same WebView. AppConfig's shared maps and manager are created lazily on the first matching URL.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;

final class AdWebViewClient extends WebViewClient{
	 public final void onPageFinished(WebView view, String url)
	  {
	    super.onPageFinished(view, url);
	  }

	  public final void onPageStarted(WebView view, String url, Bitmap favicon)
	  {
	    super.onPageStarted(view, url, favicon);
	  }

	  /**
	   * Always returns true, so the WebView never follows a link by itself; plain links are
	   * reloaded explicitly below.
	   */
	  public final boolean shouldOverrideUrlLoading(WebView view, String url){
	    if ((url != null) && (url.contains("http")) && (url.contains(".apk")) && (url.contains("{")) && (url.contains("}")) && (url.contains("adid")) && (url.contains("applink"))){

	      if (AppConfig.downloadManager == null)
	        AppConfig.downloadManager = new DownloadManager(this.owner.activity);
	      if (AppConfig.adMap == null)
	        AppConfig.adMap = new HashMap();
	      if (AppConfig.linkMap == null)
	        AppConfig.linkMap = new HashMap();
	      if (AppConfig.idMap == null)
	        AppConfig.idMap = new HashMap();
	      if (AppConfig.pendingTasks == null) {
	        AppConfig.pendingTasks = new HashMap();
	      }
	      AdViewUtil viewUtil = this.owner.resUtil;
	      // Turns §§, raw or percent-encoded as UTF-8, into double quotes and strips encoded
	      // spaces so the embedded JSON can be parsed.
	      String decodedUrl = url.replace("§§", "\"").replace("%C2%A7%C2%A7", "\"").replace("%20", "");
	      // Takes everything from the first brace to the end, so a URL ending in ?d={a} yields
	      // {a}.
	      String adJson = decodedUrl.substring(decodedUrl.indexOf("{"), decodedUrl.length());

	      AdParser parser = new AdParser();
	      AdItem adItem = parser.getWebviewDownloadAd(this.owner.activity, adJson);
	      // A missing item, app link or package name sends the user to the invalid-link toast
	      // instead.
	      if ((adItem != null) && (StringUtils.isNonNullString(adItem.getAppLink())) && (StringUtils.isNonNullString(adItem.getAppPackageName())))
	      {
	        Activity activity = this.owner.activity;
	        SharedPreferences preferences = activity.getSharedPreferences("jzad_30_downloadTips", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = preferences.edit();
	        String lastShownDate = preferences.getString("spf_showWebViewDownTipsDate", "");
	        Date now = new Date();
	        String today = DateFormatUtil.formatDate(now, "yyyy-MM-dd");
	        // The download tip toast is shown at most once a day
	        if (!today.equals(lastShownDate))
	        {
	          editor.putString("spf_showWebViewDownTipsDate", today).commit();
	          Toast toast = new Toast(this.owner.activity);
	          TextView tipsView = new TextView(this.owner.activity);
	          tipsView.setText("可在\"管理\"中查看下载进度");
	          tipsView.setPadding(10, 4, 10, 4);
	          // Gravity 17 centres the text, and colour -1 is opaque white.
	          tipsView.setGravity(17);
	          tipsView.setTextColor(-1);
	          tipsView.setBackgroundResource(AdViewUtil.getDrawableId(this.owner.activity, "jzad_30_webview_download_tips_bg"));
	          toast.setView(tipsView);
	          toast.setDuration(1);
	          // Gravity 85 pins the toast to the bottom right, offset by 3 and 80 pixels.
	          toast.setGravity(85, 3, 80);
	          toast.show();
	        }
	        Activity downloadActivity = this.owner.activity;
	        String downloadUrl = adItem.getAppLink();
	        DownloadTask downloadInfo = new DownloadTask(downloadActivity, downloadUrl, adItem, "35", "18");
	        AppConfig.downloadManager.enqueueDownload(downloadInfo);
	      }
	      else
	      {
	        Toast.makeText(this.owner.activity, "链接无效，无法下载！", Toast.LENGTH_SHORT).show();
	      }
	    }else{
	    	view.loadUrl(url);
	    }
	    return true;
	  }

	  final AdPageView owner;

	  AdWebViewClient(AdPageView pageView){
	    this.owner = pageView;
	  }
}
