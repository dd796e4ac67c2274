package com.ralrino.ui;

import android.content.Context;

import java.util.List;

public final class SdkConfig {
	private static SdkConfig instance;
	public static Context appContext;
	public final String charset = "UTF-8";
	public List list;
	public int pageIndex;
	public ConfigInfo request;
	public String sessionId;
	public String token;

	public static SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}
}
