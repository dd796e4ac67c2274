/*
 * Binds one advertised app's download state to a progress bar and an optional button, then turns
 * clicks on them into download, pause, resume, upgrade, install or launch actions. The constructor
 * calls bindState, which takes the state and progress from the AdItem, lets the shared
 * AppConfig.downloadStates entry for the same app link override them, and checks again whether an
 * installed app is still installed. It then writes a label to the bar and button that matches the
 * state. onClick reads that label back and uses it to pick its branch, so the label text is the
 * only state the two methods share. Tasks go to the shared AppConfig.downloadManager and are
 * tracked in AppConfig.activeDownloads and waitingDownloads. Click and history records are
 * uploaded on background threads.
 */
package com.net.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves one AdItem and one set of views, and is registered as the click listener.
 * The statics are shared by every instance.
 */
public final class DownloadController
  implements View.OnClickListener
{
  /**
   * Static, so the 600 ms tip debounce applies across all controllers, not per button.
   */
  private static long lastClickTime = 0L;
  /**
   * Static, so a click on any controller can dismiss a tip shown by another. DismissDialogTask is
   * handed this controller when a tip is posted for later dismissal.
   */
  public static Dialog tipDialog = null;
  private AdItem appInfo;
  private String actionType;
  private String sourceId;
  private JZADProgressBar progressBar;
  private JZADButton actionButton;
  private Callback clickListener;
  private Callback completeListener;
  /**
   * Progress values are raw counts, and 2000/2000 is used as a "finished" marker. progress and
   * maxProgress are set in bindState and are not updated later by the code shown.
   */
  private int progress;
  private int maxProgress;
  private int state;
  Context context;
  AdViewUtil resourceHelper;
  private String downloadTips;
  
  /**
   * Constructor for a bar paired with a button. Both listeners stay null.
   */
  public DownloadController(Context context, JZADProgressBar progressBar, AdItem appInfo, String actionType, String sourceId, TextView statusView, JZADButton actionButton)
  {
    this.resourceHelper = new AdViewUtil();
    this.downloadTips = "";
    bindState(context, progressBar, appInfo, actionType, sourceId, statusView, actionButton);
  }
  
  /**
   * Constructor without a button. clickListener is only called from the branch that handles the
   * label set for state 0.
   */
  public DownloadController(Context context, JZADProgressBar progressBar, AdItem appInfo, String actionType, String sourceId, TextView statusView, Callback clickListener)
  {
    this.resourceHelper = new AdViewUtil();
    this.downloadTips = "";
    bindState(context, progressBar, appInfo, actionType, sourceId, statusView, null);
    this.completeListener = null;
    this.clickListener = clickListener;
  }
  
  /**
   * Constructor with no status view and no button. completeListener runs at the end of every
   * onClick, whichever branch was taken.
   */
  public DownloadController(Context context, JZADProgressBar progressBar, AdItem appInfo, String actionType, String sourceId, Callback completeListener)
  {
    this.resourceHelper = new AdViewUtil();
    this.downloadTips = "";
    bindState(context, progressBar, appInfo, actionType, sourceId, null, null);
    this.completeListener = completeListener;
  }
  
  /**
   * Computes the effective state in three steps: AdItem values, then the shared playback record,
   * then an installed-package check for states 2 and 22. It then draws the matching label and
   * rebinds any running task. Each step can override the one before.
   */
  private void bindState(Context context, JZADProgressBar progressBar, AdItem appInfo, String actionType, String sourceId, TextView statusView, JZADButton actionButton)
  {
    this.context = context;
    this.progressBar = progressBar;
    this.appInfo = appInfo;
    this.actionType = actionType;
    this.sourceId = sourceId;
    this.actionButton = actionButton;
    // Defaults from the ad item. The shared record below can replace them.
    this.progress = appInfo.getDownloadSize();
    this.maxProgress = appInfo.getFileSize();
    this.state = appInfo.getSetupStatus();
    // The shared record is keyed by app link. Its pause count replaces the state. Its start and
    // end counts replace progress only when both are nonzero, so a record with an end count of 0
    // keeps the ad item's sizes.
    if ((AppConfig.downloadStates != null) && (AppConfig.downloadStates.containsKey(appInfo.getAppLink()))) {
      PlaybackState playbackState = (PlaybackState)AppConfig.downloadStates.get(appInfo.getAppLink());
      if (playbackState != null)
      {
        this.state = playbackState.getPauseCount();
        if ((playbackState.getStartCount() != 0) && (playbackState.getEndCount() != 0))
        {
          this.progress = playbackState.getStartCount();
          this.maxProgress = playbackState.getEndCount();
        }
      }
    }
    // The bar is drawn with the pre-check values. The installed-package check below can change
    // state and progress, but only the later branches set the bar to those new values.
    progressBar.setMax(this.maxProgress);
    progressBar.setProgress(this.progress);
    // states 2 and 22 mean installed; if the package is no longer installed, fall back to the download records
    if ((this.state == 2) || (this.state == 22))
    {
      new AdViewUtil();
      // The package is wrapped in the same delimiter the installed list uses between names, so
      // "com.a" does not match inside "com.ab".
      if (!AdViewUtil.getInstalledPackages(context).contains("\u00a7" + appInfo.getAppPackageName() + "\u00a7"))
      {
        // An app that is no longer installed is looked up by package name in the stored download
        // lists under keys "10", "00" and "11", in that order. The search stops at the first hit.
        // A null or empty map leaves isExist false.
        DownloadTaskManager downloadTaskManager = new DownloadTaskManager(context);
        Object downloadMap = new HashMap();
        boolean isExist = false;
        downloadMap = downloadTaskManager.loadFileDownMap();
        if ((downloadMap != null) && (!((HashMap)downloadMap).isEmpty())) {
          Iterator iterator;
          AdItem item;
          if (((HashMap)downloadMap).containsKey("10"))
          {
            iterator = ((List)((HashMap)downloadMap).get("10")).iterator();
            while (iterator.hasNext())
            {
              item = (AdItem)iterator.next();
              if (appInfo.getAppPackageName().equals(item.getAppPackageName()))
              {
                isExist = true;
                break;
              }
            }
          }
          if ((!isExist) && (((HashMap)downloadMap).containsKey("00")))
          {
            iterator = ((List)((HashMap)downloadMap).get("00")).iterator();
            while (iterator.hasNext())
            {
              item = (AdItem)iterator.next();
              if (appInfo.getAppPackageName().equals(item.getAppPackageName()))
              {
                isExist = true;
                break;
              }
            }
          }
          if ((!isExist) && (((HashMap)downloadMap).containsKey("11")))
          {
            iterator = ((List)((HashMap)downloadMap).get("11")).iterator();
            while (iterator.hasNext())
            {
              item = (AdItem)iterator.next();
              if (appInfo.getAppPackageName().equals(item.getAppPackageName()))
              {
                isExist = true;
                break;
              }
            }
          }
        }
        // A stored copy means the file was downloaded. Setting 2000/2000 makes the state-1 branch
        // below see progress == maxProgress with both nonzero. For example, state 2, package
        // missing, found under "00" becomes state 1 with the same label as state 4.
        if (isExist)
        {
          this.state = 1;
          this.maxProgress = 2000;
          this.progress = 2000;
        }
        else
        {
          // Not installed and no stored download, so the app is treated as never downloaded.
          this.state = 0;
        }
      }
    }
    if (this.state == 1)
    {
      // A complete download fills the bar as 2/2 and clears the percent and size text. For action
      // type "40" it returns here and skips the running-task rebind at the end of the method.
      if ((this.progress == this.maxProgress) && (this.progress != 0) && (this.maxProgress != 0))
      {
        progressBar.setMax(2);
        progressBar.setProgress(2);
        progressBar.setPercentText("");
        progressBar.setSizeText("");
        progressBar.setLabel("\u5b89\u88c5");
        if (actionButton != null) {
          actionButton.setText("\u5b89\u88c5");
        }
        if (actionType.equals("40")) {
          return;
        }
      }
      else if (((this.progress == this.maxProgress) && (this.progress == 0)) || (this.progress < this.maxProgress))
      {
        if ((AppConfig.downloadStates != null) && (AppConfig.downloadStates.containsKey(appInfo.getAppLink())))
        {
          PlaybackState playbackState = (PlaybackState)AppConfig.downloadStates.get(appInfo.getAppLink());
          if ((playbackState != null) && (playbackState.isPlaying()))
          {
            progressBar.setLabel("\u7b49\u5f85\u4e2d");
            if (actionButton != null) {
              actionButton.setText("\u7b49\u5f85\u4e2d");
            }
          }
          else
          {
            progressBar.setLabel("\u7ee7\u7eed");
            if (actionButton != null) {
              actionButton.setText("\u7ee7\u7eed");
            }
          }
        }
        else
        {
          progressBar.setLabel("\u7ee7\u7eed");
          if (actionButton != null) {
            actionButton.setText("\u7ee7\u7eed");
          }
        }
      }
    }
    else if (this.state == 2)
    {
      progressBar.setMax(2);
      progressBar.setProgress(2);
      progressBar.setPercentText("");
      progressBar.setSizeText("");
      progressBar.setLabel("\u6253\u5f00");
      if (actionButton != null) {
        actionButton.setText("\u6253\u5f00");
      }
      if (statusView != null) {
        statusView.setVisibility(View.GONE);
      }
    }
    else if (this.state == 22)
    {
      progressBar.setMax(2);
      progressBar.setProgress(2);
      progressBar.setPercentText("");
      progressBar.setSizeText("");
      progressBar.setLabel("\u6253\u5f00");
      if (actionButton != null) {
        actionButton.setText("\u6253\u5f00");
      }
      if (statusView != null) {
        statusView.setVisibility(View.GONE);
      }
    }
    else if (this.state == 3)
    {
      progressBar.setProgress(0);
      progressBar.setPercentText("");
      progressBar.setSizeText("");
      progressBar.setLabel("\u5347\u7ea7");
      if (actionButton != null) {
        actionButton.setText("\u5347\u7ea7");
      }
      if (statusView != null) {
        statusView.setVisibility(View.GONE);
      }
    }
    else if (this.state == 4)
    {
      progressBar.setMax(2);
      progressBar.setProgress(2);
      progressBar.setPercentText("");
      progressBar.setSizeText("");
      progressBar.setLabel("\u5b89\u88c5");
      if (actionButton != null) {
        actionButton.setText("\u5b89\u88c5");
      }
    }
    else if (this.state == 0)
    {
      progressBar.setProgress(0);
      progressBar.setPercentText("");
      progressBar.setSizeText("");
      progressBar.setLabel("\u4e0b\u8f7d");
      if (actionButton != null) {
        actionButton.setText("\u4e0b\u8f7d");
      }
    }
    // a task for this URL is already running: rebind it to this view
    if ((AppConfig.activeDownloads != null) && (AppConfig.activeDownloads.containsKey(appInfo.getAppLink())))
    {
      DownloadTask downloadTask = (DownloadTask)AppConfig.activeDownloads.get(appInfo.getAppLink());
      // The running task gets this view's context, action type and source id, so its later updates
      // refer to the current screen.
      downloadTask.setContext(context);
      downloadTask.setActionType(actionType);
      downloadTask.setSourceId(sourceId);
      // The package name stored as the extra label is the fallback that the launch branch of
      // onClick uses when the ad item has no package name.
      progressBar.setExtraText(downloadTask.getAdItem().getAppName());
      progressBar.setExtraLabel(downloadTask.getAdItem().getAppPackageName());
      // For action type "40", the task is shown as downloading when on Wi-Fi with wifiAutoDownload
      // == 1, or when on a non-Wi-Fi connection with mobileConfirm == 0. Otherwise it gets the
      // label whose click branch stops the task.
      if ((actionType.equals("40")) && ("_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(context))) && (appInfo.getWifiAutoDownload() == 1))
      {
        progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (actionButton != null) {
          actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else if ((actionType.equals("40")) && (!"_NO_NETWORK".equals(AdViewUtil.getNetworkType(context))) && (!"_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(context))) && (appInfo.getMobileConfirm() == 0))
      {
        progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (actionButton != null) {
          actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else
      {
        progressBar.setLabel("\u6682\u505c");
        if (actionButton != null) {
          actionButton.setText("\u6682\u505c");
        }
      }
    }
  }
  
  /**
   * Dispatches on the bar's current label. Two labels have no branch here, the one shown while
   * downloading and the one shown while waiting, so clicks on them only close the manager and call
   * completeListener.
   */
  public final void onClick(View view)
  {
    Context currentContext = this.context;
    // A new store manager is created for each click and closed at the end of the method.
    DownloadTaskManager downloadTaskManager = new DownloadTaskManager(currentContext);
    // Branch for the label drawn for state 0. It may show a tip, then enqueues a fresh task and
    // uploads records.
    if (this.progressBar.getLabel().equals("\u4e0b\u8f7d"))
    {
      // a second click within 600 ms does not show the tip dialog again
      if (System.currentTimeMillis() - lastClickTime < 600L) {
        // The timestamp is refreshed even when the tip is skipped, so clicks repeated less than
        // 600 ms apart keep the tip suppressed. The download below still proceeds on each of those
        // clicks.
        lastClickTime = System.currentTimeMillis();
      } else {
        lastClickTime = System.currentTimeMillis();
        if ((tipDialog != null) && (tipDialog.isShowing())) {
          tipDialog.dismiss();
        }
        // The preference value is only checked for being non-empty. An empty value disables the
        // tip completely.
        downloadTips = this.context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE).getString("download_tips", "");
        if (!"".equals(this.downloadTips))
        {
          SharedPreferences tipsPreferences = this.context.getSharedPreferences("jzad_30_downloadTips", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = tipsPreferences.edit();
          Date now = new Date();
          String today = DateFormatUtil.formatDate(now, "yyyy-MM-dd");
          // up to 3 tips a day, only 1 a day once 10 have been shown in total
          int dailyLimit = 3;
          // Counts are stored under a key made from the date, so each new day starts at 0.
          // Example: total 10, today 0 gives a limit of 1, the tip shows, and the store becomes
          // today 1 and total 11. The next click that day fails 1 < 1.
          int totalCount = tipsPreferences.getInt("spf_showCountTotal", 0);
          if (totalCount >= 10) {
            dailyLimit = 1;
          }
          boolean showTip = false;
          int todayCount = tipsPreferences.getInt(today, 0);
          if (todayCount < dailyLimit)
          {
            editor.putInt(today, todayCount + 1);
            editor.putInt("spf_showCountTotal", totalCount + 1);
            // commit writes synchronously, so the counts are saved before the dialog is shown.
            editor.commit();
            showTip = true;
          }
          if (showTip)
          {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View tipView = inflater.inflate(AdViewUtil.getLayoutId(this.context, "jzad_30_download_tips"), null, false);
            tipDialog = new Dialog(this.context, AdViewUtil.getStyleId(this.context, "jzad_30_Transparent"));
            tipDialog.setContentView(tipView);
            tipDialog.setCanceledOnTouchOutside(true);
            Window window = tipDialog.getWindow();
            window.getAttributes();
            // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), which centres the
            // dialog.
            window.setGravity(17);
            tipDialog.show();
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            DismissDialogTask dismissTask = new DismissDialogTask(this);
            // Posted on the main looper, so the dismissal runs on the UI thread 3 seconds later
            // even when the click handler was not on it.
            handler.postDelayed(dismissTask, 3000L);
          }
        }
      }
      this.progressBar.setActive(true);
      if (this.actionButton != null) {
        this.actionButton.setActive(true);
      }
      if (this.clickListener != null) {
        this.clickListener.onResult();
      }
      // Action type "40" sends a package-scoped broadcast carrying the app link with msgwhat -5
      // before the task is queued.
      if (this.actionType.equals("40"))
      {
        Intent intent = new Intent();
        intent.setAction("com.net.action.DOWNLOAD");
        intent.setPackage(this.context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("packname", this.context.getPackageName());
        bundle.putString("downurl", this.appInfo.getAppLink());
        bundle.putInt("msgwhat", -5);
        intent.putExtras(bundle);
        this.context.sendBroadcast(intent);
      }
      // Same label rule as in bindState, except the fallback here is the waiting label, because
      // the task has only been queued.
      if ((this.actionType.equals("40")) && ("_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (this.appInfo.getWifiAutoDownload() == 1))
      {
        this.progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else if ((this.actionType.equals("40")) && (!"_NO_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (!"_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (this.appInfo.getMobileConfirm() == 0))
      {
        this.progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else
      {
        this.progressBar.setLabel("\u7b49\u5f85\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u7b49\u5f85\u4e2d");
        }
      }
      // A new task is queued on every click that reaches this branch. Whether the manager drops
      // duplicates for the same link is decided outside this method.
      DownloadTask downloadTask = new DownloadTask(this.context, this.appInfo.getAppLink(), this.appInfo, this.actionType, this.sourceId);
      AppConfig.downloadManager.enqueueDownload(downloadTask);
      downloadTaskManager.deleteStore(this.appInfo.getAdId());
      // Action type "26" also deletes the store entry and saves a record with operate type "2" on
      // a FavoriteSaveThread.
      if (this.actionType.equals("26"))
      {
        downloadTaskManager.deleteStore(this.appInfo.getAdId());
        List favoriteRecords = new ArrayList();
        AppRecord favoriteRecord = new AppRecord();
        favoriteRecord.setAdId(this.appInfo.getAdId());
        favoriteRecord.setOperateType("2");
        favoriteRecord.setParentRecomId(this.appInfo.getParentRecomId());
        favoriteRecord.setInId(this.appInfo.getInId());
        favoriteRecord.setKeyId(this.appInfo.getKeyId());
        favoriteRecords.add(favoriteRecord);
        new FavoriteSaveThread(this, favoriteRecords).start();
      }
      // The record with status "0" is added only when the action type is neither "20" nor "40".
      // The record with status "11" is always added, so one or two records are uploaded.
      List records = new ArrayList();
      AppRecord clickRecord = new AppRecord();
      if ((!this.actionType.equals("20")) && (!this.actionType.equals("40")))
      {
        clickRecord.setClickType(this.sourceId);
        clickRecord.setClickStatus("0");
        clickRecord.setRequestId(this.appInfo.getReqId());
        clickRecord.setAdId(this.appInfo.getAdId());
        clickRecord.setMenuId(this.appInfo.getMenuId());
        clickRecord.setParentRecomId(this.appInfo.getParentRecomId());
        clickRecord.setInId(this.appInfo.getInId());
        clickRecord.setKeyId(this.appInfo.getKeyId());
        records.add(clickRecord);
      }
      AppRecord downloadRecord = new AppRecord();
      downloadRecord.setClickType(this.sourceId);
      downloadRecord.setClickStatus("11");
      downloadRecord.setRequestId(this.appInfo.getReqId());
      downloadRecord.setAdId(this.appInfo.getAdId());
      downloadRecord.setMenuId(this.appInfo.getMenuId());
      downloadRecord.setParentRecomId(this.appInfo.getParentRecomId());
      downloadRecord.setInId(this.appInfo.getInId());
      downloadRecord.setKeyId(this.appInfo.getKeyId());
      records.add(downloadRecord);
      new FavoriteUploadThread(this, records).start();
    }
    else if (this.progressBar.getLabel().equals("\u5347\u7ea7"))
    {
      this.progressBar.setActive(true);
      if (this.actionButton != null) {
        this.actionButton.setActive(true);
      }
      if ((this.actionType.equals("40")) && ("_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (this.appInfo.getWifiAutoDownload() == 1))
      {
        this.progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else if ((this.actionType.equals("40")) && (!"_NO_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (!"_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (this.appInfo.getMobileConfirm() == 0))
      {
        this.progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else
      {
        this.progressBar.setLabel("\u7b49\u5f85\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u7b49\u5f85\u4e2d");
        }
      }
      DownloadTask downloadTask = new DownloadTask(this.context, this.appInfo.getAppLink(), this.appInfo, this.actionType, this.sourceId);
      AppConfig.downloadManager.enqueueDownload(downloadTask);
      if (this.actionType.equals("26"))
      {
        downloadTaskManager.deleteStore(this.appInfo.getAdId());
        List historyRecords = new ArrayList();
        AppRecord historyRecord = new AppRecord();
        historyRecord.setAdId(this.appInfo.getAdId());
        historyRecord.setOperateType("2");
        historyRecord.setParentRecomId(this.appInfo.getParentRecomId());
        historyRecord.setInId(this.appInfo.getInId());
        historyRecord.setKeyId(this.appInfo.getKeyId());
        historyRecords.add(historyRecord);
        new HistorySaveThread(this, historyRecords).start();
      }
      List records = new ArrayList();
      AppRecord upgradeRecord = new AppRecord();
      if ((!this.actionType.equals("20")) && (!this.actionType.equals("40")))
      {
        upgradeRecord.setClickType(this.sourceId);
        upgradeRecord.setClickStatus("111");
        upgradeRecord.setRequestId(this.appInfo.getReqId());
        upgradeRecord.setAdId(this.appInfo.getAdId());
        upgradeRecord.setMenuId(this.appInfo.getMenuId());
        upgradeRecord.setParentRecomId(this.appInfo.getParentRecomId());
        upgradeRecord.setInId(this.appInfo.getInId());
        upgradeRecord.setKeyId(this.appInfo.getKeyId());
        records.add(upgradeRecord);
      }
      AppRecord downloadRecord = new AppRecord();
      downloadRecord.setClickType(this.sourceId);
      downloadRecord.setClickStatus("11");
      downloadRecord.setRequestId(this.appInfo.getReqId());
      downloadRecord.setAdId(this.appInfo.getAdId());
      downloadRecord.setMenuId(this.appInfo.getMenuId());
      downloadRecord.setParentRecomId(this.appInfo.getParentRecomId());
      downloadRecord.setInId(this.appInfo.getInId());
      downloadRecord.setKeyId(this.appInfo.getKeyId());
      records.add(downloadRecord);
      new HistoryUploadThread(this, records).start();
    }
    else if (this.progressBar.getLabel().equals("\u7ee7\u7eed"))
    {
      this.progressBar.setActive(true);
      if (this.actionButton != null) {
        this.actionButton.setActive(true);
      }
      if ((this.actionType.equals("40")) && ("_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (this.appInfo.getWifiAutoDownload() == 1))
      {
        this.progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else if ((this.actionType.equals("40")) && (!"_NO_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (!"_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) && (this.appInfo.getMobileConfirm() == 0))
      {
        this.progressBar.setLabel("\u4e0b\u8f7d\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u4e0b\u8f7d\u4e2d");
        }
      }
      else
      {
        this.progressBar.setLabel("\u7b49\u5f85\u4e2d");
        if (this.actionButton != null) {
          this.actionButton.setText("\u7b49\u5f85\u4e2d");
        }
      }
      DownloadTask downloadTask = new DownloadTask(this.context, this.appInfo.getAppLink(), this.appInfo, this.actionType, this.sourceId);
      AppConfig.downloadManager.enqueueDownload(downloadTask);
    }
    else if (this.progressBar.getLabel().equals("\u6682\u505c"))
    {
      // Pause stops the running task and removes the link from both shared maps, so the manager no
      // longer counts it as active or waiting.
      if ((AppConfig.activeDownloads != null) && (AppConfig.activeDownloads.containsKey(this.appInfo.getAppLink())))
      {
        DownloadTask downloadTask = (DownloadTask)AppConfig.activeDownloads.get(this.appInfo.getAppLink());
        if (downloadTask != null) {
          downloadTask.stop();
        }
        AppConfig.activeDownloads.remove(this.appInfo.getAppLink());
      }
      if ((AppConfig.waitingDownloads != null) && (AppConfig.waitingDownloads.containsKey(this.appInfo.getAppLink()))) {
        AppConfig.waitingDownloads.remove(this.appInfo.getAppLink());
      }
      this.progressBar.setActive(false);
      if (this.actionButton != null) {
        this.actionButton.setActive(false);
      }
      // Setting the resume label means the next click goes to the resume branch, which queues a
      // new task.
      this.progressBar.setLabel("\u7ee7\u7eed");
      if (this.actionButton != null) {
        this.actionButton.setText("\u7ee7\u7eed");
      }
    }
    else if (this.progressBar.getLabel().equals("\u5b89\u88c5"))
    {
      try
      {
        // The APK file name comes from the app link. A blank name is handled like a missing file.
        String apkName = AdViewUtil.getFileName(this.appInfo.getAppLink());
        if (StringUtils.isNonNullString(apkName))
        {
          Context resolverContext = this.context;
          ApkFileResolver apkFileResolver = new ApkFileResolver(resolverContext, (byte)0);
          File apkFile = apkFileResolver.getFile(apkName);
          if (apkFile.isFile())
          {
            Uri apkUri = Uri.fromFile(apkFile);
            Intent installIntent = new Intent("android.intent.action.VIEW");
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // The request code is the ad id and the action type joined as text and parsed. For
            // example, ad id "123" with type "40" gives 12340. A parse failure is caught by the
            // outer handler, which only prints it.
            int requestCode = Integer.parseInt(this.appInfo.getAdId() + this.actionType);
            try
            {
              ((Activity)this.context).startActivityForResult(installIntent, requestCode);
            }
            catch (Exception activityException)
            {
              this.context.startActivity(installIntent);
            }
          }
          else
          {
            // When no APK file exists, the download is marked complete and a package-scoped error
            // broadcast is sent with msgwhat -1 and size and total both 2.
            downloadTaskManager.completeDownload(this.appInfo.getAppLink());
            Intent errorIntent = new Intent();
            errorIntent.setAction("com.net.action.DOWNLOAD");
            errorIntent.setPackage(this.context.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putString("packname", this.context.getPackageName());
            bundle.putString("downurl", this.appInfo.getAppLink());
            bundle.putInt("downsize", 2);
            bundle.putInt("filesize", 2);
            bundle.putInt("msgwhat", -1);
            bundle.putString("error", "\u5b89\u88c5\u9519\u8bef\uff0c\u5b89\u88c5\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d!");
            errorIntent.putExtras(bundle);
            this.context.sendBroadcast(errorIntent);
          }
        }
        else
        {
          downloadTaskManager.completeDownload(this.appInfo.getAppLink());
          Intent errorIntent = new Intent();
          errorIntent.setAction("com.net.action.DOWNLOAD");
          errorIntent.setPackage(this.context.getPackageName());
          Bundle bundle = new Bundle();
          bundle.putString("packname", this.context.getPackageName());
          bundle.putString("downurl", this.appInfo.getAppLink());
          bundle.putInt("downsize", 2);
          bundle.putInt("filesize", 2);
          bundle.putInt("msgwhat", -1);
          bundle.putString("error", "\u5b89\u88c5\u9519\u8bef\uff0c\u5b89\u88c5\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d!");
          errorIntent.putExtras(bundle);
          this.context.sendBroadcast(errorIntent);
        }
      }
      catch (Exception installException)
      {
        installException.printStackTrace();
      }
    }
    else if (this.progressBar.getLabel().equals("\u6253\u5f00"))
    {
      try
      {
        String appPackage = this.appInfo.getAppPackageName();
        // Falls back to the package stored in the extra label when the ad item has none.
        String launchPackage = !StringUtils.isNonNullString(appPackage) ? this.progressBar.getExtraLabel() : appPackage;
        new Intent();
        // Any exception from the lookup or the launch ends in the catch below, which broadcasts
        // msgwhat -2.
        Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(launchPackage);
        this.context.startActivity(launchIntent);
      }
      catch (Exception launchException)
      {
        Intent errorIntent = new Intent();
        errorIntent.setAction("com.net.action.DOWNLOAD");
        errorIntent.setPackage(this.context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("packname", this.context.getPackageName());
        bundle.putString("downurl", this.appInfo.getAppLink());
        bundle.putInt("downsize", 2);
        bundle.putInt("filesize", 2);
        bundle.putInt("msgwhat", -2);
        bundle.putString("error", "\u6253\u5f00\u9519\u8bef\uff0c\u5e94\u7528\u672a\u5b89\u88c5\u6216\u5b89\u88c5\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u5b89\u88c5!");
        errorIntent.putExtras(bundle);
        this.context.sendBroadcast(errorIntent);
      }
      // The open record with status "3" is uploaded whether or not the launch succeeded.
      List records = new ArrayList();
      AppRecord openRecord = new AppRecord();
      openRecord.setClickType(this.sourceId);
      openRecord.setClickStatus("3");
      openRecord.setRequestId(this.appInfo.getReqId());
      openRecord.setAdId(this.appInfo.getAdId());
      openRecord.setMenuId(this.appInfo.getMenuId());
      openRecord.setParentRecomId(this.appInfo.getParentRecomId());
      openRecord.setInId(this.appInfo.getInId());
      openRecord.setKeyId(this.appInfo.getKeyId());
      records.add(openRecord);
      new ClickUploadThread(this, records).start();
      AppSession session = AppSession.getInstance();
      // Package names are appended with no separator between them.
      session.openedPackages += this.appInfo.getAppPackageName();
    }
    // Runs after every branch. completeListener fires even when no branch matched the label.
    downloadTaskManager.close();
    if (this.completeListener != null) {
      this.completeListener.onResult();
    }
  }
}
