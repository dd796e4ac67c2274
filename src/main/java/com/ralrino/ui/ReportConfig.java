/*
 * Holds process-wide static state: lookup maps, a current app, a debug flag and a pending counter,
 * shared by every caller regardless of instance.
 */
package com.ralrino.ui;

import java.util.HashMap;

public final class ReportConfig {
	private static ReportConfig instance;
	public String pathId;

	public static HashMap cacheById = new HashMap();
	public static HashMap cacheByKey = new HashMap();
	public static HashMap cacheByName = new HashMap();
	public static HashMap cacheByUrl = new HashMap();
	public static HashMap cacheByType = new HashMap();
	public static HashMap cacheByTag = new HashMap();
	public static HashMap cacheByPackage = new HashMap();
	public static AppInfo currentApp = null;
	public static boolean debugEnabled = true;
	public static int pendingCount = 0;

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static ReportConfig getInstance() {
		if (instance == null) {
			instance = new ReportConfig();
		}
		return instance;
	}
}
