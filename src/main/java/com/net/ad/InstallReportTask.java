package com.net.ad;

import android.content.Context;

/**
 * 数据库 (AdDatabaseHelper 的别名)
 */
public final class InstallReportTask extends AdDatabaseHelper {

	public InstallReportTask(Context context) {
		super(context);
	}
}
