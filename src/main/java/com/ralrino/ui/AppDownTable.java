package com.ralrino.ui;

public final class AppDownTable {
	public static final String[] columns = {"appId", "packageName"};
	public static final String[] columnTypes = {"INTEGER", "TEXT"};
}
