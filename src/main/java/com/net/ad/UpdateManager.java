/*
 * Checks for a newer app version, prompts the user and downloads the package with a progress
 * notification. When a network exists, showLoading schedules DelayedStartRunnable 200 ms later,
 * and for manual checks it first shows a loading dialog. fetchUpdateInfo parses the version info
 * and sends a status code to an UpdateHandler, which shows the dialog through showUpdateDialog or
 * shows a toast. startUpdateDownload starts a background thread and posts notification 291, which
 * the handler updates with progress and cancels before installing. The byte counts, dialogs, force
 * flag and notification are package-visible fields shared with those helper classes.
 */
package com.net.ad;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用更新管理
 */
public final class UpdateManager {
	Activity activity;
	
	ConfigInfo updateInfo;
	NotificationManager notificationManager;
	Notification notification;
	String forceUpdateFlag;
	/**
	 * Byte counts are doubles, so the handler's percent division keeps its fraction before
	 * truncation.
	 */
	double downloadedSize = 0;
	double totalSize = 0;
	boolean canNotify = true;
	AdViewUtil helper = new AdViewUtil();
	Dialog loadingDialog;
	Dialog updateDialog;
	public File apkFile;
	/**
	 * 手动还是自动调用更新
	 */
	boolean manualCheck;
	/**
	 * Created during field initialisation, so it binds to the looper of the thread that constructs
	 * this manager.
	 */
	Handler handler = new UpdateHandler(this);

	/**
	 * Holds lastTime, the yyyyMMdd date of the last automatic reminder.
	 */
	private SharedPreferences prefs;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	public UpdateManager(Activity activity) {
		this.activity = activity;
		this.manualCheck = false;
		prefs = activity.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
	}

	/**
	 * 显示更新对话框
	 */
	static void showUpdateDialog(UpdateManager owner) {
		// 得到版本号和更新内容
		final String newVersion = owner.updateInfo.getVersionName();
		owner.updateInfo.getCapacity();
		StringBuffer updateContent = new StringBuffer();
		// Update notes are separated by ';', and each piece is followed by a newline, so "a;b"
		// shows as two lines.
		String[] updateContents = owner.updateInfo.getUpdateContent().split(";");
		for (int j = 0; j < updateContents.length; j++) {
			updateContent.append(updateContents[j] + "\n");
		}
		String str = updateContent.toString();
		Activity context = owner.activity;
		DialogClickListener dialogListener = new DialogClickListener(owner);
		View updateView = owner.helper.inflateLayout(context, "jzad_30_update_dialog_layout");
		int defStyle = owner.helper.getStyleId(context, "jzad_30_nor_dialog");
		// 创建自定义样式dialog
		final Dialog addDialog = new Dialog(context, defStyle);
		addDialog.setContentView(updateView);

		TextView dialogTitle = (TextView) owner.helper.findViewByName(context, "dialog_title", updateView);
		dialogTitle.setText("应用更新");
		TextView version_num = (TextView) owner.helper.findViewByName(context, "version_num", updateView);
		version_num.setText(newVersion);//版本号
		TextView version_size = (TextView) owner.helper.findViewByName(context, "version_capacity", updateView);
		version_size.setVisibility(View.GONE);//版本大小
		TextView update_content = (TextView) owner.helper.findViewByName(context, "update_content", updateView);
		update_content.setText(str);//更新内容
		Button exitbtn = (Button) owner.helper.findViewByName(context, "cancel", updateView);
		// With force flag "1", back presses and outside touches cannot dismiss the dialog, and the
		// cancel button is labelled as exiting the app.
		if (owner.forceUpdateFlag != null && owner.forceUpdateFlag.equals("1")) {
			addDialog.setCancelable(false);
			addDialog.setCanceledOnTouchOutside(false);
			exitbtn.setText("退出应用");
		} else {
			exitbtn.setText("取消");
		}
		Button okbtn = (Button) owner.helper.findViewByName(context, "ok", updateView);
		okbtn.setText("立即更新");
		addDialog.show();

		// 根据用户选择取消或进行下载
		okbtn.setOnClickListener(dialogListener);
		// ExitClickListener receives the dialog and context so it can act on this dialog.
		exitbtn.setOnClickListener(new ExitClickListener(owner, addDialog, context));
		owner.updateDialog = addDialog;
	}

