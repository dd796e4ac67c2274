package com.quadalor.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.quadalor.activity.ui.KcDownloadActivity;

/**
 * 下载安装包：打开下载页面 {@link KcDownloadActivity}，下载完成后安装（needStart）或作为插件启动
 */
public final class ApkDownloader {
	private final Context context;

	public ApkDownloader(Context context) {
		this.context = context;
	}

	public void startDownload(String url, boolean needStart) {
		Intent intent = new Intent(context, KcDownloadActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("apkUrl", url);
		intent.putExtra("needStart", needStart);
		context.startActivity(intent);
	}

	/** SD卡是否可用 */
	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
