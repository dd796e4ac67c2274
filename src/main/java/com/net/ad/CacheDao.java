package com.net.ad;

import android.content.Context;

/**
 * 缓存数据库操作 (DownloadTaskManager 的别名)
 */
public final class CacheDao extends DownloadTaskManager {

	public CacheDao(Context context) {
		super(context);
	}
}
