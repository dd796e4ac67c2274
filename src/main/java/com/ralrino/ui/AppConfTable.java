package com.ralrino.ui;

public final class AppConfTable {
	public static final String[] columns = {"appId", "fileName", "fileSize", "downloadSize", "percent", "fileDirectory", "state", "url", "packageName", "versionCode"};
	public static final String[] columnTypes = {"INTEGER", "TEXT", "INTEGER", "INTEGER", "INTEGER", "TEXT", "INTEGER", "TEXT", "TEXT", "TEXT"};
}
