package com.net.ad;

import android.content.Context;

/**
 * 下载任务：下载地址、应用、来源页面 (fromView) 与点击类型 (clickType)
 */
public class DownloadTask {

	private Context context;
	private String downloadUrl;
	private AdItem adItem;
	private String fromView;
	private String clickType;
	private String packageName;
	private boolean active = true;

	public DownloadTask(Context context, String downloadUrl, AdItem adItem, String fromView, String clickType) {
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.adItem = adItem;
		this.fromView = fromView;
		this.clickType = clickType;
	}

	/**
	 * 已安装应用的任务
	 */
	public DownloadTask(Context context, String packageName, String clickType) {
		this.context = context;
		this.packageName = packageName;
		this.clickType = clickType;
	}

	public final Context getContext() {
		return context;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	public final String getDownPath() {
		return downloadUrl;
	}

	public final AdItem getAdItem() {
		return adItem;
	}

	public final String getFromView() {
		return fromView;
	}

	public final void setFromView(String fromView) {
		this.fromView = fromView;
	}

	public final void setActionType(String actionType) {
		this.fromView = actionType;
	}

	public final String getClickType() {
		return clickType;
	}

	public final void setClickType(String clickType) {
		this.clickType = clickType;
	}

	public final void setSourceId(String sourceId) {
		this.clickType = sourceId;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final boolean isActive() {
		return active;
	}

	public final void stop() {
		active = false;
	}

	/**
	 * 有网络时才能下载
	 */
	public final boolean isDownloadAllowed() {
		return !"_NO_NETWORK".equals(AdViewUtil.getNetworkType(context));
	}
}