	/**
	 * 检查上次检查时间与间隔天数与当前的天数是否匹配
	 * 
	 * @return
	 */
	final boolean isCheckDue() {
		// Counts whole days between today and the stored lastTime, defaulting to 20000101, and
		// compares them with the server's check interval. When due, it stores today as lastTime,
		// so a true result also starts the next interval. For example, 7 days elapsed with an
		// interval of 7 returns true, and 6 returns false. A ParseException yields false; a
		// non-numeric interval throws NumberFormatException, which is not caught here.
		boolean res = false;
		try {
			SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
			String now = "";
			Date nowDate = null;
			try {
				// 获取当前时间，格式为：yyyyMMdd
				now = DateFormatUtil.formatNow("yyyyMMdd");
				nowDate = sf.parse(now);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Date lastDate = sf.parse(prefs.getString("lastTime", "20000101"));
			// The millisecond difference divided by one day's milliseconds is cast to int, which
			// drops any remainder.
			int days = (int) ((nowDate.getTime() - lastDate.getTime()) / (1000 * 60 * 60 * 24)); 
			if (days >= Integer.parseInt(updateInfo.getCheckInterval())) {
				prefs.edit().putString("lastTime", now).commit();//更新上次检查时间为当前时间
				res = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 有SD卡时开始下载更新包并显示下载通知
	 */
	static void startUpdateDownload(UpdateManager owner) {
		// Needs updateInfo from an earlier fetch. Without an SD card it only shows a failure
		// toast.
		if (owner.helper.hasSdCard()) {
			new ScheduledPollThread(owner, (byte) 0).start();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			PendingIntent pendingIntent = PendingIntent.getActivity(owner.activity, 0, intent, 0);
			owner.notificationManager = (NotificationManager) owner.activity.getSystemService(Context.NOTIFICATION_SERVICE);
			owner.notification = new Notification();
			owner.notification.icon = owner.helper.getDrawableId(owner.activity, "jzad_30_logo");
			owner.notification.tickerText = "云帆市场  V" + owner.updateInfo.getVersionName();
			owner.notification.when = System.currentTimeMillis();
			owner.notification.flags = 16;
			owner.notification.contentView = new RemoteViews(owner.activity.getPackageName(),
					owner.helper.getLayoutId(owner.activity, "jzad_30_notification_layout"));
			owner.notification.contentIntent = pendingIntent;
			owner.notificationManager.notify(291, owner.notification);
			// 用默认提示音通知
			Notification soundNotification = owner.notification;
			soundNotification.defaults = 1;
			owner.notificationManager.notify(291, soundNotification);
			soundNotification.defaults = 0;
			Toast.makeText(owner.activity, "正在更新……", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity, "下载失败，无SD卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Resets the downloaded byte count before a new download and always returns 0.0.
	 */
	static double onDownloadStart(UpdateManager owner) {
		owner.downloadedSize = 0.0;
		return 0.0;
	}

	/**
	 * Sets canNotify to false and always returns false.
	 */
	static boolean onDownloadError(UpdateManager owner) {
		owner.canNotify = false;
		return false;
	}

	/* 手动检测时显示loading对话框，有网络时延时检测更新 */
	public final void showLoading() {
		// The loading dialog appears only for manual checks. Then, with no network, a manual check
		// shows a toast and closes the dialog; any other network type schedules the delayed check
		// on the handler.
		if (manualCheck == true) {
			Activity context = activity;
			View loadingView = helper.inflateLayout(context, "jzad_30_loading_dialog");
			ImageView imgView = (ImageView) helper.findViewByName(context, "jzad_30_loading_img2", loadingView);
			TextView tipTextView = (TextView) helper.findViewByName(context, "jzad_30_tipTextView", loadingView);
			// 加载动画
			Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,helper.getAnimId(context, "jzad_30_loading_animation"));
			imgView.startAnimation(hyperspaceJumpAnimation);
			tipTextView.setText("正在检测更新，请稍候...");// 设置加载信息
			int defStyle = helper.getStyleId(context, "jzad_30_FullHeightDialog");
			Dialog dialog = new Dialog(context, defStyle);// 创建自定义样式dialog
			dialog.setContentView(loadingView, new LinearLayout.LayoutParams(-1, -1));
			loadingDialog = dialog;
			loadingDialog.show();
		}
		String s = helper.getNetworkType(this.activity);
		if(s.equals("_NO_NETWORK")){
			if(manualCheck)
			{Toast.makeText(activity, "网络异常，请设置您的网络后再重试!", Toast.LENGTH_SHORT).show();
			loadingDialog.dismiss();
		}}else{
		handler.postDelayed(new DelayedStartRunnable(this), 200L);//200ms后检测更新
		}
		
	}

	/**
	 * 获取更新信息，并把结果发送给handler
	 */
	public final void fetchUpdateInfo() {
		// Loads and parses update info on the calling thread and reports through the handler. It
		// sends 1 when a download URL is present, 4 when the URL is null or empty, and 5 when
		// nothing was parsed or any exception is thrown. forceUpdateFlag changes only when info
		// was parsed.
		Message msg = new Message();
		AdRequestBuilder adRequestBuilder = DownloadProviderFactory.createProvider(activity);
		try {
			Activity context = activity;
			updateInfo = new AdParser().getVersionInfo(context, adRequestBuilder.loadUpdateInfo(context));
			
			if (updateInfo != null) {
				String downloadUrl = updateInfo.getDownloadUrl();
				forceUpdateFlag = updateInfo.getForceUpdate();
				if(downloadUrl!=null && !"".equals(downloadUrl)){ 
					msg.what = 1;
				}else{
					msg.what = 4;
				}
			} else {
				System.out.println("---------------------超时");
				msg.what = 5;
			}
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 5;
			handler.sendMessage(msg);
		}
	}
}
