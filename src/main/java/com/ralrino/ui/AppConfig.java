package com.ralrino.ui;

public final class AppConfig {
	private static AppConfig instance;
	public final String __listtitle = "listtitle";
	public final String __listid = "listid";

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}
}
