/*
 * Process-wide mutable state held in public static fields: maps used as caches and for download
 * bookkeeping, mode and type strings, the current ad and user and channel identifiers. Any class
 * can read and write these fields directly. Nothing here synchronizes access, so threads that
 * share a field, such as FirstViewDataLoader setting loadState from its own thread, get no
 * ordering from this class.
 */
package com.net.ad;

import java.util.HashMap;

public final class AppConfig {

	public static  HashMap downloadMap = new HashMap();
	public static  HashMap fileMap = new HashMap();
	public static  HashMap listMap = new HashMap();
	public static  HashMap resultMap = new HashMap();
	public static  HashMap detailMap = new HashMap();
	public static  HashMap cacheMap = new HashMap();
	public static  HashMap tempMap = new HashMap();
	public static  HashMap logMap = new HashMap();
	public static  HashMap commentMap = new HashMap();
	public static  HashMap menuMap = new HashMap();
	public static  String mode="0";
	public static  String pageType="2";
	public static  String sourceType="0";
	public static  String menuType="0";
	public static  DownloadManager downloadManager;
	/**
	 * FirstViewDataLoader sets this to 2 when it starts fetching the first-screen menus.
	 */
	public static  int loadState=0;
	public static  String cacheKey="";
	public static  String cacheValue="";
	public static  String cacheTag="";
	public static  AdItem currentAd;
	public static  String username;
	public static  String appId;
	public static  String channelId;
	public static  int networkState;
	public static  HashMap downloadStates = new HashMap();
	// 正在下载与等待下载的任务，按下载地址
	public static  HashMap activeDownloads = new HashMap();
	public static  HashMap waitingDownloads = new HashMap();
	public static  HashMap requestTimes = new HashMap();
	public static  HashMap downloadProgress = new HashMap();
	public static  HashMap downloadRecords = new HashMap();
	/**
	 * The maps from here to updateCache have no initializer and stay null until other code assigns
	 * them, so reads need a null check.
	 */
	public static  HashMap pendingTasks;
	public static  HashMap scrollTasks = new HashMap();
	public static  HashMap adMap;
	public static  HashMap idMap;
	public static  HashMap linkMap;
	public static  HashMap menuCache;
	public static  HashMap itemCache;
	public static  HashMap detailCache;
	public static  HashMap commentCache;
	public static  HashMap storeCache;
	public static  HashMap dfKeysCache;
	public static  HashMap interestCache;
	public static  HashMap updateCache;
	public static  String exitFlag = "";
	public static  String exitMode = "";
	public static  String homeExitFlag = "";

	private static AppConfig instance;

	/**
	 * Creates the instance lazily on the first call, with no locking; every field of this class is
	 * static, so the instance itself carries no state.
	 */
	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

}
