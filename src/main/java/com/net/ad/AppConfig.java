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
	public static  int loadState=0;
	public static  String cacheKey="";
	public static  String cacheValue="";
	public static  String cacheTag="";
	public static  AdItem currentAd;

}
