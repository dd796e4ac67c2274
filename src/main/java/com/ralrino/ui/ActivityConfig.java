package com.ralrino.ui;

public final class ActivityConfig {
	private static ActivityConfig instance;
	public final String httpsuccCode = "100";

	public static ActivityConfig getInstance() {
		if (instance == null) {
			instance = new ActivityConfig();
		}
		return instance;
	}
}
